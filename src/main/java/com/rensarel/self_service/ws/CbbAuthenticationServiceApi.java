/*
 * Retrofit declaration of the authentication endpoints: login, requesting and submitting a
 * password reset, a version check, logout and an account listing. Each is returned as an RxJava
 * Single that emits the parsed body once.
 */
package com.rensarel.self_service.ws;

import com.rensarel.self_service.ws.billing.AccountsResponse;
import com.rensarel.self_service.ws.billing.CustomerLogin;
import com.rensarel.self_service.ws.billing.LoginCredentials;
import com.rensarel.self_service.ws.billing.PasswordResetSubmitRequest;
import com.rensarel.self_service.ws.billing.ServiceStatus;
import com.rensarel.self_service.ws.billing.UnsubscribeResponse;
import com.rensarel.self_service.ws.billing.UserCredentials;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface CbbAuthenticationServiceApi {

    @POST("auth/login")
    Single<CustomerLogin> login(@Body LoginCredentials loginCredentials);

    @POST("auth/resetPassword")
    Single<UnsubscribeResponse> resetPassword(@Body UserCredentials changePassword);

    @POST("auth/resetByToken")
    Single<UnsubscribeResponse> submitResetPassword(@Body PasswordResetSubmitRequest request);

    @GET("auth/version")
    Single<ServiceStatus> getServiceRequirements();

    /**
     * Each entry of the given map is added to this request as a header.
     */
    @GET("auth/logout")
    Single<UnsubscribeResponse> logout(@HeaderMap Map<String, String> headers);

    /**
     * customerId replaces {customerId} in the path, so "42" gives
     * selfcare/account/customer/42/accountsSimple.
     */
    @GET("selfcare/account/customer/{customerId}/accountsSimple")
    Single<AccountsResponse> getAccounts(@HeaderMap Map<String, String> headers, @Path("customerId") String customerId);
}
