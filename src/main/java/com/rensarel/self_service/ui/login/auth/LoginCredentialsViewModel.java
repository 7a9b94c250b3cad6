/*
 * Backs the credentials form with LiveData for username, password, hints, validity flags and
 * loading. Text watchers and the editor action listener feed it. A submit validates the fields and
 * then runs three steps in order: the startup task, the repository login, and presenter.login,
 * which picks the next screen. First-stage failures are sorted into user-facing messages;
 * second-stage failures go to the popup manager. initialize must be called before any submit,
 * because both later stages use the presenter it sets.
 */
package com.rensarel.self_service.ui.login.auth;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.rensarel.self_service.R;
import com.rensarel.self_service.prefs.PrefsStore;
import com.rensarel.self_service.helpers.AppUtils;
import com.rensarel.self_service.helpers.StringProvider;
import com.rensarel.self_service.helpers.ValidationUtils;
import com.rensarel.self_service.tracking.AnalyticsTracker;
import com.rensarel.self_service.base.DisposableViewModel;
import com.rensarel.self_service.misc.PopupManager;
import com.rensarel.self_service.misc.StartupTask;
import com.rensarel.self_service.session.SessionManager;
import com.rensarel.self_service.session.UserSession;
import com.rensarel.self_service.util.InputTextWatcher;
import com.rensarel.self_service.ws.billing.LoginCredentials;
import com.google.common.collect.ImmutableMap;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;
import java.util.concurrent.CancellationException;

import retrofit2.HttpException;
import timber.log.Timber;

public class LoginCredentialsViewModel extends DisposableViewModel {
    private PopupManager navigator;
    /**
     * The hints double as error text: validation swaps in an error string, and the next edit of
     * that field restores the normal hint.
     */
    private MutableLiveData<String> usernameHint = new MutableLiveData<>();
    private MutableLiveData<Boolean> usernameValid = new MutableLiveData<>();
    private MutableLiveData<Boolean> passwordValid = new MutableLiveData<>();
    private MutableLiveData<String> passwordHint = new MutableLiveData<>();

    private SessionManager repository;
    private StartupTask credentialsService;
    private StringProvider resources;
    private LoginAuthPresenter presenter;

    private MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private MutableLiveData<String> username = new MutableLiveData<>();
    private MutableLiveData<String> password = new MutableLiveData<>();
    /**
     * When true, a successful login saves the credentials to the preferences store.
     */
    private boolean fromFingerprint = false;

    private AnalyticsTracker tracker;
    private final PrefsStore sessionStore;

    LoginCredentialsViewModel(SessionManager repository, PopupManager navigator, StartupTask credentialsService, AnalyticsTracker tracker, StringProvider resources, PrefsStore sessionStore) {
        this.repository = repository;
        this.navigator = navigator;
        this.credentialsService = credentialsService;
        this.tracker = tracker;
        this.resources = resources;
        this.sessionStore = sessionStore;

        // Loading starts as a non-null false; submitIfValid refuses to submit while the value is
        // null, so this initial value is required for the first submit.
        usernameHint.setValue(resources.getString(R.string.login_username_hint));
        passwordHint.setValue(resources.getString(R.string.login_password_hint));
        usernameValid.setValue(true);
        passwordValid.setValue(true);
        loading.setValue(false);
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    void initialize(LoginAuthPresenter presenter, String username, boolean fromFingerprint) {
        this.presenter = presenter;
        this.username.setValue(username);
        this.fromFingerprint = fromFingerprint;
    }

    public MutableLiveData<String> getUsernameHint() {
        return usernameHint;
    }

    public MutableLiveData<String> getPasswordHint() {
        return passwordHint;
    }

    public MutableLiveData<Boolean> getUsernameValid() {
        return usernameValid;
    }

    public MutableLiveData<String> getPassword() {
        return password;
    }

    /**
     * Hides the keyboard, then follows the same path as the keyboard's Done action.
     */
    public void onLoginClicked(View view) {
        AppUtils.hideKeyboard(view);
        submitIfValid(view);
    }

    public TextView.OnEditorActionListener getEditorActionListener() {
        return editorActionListener;
    }

    public TextWatcher getPasswordWatcher() {
        return passwordWatcher;
    }

    public TextWatcher getUsernameWatcher() {
        return usernameWatcher;
    }

    public MutableLiveData<Boolean> getPasswordValid() {
        return passwordValid;
    }

    public MutableLiveData<String> getUsername() {
        return username;
    }

    public void onForgotPasswordClicked(View view) {
        AppUtils.hideKeyboard(view);
        presenter.onForgotPassword();
    }

    /**
     * Each edit stores the text and clears that field's error state, so an error only lasts until
     * the user types again.
     */
    private final TextWatcher usernameWatcher = new InputTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            username.setValue(editable.toString());
            usernameValid.setValue(true);
            usernameHint.setValue(resources.getString(R.string.login_username_hint));
        }
    };

    private final TextWatcher passwordWatcher = new InputTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            password.setValue(editable.toString());
            passwordHint.setValue(resources.getString(R.string.login_password_hint));
            passwordValid.setValue(true);
        }
    };

    private final TextView.OnEditorActionListener editorActionListener = (view, actionId, event) -> onEditorAction(view, actionId, event);

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // Returning false reports the action as unhandled, so the editor's default handling
            // still runs after the submit attempt.
            submitIfValid(v);
        }
        return false;
    }

    private void submitIfValid(View view) {
        // The loading check blocks a second request while one is running. Loading is set true when
        // the first stage subscribes and set false on each success and failure path.
        if (validateInputs(view) && (loading.getValue() != null) && !loading.getValue()) {
            addDisposable(requestLogin());
        }
    }

    /**
     * The username is checked first, so with both fields invalid only the username error shows.
     * The focus lookup casts the view's context to an Activity and searches its decor view.
     */
    private boolean validateInputs(View view) {
        if (!ValidationUtils.isValidCompanyNumber(username.getValue())) {
            usernameHint.setValue(resources.getString(R.string.login_invalid_username_error));
            usernameValid.setValue(false);
            final View usernameView = ((Activity) view.getContext()).getWindow().getDecorView().findViewById(R.id.username_edit_textbox);
            if (usernameView != null) {
                usernameView.requestFocus();
            }
            return false;
        }

        if (password.getValue() == null || password.getValue().isEmpty()) {
            passwordHint.setValue(resources.getString(R.string.login_invalid_password_error));
            final View passwordView = ((Activity) view.getContext()).getWindow().getDecorView().findViewById(R.id.password_edit_textbox);
            if (passwordView != null) {
                passwordView.requestFocus();
            }
            passwordValid.setValue(false);
            return false;
        }
        return true;
    }

    private Disposable requestLogin() {
        final LoginCredentials credentials = new LoginCredentials(username.getValue(), password.getValue(), UserSession.LoginType.CUSTOMER);
        // The loading flag is posted when the chain is subscribed. Success moves on to
        // authenticate, and loading stays true through that second stage until onLoginSuccess or
        // onLoginError.
        return credentialsService.start()
                .doOnSubscribe(this::showLoading)
                .andThen(repository.login(credentials))
                .subscribe(() -> onCredentialsChecked(credentials), this::onCredentialsError);
    }

    private void showLoading(Disposable disposable) throws Exception {
        // postValue is used because these callbacks may run off the main thread.
        loading.postValue(true);
    }

    private void onCredentialsChecked(LoginCredentials credentials) throws Exception {
        authenticate(credentials);
    }

    private void onCredentialsError(Throwable error) throws Exception {
        loading.postValue(false);
        showLoginError(error);
    }

    private void authenticate(LoginCredentials credentials) {
        // Errors here go straight to the popup manager and are not sorted like first-stage errors.
        addDisposable(presenter.login(credentials)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> onLoginSuccess(credentials), this::onLoginError));
    }

    private void onLoginSuccess(LoginCredentials credentials) throws Exception {
        loading.postValue(false);

        // The analytics user id comes from the repository's login settings once the repository
        // login has succeeded.
        tracker.setUserId(repository.getUserComponent().getLoginSettings().getCustomerId());
        tracker.trackEvent("Log_in", ImmutableMap.of("log_ind_type", "password"));
        if (fromFingerprint) {
            sessionStore.saveCredentials(credentials);
        }
    }

    private void onLoginError(Throwable error) throws Exception {
        loading.postValue(false);
        navigator.reportError(error);
    }

    private void showLoginError(Throwable error) {
        // A cancellation returns without a message; loading has already been cleared by
        // onCredentialsError.
        if (error instanceof CancellationException) {
            return;
        }
        // Any other failure clears the password, so the user must type it again.
        password.postValue(null);

        int errorMessage;
        int titleMessage = R.string.error_failed_login_title;

        String errorParam;

        Timber.e(error, "Credentials authentication failed:");

        // Error mapping, for example: a SecurityException clears the configured user and shows the
        // rooted-device message; HTTP 401 or 403 shows the failed-login message; HTTP 500 to 599
        // shows the server error; a socket timeout shows the timeout message; anything else, such
        // as HTTP 404, shows the generic failed-request message.
        if (error instanceof SecurityException) {
            addDisposable(repository.clearConfiguredUser().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                    }, navigator::reportError));
            errorParam = "server";
            errorMessage = R.string.error_rooted_device_detected_message;
            error.getMessage();
            FirebaseCrashlytics.getInstance().recordException(new Exception("Login credentials failed: SecurityException " + error.getMessage()));
        } else if (error instanceof HttpException && ((HttpException) error).code() == 401 || error instanceof HttpException && ((HttpException) error).code() == 403) {
            errorMessage = R.string.error_failed_login_message;
            errorParam = "forkerte_oplysninger";
            ((HttpException) error).code();
            error.getMessage();
            FirebaseCrashlytics.getInstance().recordException(new Exception("Login credentials failed: HTTPException code: " + ((HttpException) error).code() + ", msg: " + error.getMessage()));
        } else if ((error instanceof HttpException && ((HttpException) error).code() >= 500) && (error instanceof HttpException && ((HttpException) error).code() < 600)) {
            errorMessage = R.string.error_server_error_alert_message;
            errorParam = "server";
            ((HttpException) error).code();
            error.getMessage();
            FirebaseCrashlytics.getInstance().recordException(new Exception("Login credentials failed: HTTPException code: " + ((HttpException) error).code() + ", msg: " + error.getMessage()));
        } else if (error instanceof SocketTimeoutException) {
            errorParam = "server";
            errorMessage = R.string.error_timeout_message;
            error.getMessage();
            FirebaseCrashlytics.getInstance().recordException(new Exception("Login credentials failed: SocketTimeoutException, msg: " + error.getMessage()));
        } else {
            errorParam = "server";
            errorMessage = R.string.error_failed_request_message;
            error.getMessage();
            FirebaseCrashlytics.getInstance().recordException(new Exception("Login credentials failed. Msg: " + error.getMessage()));
        }
        // Sent for every failure except cancellation, with the same title each time.
        tracker.trackEvent("bruger_kunne_ikke_logge_ind", ImmutableMap.of("log_ind_fejl", errorParam));
        navigator.showMessageRes(titleMessage, errorMessage, false);
    }
}
