package com.rensarel.self_service.ws;

import android.content.Context;

import com.rensarel.self_service.R;
import com.rensarel.self_service.session.UserSession;
import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit APIs. Both share the OkHttp client, so its cookie jar serves both.
 */
public class ApiModule {

    private static String baseUrl;

    /**
     * Reads the base URL setting: the system property selfservice.api_base_url, else the string
     * api_base_url. It must end in '/'. Runs before the first API is built.
     */
    public static void init(Context context) {
        baseUrl = System.getProperty("selfservice.api_base_url", context.getString(R.string.api_base_url));
    }

    private static Retrofit retrofit(OkHttpClient client, Gson gson) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static class AuthenticationModule {

        CbbAuthenticationServiceApi provideAuthenticationServiceApi(OkHttpClient client, Gson gson) {
            return retrofit(client, gson).create(CbbAuthenticationServiceApi.class);
        }
    }

    public static class ServiceModule {

        /**
         * A demo login reads its data from the assets. Otherwise every call carries the session's
         * current access token as the accessToken header.
         */
        CbbServiceApi provideServiceApi(Context context, OkHttpClient client, Gson gson, UserSession userSession) {
            if (userSession.getLoginType() == UserSession.LoginType.DEMO) {
                return new DemoServiceApi(gson, context);
            }
            OkHttpClient sessionClient = client.newBuilder()
                    .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                            .header("accessToken", userSession.getAccessToken())
                            .build()))
                    .build();
            return retrofit(sessionClient, gson).create(CbbServiceApi.class);
        }
    }
}
