/*
 * Retrofit declaration of the self-care endpoints for cards and payments, balance and billing,
 * subscriptions, instalments, usage, marketing permission, texts, notifications and profile
 * changes. Each call returns an RxJava Single or, for the password change, a Completable, and
 * nothing is sent until it is subscribed. Paths containing a literal * have no parameter, so the *
 * goes out as written. Values in braces are filled from @Path arguments. DemoServiceApi implements
 * the same interface from local data.
 */
package com.rensarel.self_service.ws;

import com.rensarel.self_service.ws.billing.Amount;
import com.rensarel.self_service.ws.billing.AccountInstalments;
import com.rensarel.self_service.ws.billing.AutomaticSubscriptionRequest;
import com.rensarel.self_service.ws.billing.AutomaticSubscriptionResponse;
import com.rensarel.self_service.ws.billing.AccountsResponse;
import com.rensarel.self_service.ws.billing.BalanceResponse;
import com.rensarel.self_service.ws.billing.BillingAccount;
import com.rensarel.self_service.ws.billing.CardPayment;
import com.rensarel.self_service.ws.billing.ChangePasswordRequest;
import com.rensarel.self_service.ws.billing.CreditCard;
import com.rensarel.self_service.ws.billing.CustomerInfo;
import com.rensarel.self_service.ws.billing.CustomerLogin;
import com.rensarel.self_service.ws.billing.CustomerProfile;
import com.rensarel.self_service.ws.billing.IdHolder;
import com.rensarel.self_service.ws.billing.LocalizedTexts;
import com.rensarel.self_service.ws.billing.MarketingPermission;
import com.rensarel.self_service.ws.billing.Notification;
import com.rensarel.self_service.ws.billing.PaymentForm;
import com.rensarel.self_service.ws.billing.RechargeRequest;
import com.rensarel.self_service.ws.billing.RechargeStatus;
import com.rensarel.self_service.ws.billing.SubscriberListResponse;
import com.rensarel.self_service.ws.billing.TopUpRequest;
import com.rensarel.self_service.ws.billing.TopUpResponse;
import com.rensarel.self_service.ws.billing.UnsubscribeResponse;
import com.rensarel.self_service.ws.billing.UsageSummary;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CbbServiceApi {

    /**
     * Returns a PaymentForm for adding a credit card.
     */
    @GET("selfcare/creditCard/card/add")
    Single<PaymentForm> prepareAddingCreditCard();

    /**
     * Returns a PaymentForm for initiating a payment transaction.
     */
    @POST("selfcare/creditCard/preparePayment")
    Single<PaymentForm> getPaymentResponse(@Body Amount amount);


    /**
     * The map is sent as the request body and serialized by the configured converter, one field
     * per entry. This call yields a CreditCard and the next one a CardPayment.
     */
    @POST("selfcare/creditCard/card/fromWindowResponse")
    Single<CreditCard> directCreditCardDibsParameters(@Body HashMap<String, String> dibsParameters);

    @POST("selfcare/creditCard/fromWindowResponse")
    Single<CardPayment> directPaymentFromDIBSToMVNO(@Body HashMap<String, String> dibsParameters);

    @GET("selfcare/creditCard")
    Single<List<CreditCard>> getCreditCards();

    /**
     * No customer id is passed and the path keeps the literal *, unlike the authentication
     * interface's getAccounts, which fills in the id and takes headers.
     */
    @GET("selfcare/account/customer/*/accountsSimple")
    Single<AccountsResponse> getAccounts();

    @GET("selfcare/account/customer/*/balance")
    Single<BalanceResponse> getBalance();

    @POST("selfcare/creditCard/topUp")
    Single<TopUpResponse> topUpRequest(@Body TopUpRequest TopUpRequest);

    /**
     * GET reads the automatic recharge setting and POST on the same path updates it. The
     * subscription payment path below adds DELETE as a third verb.
     */
    @GET("selfcare/creditCard/automaticRecharge")
    Single<RechargeStatus> getAutomaticRecharge();

    @POST("selfcare/creditCard/automaticRecharge")
    Single<UnsubscribeResponse> updateAutomaticRecharge(@Body RechargeRequest rechargeRequest);

    @GET("selfcare/creditCard/automaticSubscriptionPayment")
    Single<AutomaticSubscriptionResponse> getAutomaticSubscription();

    @POST("selfcare/creditCard/automaticSubscriptionPayment")
    Single<UnsubscribeResponse> updateAutomaticSubscription(@Body AutomaticSubscriptionRequest automaticSubscriptionRequest);
  
    @DELETE("selfcare/creditCard/automaticSubscriptionPayment")
    Single<UnsubscribeResponse> unsubscribeAutomaticSubscription();


    /**
     * Two overloads: the short form addresses the account only, and the long form also the
     * customer and subscriber. historySize goes into the path as decimal text, so account "A1"
     * with 3 gives selfcare/account/A1/billingCycles/3.
     */
    @GET("selfcare/account/{accountId}/billingCycles/{historySize}")
    Single<BillingAccount> getBillingCycle(@Path("accountId") String accountId, @Path("historySize") int historySize);

    @GET("selfcare/account/{accountId}/customer/{customerId}/subscriber/{subscriberId}/billingCycles/{historySize}")
    Single<BillingAccount> getBillingCycle(@Path("accountId") String accountId, @Path("customerId") String customerId,
            @Path("subscriberId") String subscriberId, @Path("historySize") int historySize);

    @GET("selfcare/customer/*")
    Single<CustomerInfo> getCustomerProfile();

    @GET("selfcare/product/customer/*/subscriptions")
    Single<SubscriberListResponse> getSubscriptions();

    /**
     * Retrofit binds by the annotation name, so the productId argument fills {subscriberId}.
     */
    @GET("selfcare/product/subscriber/{subscriberId}/subscription")
    Single<SubscriberListResponse> getSubscription(@Path("subscriberId") String productId);

    @GET("selfcare/instalment/account/*/instalmentInfo")
    Single<AccountInstalments> getInstalments();

    @GET("selfcare/simCard")
    Single<UnsubscribeResponse> orderSimCard();

    /**
     * Besides the path values, startDate and endDate are appended after the path as query
     * parameters.
     */
    @GET("selfcare/account/{accountId}/freeResourceUsage")
    Single<UsageSummary> getResourceUsages(@Path("accountId") String accountId, @Query("startDate") String startDate, @Query("endDate") String endDate);

    @GET("selfcare/account/{accountId}/customer/{customerId}/subscriber/{subscriberId}/freeResourceUsage")
    Single<UsageSummary> getResourceUsages(@Path("accountId") String accountId, @Path("customerId") String customerId,
            @Path("subscriberId") String subscriberId, @Query("startDate") String startDate, @Query("endDate") String endDate);

    @GET("selfcare/customer/*/marketingPermission")
    Single<MarketingPermission> getMarketingPermission();

    @GET("selfcare/smartText")
    Single<LocalizedTexts> getSmartText();


    /**
     * POST on the same path that getMarketingPermission reads, sending the whole
     * MarketingPermission object as the body.
     */
    @POST("selfcare/customer/*/marketingPermission")
    Single<UnsubscribeResponse> updateMarketingPermission(@Body MarketingPermission marketingPermission);

    /**
     * Sends an IdHolder body and receives a CustomerLogin, the same type the authentication login
     * returns.
     */
    @POST("auth/loginGroupMember")
    Single<CustomerLogin> loginGroupMember(@Body IdHolder groupMemberIdHolder);


    /**
     * Updates the user's profile information.
     */
    @PUT("selfcare/customer")
    Single<CustomerLogin> updateUserProfile(@Body CustomerProfile customerProfile);

    /**
     * Returns Completable rather than Single, so no response body type is declared.
     */
    @PUT("auth/profilePassword")
    Completable updatePassword(@Body ChangePasswordRequest changePasswordRequest);

    @GET("selfcare/notifications")
    Single<List<Notification>> getNotifications();
}
