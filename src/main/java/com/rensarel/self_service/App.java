/*
 * Sets up process-wide state at startup and acts as the root Android injector. onCreate builds the
 * one AppComponent, stores it in a static field that getAppComponent exposes, and subscribes to
 * the settings store's session state so each emitted state re-injects this object through
 * onAuthStateChanged. After that it initializes date-time support, analytics, getMisc's helper, a
 * global RxJava error handler, the repository's version code and banner fetching, in that order.
 */
package com.rensarel.self_service;

import android.app.Application;

import com.rensarel.self_service.data.BannerManager;
import com.rensarel.self_service.di.AppComponent;
import com.rensarel.self_service.di.AppComponentImpl;
import com.rensarel.self_service.session.SessionManager;
import com.google.common.base.Preconditions;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

import javax.inject.Inject;

import retrofit2.HttpException;
import timber.log.Timber;

public class App extends Application implements HasAndroidInjector {

    private static AppComponent appComponent;
    @Inject DispatchingAndroidInjector<Object> dispatchingAndroidInjector;

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return dispatchingAndroidInjector;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // A second onCreate in the same process throws IllegalStateException instead of replacing
        // the static component that other code reads.
        Preconditions.checkState(appComponent == null, "Application Component was already initialized");
        com.rensarel.self_service.ws.ApiModule.init(this);
        appComponent = AppComponentImpl.builder().application(this).build();
        // dispatchingAndroidInjector is filled here, so androidInjector reflects whichever
        // component matched the latest session state.
        getAppComponent().getSettingsStore().observeState().subscribe(this::onAuthStateChanged);

        com.jakewharton.threetenabp.AndroidThreeTen.init(this);

        FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(true);
        getAppComponent().getMisc().initialize(this);

        // Undeliverable HTTP errors are logged and reported; anything else goes to the thread's handler.
        RxJavaPlugins.setErrorHandler(throwable -> {
                    if (throwable instanceof UndeliverableException && throwable.getCause() instanceof HttpException) {
                        Timber.e(throwable, "Undeliverable exception:");
                        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(throwable);
                        return;
                    }
                    // Any other error, or an undeliverable one whose cause is not an
                    // HttpException, goes to the current thread's uncaught handler as if it had
                    // been thrown there.
                    Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
        );

        getAppComponent().getRepository().setAppVersionCode(89);

        BannerManager.fetchBanners();
    }

    private void onAuthStateChanged(SessionManager.SessionState state) throws Exception {
        // UNAUTHENTICATED injects from the application component; every other state injects from
        // the settings store's user component.
        if (state == SessionManager.SessionState.UNAUTHENTICATED) {
            getAppComponent().inject(this);
        } else {
            getAppComponent().getSettingsStore().getUserComponent().inject(this);
        }
    }
}
