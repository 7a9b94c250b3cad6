/*
 * Clears the stored user through SessionManager on a background thread and tells the attached
 * LogoutCallback on the main thread once that finishes. The constructor starts this at once, with
 * no user action, when there is no user component or the login type is DEMO; otherwise
 * logoutByUser starts it. Each run first records a "Log_ud" event tagged with its logout type. An
 * HTTP 401 or 403 failure triggers a second call, logoutFromSettings, whose success also reaches
 * onLogout; any other failure goes to PopupManager.reportError. Every subscription is handed to
 * addDisposable.
 */
package com.rensarel.self_service.ui.settings;

import com.rensarel.self_service.tracking.AnalyticsTracker;
import com.rensarel.self_service.base.DisposableViewModel;
import com.rensarel.self_service.session.SessionManager;
import com.rensarel.self_service.session.UserSession;
import com.rensarel.self_service.misc.PopupManager;
import com.google.common.collect.ImmutableMap;

import java.net.HttpURLConnection;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.HttpException;

public class LogoutPresenter extends DisposableViewModel<LogoutPresenter.LogoutCallback> {
    public interface LogoutCallback {
        void onLogout();
    }

    private SessionManager userSession;
    private PopupManager messageDisplayer;
    private AnalyticsTracker analytics;

    LogoutPresenter(SessionManager userSession,
                    PopupManager messageDisplayer,
                    AnalyticsTracker analytics){
        this.userSession = userSession;
        this.messageDisplayer = messageDisplayer;
        this.analytics = analytics;

        // The || short-circuits, so getUserComponent() is read only after hasUserComponent() is
        // true. The callback only fires if getData() is non-null when the result arrives, so a
        // logout started here finishes without notifying anyone if nothing has been set by then.
        if(!userSession.hasUserComponent() || this.userSession.getUserComponent().getLoginSettings().getLoginType() == UserSession.LoginType.DEMO){
            this.analytics.trackEvent("Log_ud",
                    ImmutableMap.of("Logout_type", "demo"));
            addDisposable(logout());
        }
    }

    /**
     * Success path of logout(). It runs on the main thread because of observeOn, and does nothing
     * when no callback is attached.
     */
    private void onLogoutComplete() throws Exception {
        if(getData() != null)
            getData().onLogout();
    }

    /**
     * Success path of the 401/403 fallback. It has the same effect as onLogoutComplete: the view
     * is told it has logged out.
     */
    private void onSessionRefreshed() throws Exception {
        if(getData() != null)
            getData().onLogout();
    }

    /**
     * Error path of logout(). Example: an HttpException with code 401 or 403 starts
     * logoutFromSettings and returns before reportError. A 500, or a non-HTTP error such as an
     * IOException, falls through to reportError.
     */
    private void handleLogoutError(Throwable originalError) throws Exception {
        if(originalError instanceof HttpException){
            // Session no longer authorized: fall back to the alternate logout
            HttpException httpError = (HttpException)originalError;
            if(httpError.code() == HttpURLConnection.HTTP_UNAUTHORIZED
                    || httpError.code() == HttpURLConnection.HTTP_FORBIDDEN){
                // Failures of this fallback go straight to reportError and are not retried.
                Disposable d = userSession.logoutFromSettings()
                                          .subscribeOn(Schedulers.io())
                                          .observeOn(AndroidSchedulers.mainThread())
                                          .subscribe(this::onSessionRefreshed,
                                                     messageDisplayer::reportError);
                // Tracked like the first request, so it is disposed together with the presenter.
                addDisposable(d);
                return;
            }
        }

        messageDisplayer.reportError(originalError);
    }

    /**
     * subscribeOn moves clearConfiguredUser to the io scheduler, and observeOn brings both
     * callbacks back to the main thread, where the callback and popups are touched. The caller
     * must pass the returned Disposable to addDisposable.
     */
    private Disposable logout() {
        return userSession.clearConfiguredUser()
                       .subscribeOn(Schedulers.io())
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribe(this::onLogoutComplete,
                               this::handleLogoutError);
    }

    /**
     * Logout started by the user. Its event differs from the automatic one only in its Logout_type
     * value.
     */
    public void logoutByUser(){
        analytics.trackEvent("Log_ud",
                ImmutableMap.of("Logout_type", "user"));
        addDisposable(logout());
    }
}
