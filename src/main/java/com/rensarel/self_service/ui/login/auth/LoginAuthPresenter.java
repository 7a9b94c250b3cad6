/*
 * Coordinates the login screens. It reads stored state from preferences (username, whether the app
 * is configured, whether fingerprint is set up) and turns user actions and login results into
 * calls on the attached view. Fragment view models reach it through the activity, and after their
 * own credential check they call login, which fetches the accounts and picks the next screen.
 * Every call to the view is skipped while no view is attached.
 */
package com.rensarel.self_service.ui.login.auth;

import com.rensarel.self_service.prefs.PrefsStore;
import com.rensarel.self_service.tracking.AnalyticsTracker;
import com.rensarel.self_service.base.DisposableViewModel;
import com.rensarel.self_service.session.SessionManager;
import com.rensarel.self_service.ws.billing.AccountsResponse;
import com.rensarel.self_service.ws.billing.LoginCredentials;
import com.google.common.collect.ImmutableMap;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Objects;

public class LoginAuthPresenter extends DisposableViewModel<LoginAuthPresenter.LoginAuthView> {
    private PrefsStore session;
    private SessionManager repository;
    private AnalyticsTracker tracker;

    LoginAuthPresenter(PrefsStore session, SessionManager repository, AnalyticsTracker tracker) {
        this.session = session;
        this.repository = repository;
        this.tracker = tracker;
    }

    /**
     * Entry-screen navigation always passes fromFingerprint false; only the activity's start-up
     * path chooses the screen differently.
     */
    void navigateToCredentials(boolean addBackStack) {
        if (getData() != null) {
            getData().showCredentials(addBackStack, false);
        }
    }

    void onForgotPassword() {
        if (getData() != null) {
            getData().openRecovery();
        }
    }

    /**
     * No network call happens here; LoginEntryViewModel calls the repository's demo login before
     * this records the event and completes.
     */
    void loginAsDemo() {
        if (getData() != null) {
            tracker.trackEvent("Log_in", ImmutableMap.of("log_ind_type", "demo"));
            getData().onLoginComplete();
        }
    }

    String getUsername() {
        return session.getUsername();
    }

    /**
     * A stored account means the preferences report the app as configured; the activity uses this
     * to skip straight to fingerprint or credentials.
     */
    boolean hasStoredAccount() {
        return session.isAppConfigured();
    }

    boolean isFingerprintEnabled() {
        return session.isFingerprintConfigured();
    }

    /**
     * Accounts are fetched on the io scheduler and routed on the main thread, because routing
     * calls the activity. Errors from getAccounts reach the subscriber unchanged.
     */
    Completable login(LoginCredentials credentials) {
        return repository.getAccounts()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMapCompletable(response -> onLoginResponse(credentials, response));
    }

    /**
     * Only a configured app whose stored username equals the login username counts as a returning
     * user. Example: stored "12345678", login "12345678" with 3 accounts goes to group selection,
     * while with 1 or 0 accounts it goes to completion. Any other username goes to configuration
     * whatever the count. The result always completes, so routing never fails the stream.
     */
    private CompletableSource onLoginResponse(LoginCredentials credentials, AccountsResponse accounts) throws Exception {
        if (getData() != null) {
            int accountCount = accounts.accounts.size();
            if (session.isAppConfigured() && Objects.equals(session.getUsername(), credentials.username)) {
                if (accountCount > 1) {
                    getData().openGroupSelection(credentials, accounts.accounts);
                } else {
                    getData().onLoginComplete();
                }
            } else {
                getData().openLoginConfig(credentials, accounts.accounts);
            }
        }

        return Completable.complete();
    }

    /**
     * Implemented by LoginAuthActivity; each method ends in a fragment swap or an activity start.
     */
    interface LoginAuthView {
        void showCredentials(boolean addBackStack, boolean fromFingerprint);

        void openRecovery();

        void openGroupSelection(LoginCredentials credentials, List<AccountsResponse.Account> accountList);

        void openLoginConfig(LoginCredentials credentials, List<AccountsResponse.Account> accountList);

        void onLoginComplete();
    }
}
