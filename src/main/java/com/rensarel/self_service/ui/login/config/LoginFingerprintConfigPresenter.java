/*
 * Handles the fingerprint setup choice: onFingerprintEnabled, which also sends an analytics event,
 * and onFingerprintDisabled forward to the attached view, and the view then calls
 * updateCredentials. Enabling saves the username and password as CUSTOMER credentials, while
 * disabling clears fingerprint and password and keeps only the username. In both cases the app is
 * marked configured when the session's login type is CUSTOMER.
 */
package com.rensarel.self_service.ui.login.config;

import com.rensarel.self_service.tracking.AnalyticsTracker;
import com.rensarel.self_service.base.DisposableViewModel;
import com.rensarel.self_service.prefs.PrefsStore;
import com.rensarel.self_service.session.UserSession;
import com.rensarel.self_service.ws.billing.LoginCredentials;

public class LoginFingerprintConfigPresenter extends DisposableViewModel<LoginFingerprintConfigPresenter.View2> {
	private final PrefsStore authService;
	private final UserSession loginManager;
	private final AnalyticsTracker analytics;

	public interface View2 {
		void onFingerprintChoice(boolean enable);
	}

	LoginFingerprintConfigPresenter(PrefsStore authService, UserSession loginManager, AnalyticsTracker analytics) {
		this.authService = authService;
		this.loginManager = loginManager;
		this.analytics = analytics;
	}

	public void onFingerprintDisabled() {
		// The choice is dropped when no view is attached.
		if (getData() != null) {
			getData().onFingerprintChoice(false);
		}
	}

	public void onFingerprintEnabled() {
		analytics.trackEvent("biometrisk_log_ind_aktiveret_ved_log_ind");
		if (getData() != null) {
			getData().onFingerprintChoice(true);
		}
	}

	void updateCredentials(boolean fingerprintEnabled, String username, String password) {
		if (fingerprintEnabled) {
			// The saved credentials always carry the CUSTOMER type, independent of the session
			// login type checked below.
			authService.saveCredentials(new LoginCredentials(username, password, UserSession.LoginType.CUSTOMER));
		} else {
			authService.clearFingerprintAndPassword();
			authService.setUsername(username);
		}

		// This checks the session's current login type, not the type written into the saved
		// credentials.
		if(loginManager.getLoginType() == UserSession.LoginType.CUSTOMER) {
			authService.markAppConfigured();
		}
	}
}
