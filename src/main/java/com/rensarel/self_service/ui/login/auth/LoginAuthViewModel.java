/*
 * Drives biometric login. Building the view model starts listening for a fingerprint when the
 * device supports one, and a successful scan runs the startup task, logs in with the stored
 * credentials, then passes those same credentials to the navigator's login. The loading LiveData
 * is true from a successful scan until the navigator login ends or the first stage fails. Any
 * failure restarts fingerprint listening; first-stage errors are mapped to a titled error message,
 * an analytics event and a crash report. setNavigator must be called before a scan succeeds or
 * cancel is clicked, since both use the navigator, and onCleared cancels the pending fingerprint
 * request.
 */
package com.rensarel.self_service.ui.login.auth;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;
import androidx.lifecycle.MutableLiveData;

import com.rensarel.self_service.R;
import com.rensarel.self_service.tracking.AnalyticsTracker;
import com.rensarel.self_service.base.DisposableViewModel;
import com.rensarel.self_service.helpers.AppUtils;
import com.rensarel.self_service.helpers.StringProvider;
import com.rensarel.self_service.misc.PopupManager;
import com.rensarel.self_service.misc.StartupTask;
import com.rensarel.self_service.prefs.PrefsStore;
import com.rensarel.self_service.session.SessionManager;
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

public class LoginAuthViewModel extends DisposableViewModel {
	private final SessionManager userRepository;
	private final PrefsStore credentialsStore;
	private final FingerprintManagerCompat fingerprintManager;
	private final StartupTask sessionManager;
	private final AnalyticsTracker analytics;
	private final StringProvider resourceProvider;
	private final PopupManager errorHandler;
	private MutableLiveData<Boolean> loading = new MutableLiveData<>();
	private CancellationSignal cancellationSignal;
	private LoginAuthPresenter navigator;
	/**
	 * A failed scan shows an error popup; the error and help callbacks do nothing.
	 */
	private final FingerprintManagerCompat.AuthenticationCallback callback = new FingerprintManagerCompat.AuthenticationCallback() {
		@Override
		public void onAuthenticationError(int errorCode, CharSequence errString) {
		}

		@Override
		public void onAuthenticationFailed() {
			errorHandler.showErrorRes(R.string.error_failed_fingerprint_authentication_title, R.string.error_failed_fingerprint_authentication_message);
		}

		@Override
		public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
		}

		@Override
		public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
			// The subscription is registered with the base view model's disposables rather than
			// kept in a field.
			addDisposable(loginWithFingerprintCredentials());
		}
	};

	LoginAuthViewModel(SessionManager userRepository, PrefsStore credentialsStore, FingerprintManagerCompat fingerprintManager, StartupTask sessionManager, PopupManager errorHandler, AnalyticsTracker analytics, StringProvider resourceProvider) {
		this.userRepository = userRepository;
		this.credentialsStore = credentialsStore;
		this.fingerprintManager = fingerprintManager;
		this.sessionManager = sessionManager;
		this.errorHandler = errorHandler;
		this.analytics = analytics;
		this.resourceProvider = resourceProvider;
		// setValue on MutableLiveData must run on the main thread, so the constructor has to be
		// called there.
		this.loading.setValue(false);
		// Listening starts as soon as the view model is built, before any navigator has been set.
		this.startFingerprintListening();
	}

	// Listens for a fingerprint only when the device supports it
	private void startFingerprintListening() {
		// When unavailable, cancellationSignal keeps its previous value, which is null if
		// listening never started; onCleared checks for that.
		if (AppUtils.isFingerprintAvailable(fingerprintManager)) {
			// Each restart creates a new signal and overwrites the field, so onCleared cancels
			// only the most recent request.
			cancellationSignal = new CancellationSignal();
			fingerprintManager.authenticate(null, 0, cancellationSignal, callback, null);
		}
	}

	private Disposable loginWithFingerprintCredentials() {

		loading.setValue(true);
		// The startup task has to complete before the login call is subscribed. No scheduler is
		// chosen here, so the results arrive on whatever thread the sources emit on, which is why
		// the error path uses postValue.
		return sessionManager.start().andThen(
				userRepository.login(credentialsStore.getCredentials()))
				.subscribe(this::performFingerprintLogin, this::onFingerprintLoginError);
	}

	private void performLogin(LoginCredentials credentials) {
		// Second stage: the navigator login runs on the io scheduler and reports on the main
		// thread, and doFinally clears loading after success, error or disposal.
		addDisposable(navigator.login(credentials)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doFinally(this::onLoginStarted)
				.subscribe(this::onLoginSuccess, this::onPostLoginError));
	}

	public MutableLiveData<Boolean> getLoading() {
		return loading;
	}

	public String getTitle() {
		// The stored first name is inserted into the title format string.
		return resourceProvider.getFormattedString(R.string.login_fingerprint_title, credentialsStore.getFirstName());
	}

	void setNavigator(LoginAuthPresenter navigator) {
		this.navigator = navigator;
	}

	public void onCancelClicked() {
		navigator.navigateToCredentials(false);
	}

	@Override
	protected void onCleared() {
		super.onCleared();
		// Still null when the device had no fingerprint support at construction.
		if (cancellationSignal != null) {
			cancellationSignal.cancel();
		}
	}

	private void performFingerprintLogin() throws Exception {
		// The credentials are read from the store again rather than taken from the first stage's
		// result.
		performLogin(credentialsStore.getCredentials());
	}

	private void onLoginStarted() throws Exception {
		loading.setValue(false);
	}

	private void onLoginSuccess() throws Exception {
		// The user component is read only after a successful login, so its login settings are
		// expected to be available at this point.
		analytics.setUserId(userRepository.getUserComponent().getLoginSettings().getCustomerId());
		analytics.trackEvent("Log_in", ImmutableMap.of("log_ind_type", "biometrisk"));
	}

	private void onPostLoginError(Throwable errorRes) throws Exception {
		errorHandler.reportError(errorRes);
		// Navigator-stage failures are reported as they are, without the mapped message, and
		// scanning restarts so the user can try again.
		startFingerprintListening();
	}

	private void onFingerprintLoginError(Throwable error) throws Exception {
		// Listening restarts before the error is shown. Loading is cleared with postValue because
		// this callback's thread is not fixed.
		startFingerprintListening();
		handleLoginError(error);
		loading.postValue(false);
	}

	private void handleLoginError(Throwable error) {
		// A cancellation shows nothing and sends no report or event, though the caller has already
		// restarted listening and will clear loading.
		if (error instanceof CancellationException) {
			return;
		}
		Timber.e(error,"Credentials authentication failed:");
		// The analytics source stays "server" in every branch except the 401/403 one, including
		// the timeout and rooted-device cases.
		String source = "server";
		int errorRes;
		if (error instanceof SecurityException) {
			// Clears the configured user on the io scheduler; any failure while clearing goes to
			// the error handler's reportError.
			addDisposable(userRepository.clearConfiguredUser()
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(() -> { }, errorHandler::reportError));
			errorRes = R.string.error_rooted_device_detected_message;
			error.getMessage();
			FirebaseCrashlytics.getInstance().recordException(new Exception("Login fingerprint failed: SecurityException "+error.getMessage()));
		} else if (error instanceof HttpException && ((HttpException) error).code() == 401
				|| error instanceof HttpException && ((HttpException) error).code() == 403) {
			// 401 and 403 are treated alike, so a 403 also gives error_failed_login_message and
			// the source "forkerte_oplysninger".
			errorRes = R.string.error_failed_login_message;
			int code = ((HttpException) error).code();
			error.getMessage();
			FirebaseCrashlytics.getInstance().recordException(new Exception("Login fingerprint failed: HTTPException code: "+code+", msg: "+error.getMessage()));
			source = "forkerte_oplysninger";
		} else if (error instanceof HttpException && ((HttpException) error).code() >= 500
				&& ((HttpException) error).code() < 600) {
			// Covers codes 500 to 599, so 503 lands here, while 404 falls through to the generic
			// branch.
			errorRes = R.string.error_server_error_alert_message;
			int code = ((HttpException) error).code();
			error.getMessage();
			FirebaseCrashlytics.getInstance().recordException(new Exception("Login fingerprint failed: HTTPException code: "+code+", msg: "+error.getMessage()));
		} else if (error instanceof SocketTimeoutException) {
			errorRes = R.string.error_timeout_message;
			error.getMessage();
			FirebaseCrashlytics.getInstance().recordException(new Exception("Login fingerprint failed: SocketTimeoutException, msg: "+error.getMessage()));
		} else {
			// Everything else lands here, including HTTP codes outside 401, 403 and the 5xx range,
			// such as 400 or 404.
			errorRes = R.string.error_failed_request_message;
			error.getMessage();
			FirebaseCrashlytics.getInstance().recordException(new Exception("Login fingerprint failed. Msg: "+error.getMessage()));
		}

		// Sent once for each non-cancellation failure, followed by one error popup that always
		// uses the same title.
		analytics.trackEvent("bruger_kunne_ikke_logge_ind", ImmutableMap.of("log_ind_fejl", source));
		errorHandler.showErrorRes(R.string.error_failed_login_title, errorRes);
	}
}
