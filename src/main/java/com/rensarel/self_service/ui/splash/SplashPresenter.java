/*
 * Gates app startup. On construction it may start app indexing and runs a maintenance check on an
 * IO thread, with results delivered on the main thread. Either outcome leads to a second check,
 * which merges a one-second timer with a service-requirements check. When that completes, the app
 * proceeds. handleError turns maintenance and update errors into view dialogs and proceeds on
 * other errors. Proceeding initializes the key cipher, asks the view to resolve dynamic links with
 * the login state, and opens any notification URL 500 ms later. The view is reached through
 * getData(), which may be null.
 */
package com.rensarel.self_service.ui.splash;

import android.content.Context;
import android.os.Handler;

import com.rensarel.self_service.base.DisposableViewModel;
import com.rensarel.self_service.helpers.crypto.KeyCipher;
import com.rensarel.self_service.misc.ServiceRequirementsManager;
import com.rensarel.self_service.session.SessionManager;
import com.rensarel.self_service.sticker.AppIndexingUpdateService;
import com.rensarel.self_service.prefs.PrefsStore;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class SplashPresenter extends DisposableViewModel<SplashPresenter.SplashView> {

    private final SessionManager authService;
    private final ServiceRequirementsManager requirementsManager;
    private final KeyCipher versionChecker;
    private final PrefsStore preferences;
    /**
     * The same instance as preferences, since both come from one constructor argument.
     */
    private final PrefsStore versionPreferences;

    private String url;
    private String trackingKey;


    SplashPresenter(SessionManager authService, ServiceRequirementsManager requirementsManager, KeyCipher versionChecker, PrefsStore preferences, Context context) {
        this.authService = authService;
        this.requirementsManager = requirementsManager;
        this.versionChecker = versionChecker;
        this.preferences = preferences;
        this.versionPreferences = preferences;
        updateAppIndex(context);
        // Registered with the base class's disposables, so the subscription is tracked from
        // construction.
        addDisposable(checkServiceAvailability());
    }

    private void updateAppIndex(Context context) {
        // Example: app version code 42 against stickers version code 41 starts indexing, while 42
        // against 42 does not.
        if(versionPreferences.getAppVersionCode() > versionPreferences.getStickersVersionCode()) {
            AppIndexingUpdateService.startIndexing(context);
        }
    }

    void setNotificationData(String url, String trackingKey) {
        this.url = url;
        this.trackingKey = trackingKey;
    }

    /**
     * Maintenance errors show a dialog, update errors show the mandatory or recommended dialog,
     * and any other error proceeds.
     */
    private void handleError(Throwable e) {
        if(e instanceof ServiceRequirementsManager.ServiceDownForMaintenanceException) {
            if (getData() != null) {
                Timber.i("Service is down for maintenance");

                if(!getData().isMaintenanceShown()){
                    getData().showMaintenance(e.getMessage());
                }
            }
        } else if (e instanceof ServiceRequirementsManager.ApplicationUpdateRequiredException) {
            if (getData() != null) {
                if( ((ServiceRequirementsManager.ApplicationUpdateRequiredException)e).mandatory) {
                    Timber.i("Application mandatory update is required");
                    getData().showUpdateMandatory();
                } else {
                    Timber.i("Application recommended update is required");
                    getData().showUpdateRecommended();
                }
            }
        } else {
            // With no view attached, startup still proceeds, and navigateNext then skips its view
            // calls.
            if(getData() == null || !getData().isMaintenanceShown()) {
                proceedToApp();
            }else{
                e.getMessage();
            }
        }
    }

    private void proceedToApp() {
        navigateNext();
    }

    private void notifyNotification(SplashView view) {
        if (url != null && view != null) {
            view.openNotificationUrl(url, trackingKey);
        }
    }

    /**
     * Both check handlers throw Exception to match RxJava's Action and Consumer types.
     */
    private void onCheckSuccess() throws Exception {
        addDisposable(checkServiceDelayed());
    }

    private void onCheckError(Throwable e) throws Exception {
        handleError(e);
        // The delayed requirements check runs even after an error. For example, a maintenance
        // error shows its dialog and then still starts the second check.
        addDisposable(checkServiceDelayed());
    }

    void onRetry() {
        navigateNext();
    }

    private void navigateNext() {
        // The view is captured now, and the delayed runnable uses this reference.
        final SplashView view = getData();
        // new Handler() binds to the calling thread's Looper, which is the main thread here
        // because the checks observe on it.
        new Handler().postDelayed(() -> notifyNotification(view), 500);
        versionChecker.initialize(preferences);
        if (view != null) {
            view.checkDynamicLink(authService.hasUserComponent());
        }
    }

    private Disposable checkServiceAvailability() {
        return requirementsManager.checkMaintenance()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCheckSuccess, this::onCheckError);
    }

    private Disposable checkServiceDelayed() {
        // mergeArray completes only after both sources complete, so proceeding waits at least 1000
        // ms. An error from either source goes to handleError.
        return Completable.mergeArray(Completable.timer(1000, TimeUnit.MILLISECONDS),
                requirementsManager.checkServiceRequirements("1.9.0"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::proceedToApp, this::handleError);
    }

    /**
     * Implemented by SplashActivity. These are the calls the presenter makes on the screen.
     */
    interface SplashView {
        void showMaintenance(String message);

        void showUpdateMandatory();

        void showUpdateRecommended();

        void checkDynamicLink(boolean loggedIn);

        void openNotificationUrl(String url, String trackingKey);

        boolean isMaintenanceShown();
    }

}
