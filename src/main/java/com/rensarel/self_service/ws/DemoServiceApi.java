/*
 * Offline implementation of CbbServiceApi that answers without a network. Some calls read JSON
 * assets under cbbDemoUser and parse them with the shared Gson on subscription, through loadAsset
 * and readJsonAsset. Others emit fixed objects, complete after a 3000 ms delay, fail with an
 * error, or return null instead of a Single. The overloads taking customer and subscriber ids
 * delegate to the account-only ones, so the asset chosen depends only on accountId. Read and parse
 * failures reach the subscriber as an error of the Single.
 */
package com.rensarel.self_service.ws;

import android.content.Context;

import com.rensarel.self_service.ws.billing.AccountInstalments;
import com.rensarel.self_service.ws.billing.AccountsResponse;
import com.rensarel.self_service.ws.billing.AutomaticSubscriptionRequest;
import com.rensarel.self_service.ws.billing.AutomaticSubscriptionResponse;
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
import com.rensarel.self_service.ws.billing.Amount;
import com.google.gson.Gson;

import io.reactivex.Completable;
import io.reactivex.Single;

import io.reactivex.exceptions.Exceptions;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.http.Body;

/**
 * Mock service that is used for the demo user.
 * It loads its responses from the assets as if they came from a server.
 */
class DemoServiceApi implements CbbServiceApi {

    /**
     * Source of the AssetManager for every asset read.
     */
    private final Context context;
    /**
     * Parser supplied by the caller and used for every asset, so demo JSON is read with that same
     * configuration.
     */
    private final Gson gson;

    /**
     * Package-private, so instances are created only inside the ws package.
     */
    DemoServiceApi(Gson gson, Context context) {
        this.context = context;
        this.gson = gson;
    }

    /**
     * Joins the fixed cbbDemoUser folder with the formatted template. For example,
     * "/selfcare_account_billingCycles_%s.json" with "A1" gives
     * cbbDemoUser/selfcare_account_billingCycles_A1.json. Templates with no %s take no arguments.
     */
    private static String assetPath(String pathTemplate, Object... args) {
        return "cbbDemoUser" + String.format(pathTemplate, args);
    }

    private Object readJsonAsset(Context context, String path, Type dataClass) throws Exception {
        InputStream inputStream;
        try {
            // AssetManager.open throws an IOException when no asset has that path, for instance an
            // account id without its own file. That exception goes to the catch below.
            inputStream = context.getAssets().open(path);
            if (inputStream == null) {
                return null;
            }

            // InputStreamReader uses the platform default charset, which is UTF-8 on Android.
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));

            // Parses the whole stream into an instance of dataClass. Gson throws on malformed
            // JSON, which is also caught below.
            Object result = gson.fromJson(reader, dataClass);
            inputStream.close();
            return result;
        } catch (Throwable e) {
            // propagate the failure to the caller
            Exceptions.propagate(e);
            // Exceptions.propagate always throws: it rethrows runtime exceptions and errors and
            // wraps checked ones in RuntimeException. This line is therefore never reached and
            // only tells the compiler the method cannot fall through.
            throw null;
        }
    }

    /**
     * Nothing is read here. The read happens in the lambda passed to Single.fromCallable. The cast to T is
     * unchecked, so a mismatch between dataClass and T shows up as a ClassCastException where the
     * value is used.
     */
    private <T> Single<T> loadAsset(Context context, String path, Type dataClass) {
        // The callable runs on each subscription, so every subscriber opens and parses the asset
        // anew. It runs on the subscribing thread unless subscribeOn moves it.
        return Single.fromCallable(() -> {
            return (T) readJsonAsset(context, path, dataClass);
        });
    }

    @Override
    public Single<AccountsResponse> getAccounts() {
        // The asset name is fixed, so the same accounts are emitted whatever the login.
        return loadAsset(context,  assetPath("/selfcare_account_customer_ID_accountsSimple.json"), AccountsResponse.class);
    }

    @Override
    public Single<RechargeStatus> getAutomaticRecharge() {
        // Fixed values are built at call time and emitted at once on subscription, with no asset
        // read.
        return Single.just(new RechargeStatus(false, "0"));
    }

    @Override
    public Single<AutomaticSubscriptionResponse> getAutomaticSubscription() {
        return Single.just(new AutomaticSubscriptionResponse(false));
    }

    @Override
    public Single<BalanceResponse> getBalance() {
        return Single.just(new BalanceResponse(0.0, 0, 0));
    }

    @Override
    public Single<BillingAccount> getBillingCycle(String accountId, int n) {
        // The account id selects the asset file, so each account id used needs a matching billing
        // cycle file.
        return loadAsset(context,  assetPath("/selfcare_account_billingCycles_%s.json", accountId), BillingAccount.class);
    }

    @Override
    public Single<List<CreditCard>> getCreditCards() {
        CreditCard one = new CreditCard(
                "xxxx-xxxx-xxxx-1234",
                "ELEC",
                "ELEC",
                "12345",
                6, 25,
                "oisdjaosijdao",
                false, false
                );

        CreditCard two= new CreditCard(
                "xxxx-xxxx-xxxx-1234",
                "ELEC",
                "ELEC",
                "12345",
                6, 25,
                "oisdjaosijdao",
                false, false
        );

        List<CreditCard> list = new ArrayList<>();
        list.add(one);
        list.add(two);
        return Single.just(new ArrayList<CreditCard>());
    }

    @Override
    public Single<CustomerInfo> getCustomerProfile() {
        return loadAsset(context, assetPath("/auth_customer_ID.json"), CustomerInfo.class);
    }

    @Override
    public Single<AccountInstalments> getInstalments() {
        // A TypeToken gives the same Type as AccountInstalments.class here, since that type has no
        // type parameters.
        return loadAsset(context,  assetPath("/installments.json"), new com.google.gson.reflect.TypeToken<AccountInstalments>() {}.getType());
    }

    @Override
    public Single<MarketingPermission> getMarketingPermission() {
        return Single.just(new MarketingPermission(null, null, true, null, null));
    }

    @Override
    public Single<List<Notification>> getNotifications() {
        Notification notifications = new Notification(
                "Du har et SIM-kort til aktivering",
                "Du har et nyt SIM-kort til aktivering, tryk på aktiver for at aktivere det nu.",
                "Aktiver",
                "https://www.operator.example/mypage/overblik/?size=plan-s&lightbox=%2Fmypage%2Flightboxes%2Faktiver-sim-kort%2F&closewebview=true&hidefooterandmenu=true",
                "Information",
                "Modal",
                "Sim-kort til aktivering",
                ""
        );

        Notification notifications2 = new Notification(
                "Du har et SIM-kort til aktivering",
                "Du har et nyt SIM-kort til aktivering, tryk på aktiver for at aktivere det nu.",
                "Aktiver",
                "https://www.operator.example/mypage/overblik/?size=plan-s&lightbox=%2Fmypage%2Flightboxes%2Faktiver-sim-kort%2F&closewebview=true&hidefooterandmenu=true",
                "Information",
                "Modal",
                "Sim-kort til aktivering",
                ""
        );

        Notification notifications3 = new Notification(
                "Du har et SIM-kort til aktivering",
                "Du har et nyt SIM-kort til aktivering, tryk på aktiver for at aktivere det nu.",
                "Aktiver",
                "https://www.operator.example/mypage/overblik/?size=plan-s&lightbox=%2Fmypage%2Flightboxes%2Faktiver-sim-kort%2F&closewebview=true&hidefooterandmenu=true",
                "Information",
                "Modal",
                "Sim-kort til aktivering",
                ""
        );

        return Single.just(new ArrayList<Notification>());
    }

    @Override
    public Single<UsageSummary> getResourceUsages(String accountId, String startDate, String endDate) {
        // Same per-account file rule as getBillingCycle, with the id in the usage file name.
        return loadAsset(context, assetPath("/selfcare_account_freeResourceUsage_%s.json", accountId), UsageSummary.class);
    }

    @Override
    public Single<LocalizedTexts> getSmartText() {
        // Texts come from one fixed asset with no account in the name.
        return loadAsset(context, assetPath("/selfcare_smartText.json"), LocalizedTexts.class);
    }

    @Override
    public Single<SubscriberListResponse> getSubscription(String productId) {
        // Fails through Single.error with IllegalStateException instead of returning null.
        return Single.error(new IllegalStateException("This should not be called on Demo user"));
    }

    @Override
    public Single<SubscriberListResponse> getSubscriptions() {
        // Subscriptions come from one fixed asset. Single-subscription lookups through
        // getSubscription fail instead.
        return loadAsset(context, assetPath("/selfcare_product_customer_ID_subscriptions.json"), SubscriberListResponse.class);
    }

    @Override
    public Single<UnsubscribeResponse> orderSimCard() {
        // Emits a fixed UnsubscribeResponse built with false, and nothing is sent or stored.
        return Single.just(new UnsubscribeResponse(false));
    }

    @Override
    public Single<UnsubscribeResponse> updateMarketingPermission(MarketingPermission marketingPermission) {
        return Single.just(new UnsubscribeResponse(false));
    }

    @Override
    public Completable updatePassword(@Body ChangePasswordRequest changePasswordRequest) {
        // delay without a scheduler uses RxJava's computation scheduler. Completion therefore
        // arrives on a background thread after 3 seconds, and UI work needs observeOn.
        return Completable.complete().delay(3000, TimeUnit.MILLISECONDS);
    }

    @Override
    public Single<CustomerLogin> updateUserProfile(@Body CustomerProfile customerProfile) {
        // Emits a CustomerLogin with every field null, after the same 3 second delay on the
        // computation scheduler.
        return Single.just(new CustomerLogin(null, null, null, null, null, null)).delay(3000, TimeUnit.MILLISECONDS);
    }

    @Override
    public Single<PaymentForm> prepareAddingCreditCard() {
        // These return null rather than a Single. A caller must check for null before chaining or
        // subscribing, or it gets a NullPointerException.
        return null;
    }

    @Override
    public Single<PaymentForm> getPaymentResponse(Amount amount) {
        return null;
    }

    @Override
    public Single<CreditCard> directCreditCardDibsParameters(HashMap<String, String> dibsParameters) {
        return null;
    }

    @Override
    public Single<CardPayment> directPaymentFromDIBSToMVNO(HashMap<String, String> dibsParameters) {
        return null;
    }

    @Override
    public Single<TopUpResponse> topUpRequest(TopUpRequest TopUpRequest) {
        return null;
    }

    @Override
    public Single<UnsubscribeResponse> updateAutomaticRecharge(RechargeRequest rechargeRequest) {
        return null;
    }

    @Override
    public Single<UnsubscribeResponse> updateAutomaticSubscription(AutomaticSubscriptionRequest automaticSubscriptionRequest) {
        return null;
    }

    @Override
    public Single<UnsubscribeResponse> unsubscribeAutomaticSubscription() {
        return null;
    }

    @Override
    public Single<CustomerLogin> loginGroupMember(IdHolder groupMemberIdHolder) {
        return null;
    }

    @Override
    public Single<BillingAccount> getBillingCycle(String accountId, String customerId, String subscriberId, int n) {
        return getBillingCycle(accountId, n);
    }

    @Override
    public Single<UsageSummary> getResourceUsages(String accountId, String customerId, String subscriberId, String startDate, String endDate) {
        return getResourceUsages(accountId, startDate, endDate);
    }
}
