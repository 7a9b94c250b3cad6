package com.rensarel.self_service.ui.login.auth;

import androidx.core.os.CancellationSignal;
import androidx.lifecycle.o;

import b.g.g.a.a_2;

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
import com.google.common.collect.l;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.net.SocketTimeoutException;
import java.util.concurrent.CancellationException;

import retrofit2.HttpException;

/**
 * Drives the fingerprint login screen. It starts listening as soon as it is built, logs in with
 * the stored credentials on a match, and turns failures into an error popup and an analytics
 * event.
 */
public class LoginAuthViewModel extends DisposableViewModel {
	private final SessionManager userRepository;
	private final PrefsStore credentialsStore;
	private final a_2 fingerprintManager;
	private final StartupTask sessionManager;
	private final AnalyticsTracker analytics;
	private final StringProvider resourceProvider;
	private final PopupManager errorHandler;
	private o<Boolean> loading = new o<>();
	private CancellationSignal cancellationSignal;
	private LoginAuthPresenter navigator;
	private final a_2.b_2 callback = new a_2.b_2() {
		@Override
		public void a(int errorCode, CharSequence errString) {
		}

		@Override
		public void b() {
			errorHandler.showErrorRes(R.string.error_failed_fingerprint_authentication_title, R.string.error_failed_fingerprint_authentication_message);
		}

		@Override
		public void c(int helpMsgId, CharSequence helpString) {
		}

		@Override
		public void d(b.g.g.a.a_2.c_2 result) {
			addDisposable(loginWithFingerprintCredentials());
		}
	};

	LoginAuthViewModel(SessionManager userRepository, PrefsStore credentialsStore, a_2 fingerprintManager, StartupTask sessionManager, PopupManager errorHandler, AnalyticsTracker analytics, StringProvider resourceProvider) {
		this.userRepository = userRepository;
		this.credentialsStore = credentialsStore;
		this.fingerprintManager = fingerprintManager;
		this.sessionManager = sessionManager;
		this.errorHandler = errorHandler;
		this.analytics = analytics;
		this.resourceProvider = resourceProvider;
		// Starts false so observers have a value before any login is attempted.
		this.loading.j(false);
		// Listening begins at construction. d() cancels it through cancellationSignal.
		this.startFingerprintListening();
	}

	// Listens for a fingerprint only when the device supports it
	private void startFingerprintListening() {
		if (AppUtils.isFingerprintAvailable(fingerprintManager)) {
			// A fresh signal per listen keeps the field pointing at the latest one, which is the
			// only one d() cancels.
			cancellationSignal = new CancellationSignal();
			fingerprintManager.a(null, 0, cancellationSignal, callback, null);
		}
	}

	private e.b.y.b_2 loginWithFingerprintCredentials() {

		loading.j(true);
		// getCredentials() is read when this chain is built, not later when the login request
		// runs.
		return sessionManager.start().c(
				userRepository.login(credentialsStore.getCredentials()))
				.x(this::performFingerprintLogin, this::onFingerprintLoginError);
	}

	/**
	 * setNavigator must have been called before the first fingerprint match, or this throws
	 * NullPointerException.
	 */
	private void performLogin(LoginCredentials credentials) {
		addDisposable(navigator.login(credentials)
				.z(e.b.e0.a_2.b())
				.u(e.b.x.b.a_2.a())
				.l(this::onLoginStarted)
				.x(this::onLoginSuccess, this::onPostLoginError));
	}

	public o<Boolean> getLoading() {
		return loading;
	}

	public String getTitle() {
		return resourceProvider.getFormattedString(R.string.login_fingerprint_title, credentialsStore.getFirstName());
	}

	void setNavigator(LoginAuthPresenter navigator) {
		this.navigator = navigator;
	}

	public void onCancelClicked() {
		navigator.navigateToCredentials(false);
	}

	@Override
	protected void d() {
		super.d();
		// Stays null when fingerprint is unavailable, because the signal is only created when
		// listening starts.
		if (cancellationSignal != null) {
			cancellationSignal.a();
		}
	}

	/**
	 * Reads the stored credentials again at this point rather than reusing the ones passed to the
	 * login call.
	 */
	private void performFingerprintLogin() throws Exception {
		performLogin(credentialsStore.getCredentials());
	}

	private void onLoginStarted() throws Exception {
		loading.j(false);
	}

	private void onLoginSuccess() throws Exception {
		analytics.setUserId(userRepository.getUserComponent().getUser().getCustomerId());
		// Event and parameter names are analytics keys, so changing them splits existing reports.
		analytics.trackEvent("Log_in", l.h("log_ind_type", "biometrisk"));
	}

	private void onPostLoginError(Throwable errorRes) throws Exception {
		errorHandler.reportError(errorRes);
		// Listening resumes so the user can retry with another fingerprint.
		startFingerprintListening();
	}

	private void onFingerprintLoginError(Throwable error) throws Exception {
		startFingerprintListening();
		handleLoginError(error);
		loading.h(false);
	}

	private void handleLoginError(Throwable error) {
		// Cancellation is not treated as a failure: no log, popup or event. The caller still
		// clears loading afterwards.
		if (error instanceof CancellationException) {
			return;
		}
		i.a.a_2.e(error,"Credentials authentication failed:");
		// Reported as the failure source unless the server rejected the credentials.
		String source = "server";
		int errorRes;
		// Clears the configured user in the background and shows the rooted-device message.
		if (error instanceof SecurityException) {
			addDisposable(userRepository.clearConfiguredUser()
					.z(e.b.e0.a_2.b())
					.u(e.b.x.b.a_2.a())
					.x(() -> { }, errorHandler::reportError));
			errorRes = R.string.error_rooted_device_detected_message;
			error.getMessage();
			FirebaseCrashlytics.getInstance().recordException(new Exception("Login fingerprint failed: SecurityException "+error.getMessage()));
		} else if (error instanceof HttpException && ((HttpException) error).code() == 401
				|| error instanceof HttpException && ((HttpException) error).code() == 403) {
			// Reached for 401 or 403. Both count as wrong credentials and change the reported
			// source.
			errorRes = R.string.error_failed_login_message;
			int code = ((HttpException) error).code();
			error.getMessage();
			FirebaseCrashlytics.getInstance().recordException(new Exception("Login fingerprint failed: HTTPException code: "+code+", msg: "+error.getMessage()));
			source = "forkerte_oplysninger";
		} else if (error instanceof HttpException && ((HttpException) error).code() >= 500
				&& ((HttpException) error).code() < 600) {
			// Any 5xx status, such as 500 or 503. A status of 600 or above falls through to the
			// generic message.
			errorRes = R.string.error_server_error_alert_message;
			int code = ((HttpException) error).code();
			error.getMessage();
			FirebaseCrashlytics.getInstance().recordException(new Exception("Login fingerprint failed: HTTPException code: "+code+", msg: "+error.getMessage()));
		} else if (error instanceof SocketTimeoutException) {
			errorRes = R.string.error_timeout_message;
			error.getMessage();
			FirebaseCrashlytics.getInstance().recordException(new Exception("Login fingerprint failed: SocketTimeoutException, msg: "+error.getMessage()));
		} else {
			errorRes = R.string.error_failed_request_message;
			error.getMessage();
			FirebaseCrashlytics.getInstance().recordException(new Exception("Login fingerprint failed. Msg: "+error.getMessage()));
		}

		// Sent for every failure except cancellation.
		analytics.trackEvent("bruger_kunne_ikke_logge_ind", com.google.common.collect.l.h("log_ind_fejl", source));
		errorHandler.showErrorRes(R.string.error_failed_login_title, errorRes);
	}
}
