/*
 * Builds the app's two network APIs from the same provider methods the app's graph uses, so tests
 * get the real HTTP client and Gson adapters rather than test ones. serviceApi takes the session
 * whose data the calls should read, while authApi needs none. await bridges RxJava work that hops
 * between io threads and the paused Robolectric main looper.
 */
package com.rensarel.self_service.found;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.rensarel.self_service.AppDriver;
import com.rensarel.self_service.di.module.AppModule;
import com.rensarel.self_service.di.module.ProvideGsonFactory;
import com.rensarel.self_service.di.module.ProvideOkHttpClientFactory;
import com.rensarel.self_service.session.UserSession;
import com.rensarel.self_service.ws.ApiModule;
import com.rensarel.self_service.ws.AuthenticationServiceApiFactory;
import com.rensarel.self_service.ws.CbbAuthenticationServiceApi;
import com.rensarel.self_service.ws.CbbServiceApi;
import com.rensarel.self_service.ws.ServiceApiFactory;

import io.reactivex.observers.BaseTestConsumer;

import java.time.Duration;

/** The APIs built as App's graph builds them (AppModule's client and Gson, the ws factories); waiting for Rx. */
final class Apis {

    /**
     * Static helpers only, so no instances.
     */
    private Apis() {
    }

    static CbbServiceApi serviceApi(UserSession session) {
        // A fresh AppModule per call supplies the client and the Gson.
        AppModule module = new AppModule();
        // The session picks the implementation: FoundationTest shows a demo session yields
        // DemoServiceApi and a customer login a Retrofit API.
        return ServiceApiFactory.proxyProvideServiceApi(new ApiModule.ServiceModule(), AppDriver.app(),
                ProvideOkHttpClientFactory.proxyProvideOkHttpClient(module), ProvideGsonFactory.proxyProvideGson(module), session);
    }

    static CbbAuthenticationServiceApi authApi() {
        AppModule module = new AppModule();
        // The login API is built without a session, since it is what creates one.
        return AuthenticationServiceApiFactory.proxyProvideAuthenticationServiceApi(new ApiModule.AuthenticationModule(),
                ProvideOkHttpClientFactory.proxyProvideOkHttpClient(module), ProvideGsonFactory.proxyProvideGson(module));
    }

    /** Idles the main looper until the observer has terminated (work hops between io and main threads). */
    static <T extends BaseTestConsumer<?, ?>> T await(T observer) throws InterruptedException {
        // At most 500 rounds of 10 virtual and 20 real milliseconds, about ten seconds of real
        // waiting, ending on the first value, completion or error, so a single-value observer
        // stops at its value.
        for (int i = 0; i < 500 && observer.valueCount() == 0 && observer.completions() == 0 && observer.errorCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(20);
        }
        // Fails with "finished" when nothing arrived, before callers run less telling assertions
        // on an empty observer.
        assertTrue("finished", observer.valueCount() > 0 || observer.completions() > 0 || observer.errorCount() > 0);
        return observer;
    }
}
