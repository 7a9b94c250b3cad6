/*
 * Builds the app-wide objects that the matching factory classes return, each factory calling its
 * provider method on get(). The application context from provideContext feeds the cipher,
 * fingerprint and preferences providers, while Gson and both HTTP clients need no input. Each HTTP
 * client creates its own CookieManager, so the two never share cookies.
 */
package com.rensarel.self_service.di.module;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import com.rensarel.self_service.helpers.CommitEndDateAdapter;
import com.rensarel.self_service.helpers.DateTimeAdapter;
import com.rensarel.self_service.helpers.crypto.KeyCipher;
import com.rensarel.self_service.helpers.crypto.LegacyKeyCipher;
import com.rensarel.self_service.helpers.crypto.ModernKeyCipher;
import com.rensarel.self_service.tracking.AnalyticsTracker;
import com.rensarel.self_service.tracking.FirebaseTracker;
import com.rensarel.self_service.ws.billing.SubscriberListResponse;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.concurrent.TimeUnit;

import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class AppModule {

    AnalyticsTracker.TrackingBackend provideInjectorBuilder(Application application) {
        return new FirebaseTracker(application);
    }

    Context provideContext(Application application) {
        return application.getApplicationContext();
    }

    /**
     * VERSION_CODES.M is API level 23: devices at 23 or above get ModernKeyCipher, older ones fall
     * back to LegacyKeyCipher.
     */
    KeyCipher provideStorage(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            return new ModernKeyCipher(context);
        return new LegacyKeyCipher(context);
    }

    FingerprintManagerCompat provideCompatHelper(Context context) {
        return FingerprintManagerCompat.from(context);
    }

    Gson provideGson() {
        GsonBuilder b = new GsonBuilder();
        // nullSafe() wraps each adapter so JSON null maps to a Java null and back without the
        // adapter itself seeing a null.
        b.registerTypeAdapter(org.threeten.bp.Instant.class, new DateTimeAdapter().nullSafe());
        b.registerTypeAdapter(SubscriberListResponse.Subscriber.Subscription.CommitmentInfo.class, new CommitEndDateAdapter().nullSafe());
        return b.create();
    }


    OkHttpClient provideOkHttpClient() {
        CookieManager cookieManager = new CookieManager();
        // ACCEPT_ORIGINAL_SERVER keeps only cookies whose domain matches the host that sent them,
        // so a session cookie persists across calls made with this client.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
        return new OkHttpClient.Builder()
                .cookieJar(new JavaNetCookieJar(cookieManager))
                .addInterceptor(new HttpLoggingInterceptor(message -> {
                }).setLevel(HttpLoggingInterceptor.Level.BASIC))
                .build();
    }

    OkHttpClient provideTimeoutHttpClient() {
        CookieManager cookieManager = new CookieManager();
        // ACCEPT_NONE stores no cookies, so every request on this client goes out without a cookie
        // header from earlier responses.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_NONE);
        return new OkHttpClient.Builder()
                .cookieJar(new JavaNetCookieJar(cookieManager))
                .addInterceptor(new HttpLoggingInterceptor(message -> {
                }).setLevel(HttpLoggingInterceptor.Level.BASIC))
                .readTimeout(30000, TimeUnit.MILLISECONDS)
                .writeTimeout(30000, TimeUnit.MILLISECONDS)
                .build();
    }

    SharedPreferences provideSharedPreferences(Context context) {
        // MODE_PRIVATE limits the "settings" file to this app; every caller passing the same name
        // reads and writes the same store.
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }
}
