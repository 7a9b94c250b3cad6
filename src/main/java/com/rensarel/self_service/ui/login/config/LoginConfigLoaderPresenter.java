/*
 * Decides which screen follows login. Construction asks the subscription selector for its state
 * right away. Success watches preferred subscriptions and the profile together, while failure
 * clears the configured user on the io scheduler and tells the view that login finished. Each
 * combined emission stores the first name, then with at most one account goes to fingerprint setup
 * or simple login, otherwise to account selection. View callbacks are skipped while no view is
 * attached, and saveLoginUsername resets stored credentials to just the username.
 */
package com.rensarel.self_service.ui.login.config;

import android.util.Pair;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import com.rensarel.self_service.base.DisposableViewModel;
import com.rensarel.self_service.data.ProfileRepository;
import com.rensarel.self_service.data.SubscriptionRepository;
import com.rensarel.self_service.data.SubscriptionSelector;
import com.rensarel.self_service.helpers.AppUtils;
import com.rensarel.self_service.misc.PopupManager;
import com.rensarel.self_service.prefs.PrefsStore;
import com.rensarel.self_service.session.SessionManager;
import com.rensarel.self_service.session.UserSession;
import com.rensarel.self_service.ws.billing.AccountsResponse;
import com.rensarel.self_service.ws.billing.CustomerInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class LoginConfigLoaderPresenter extends DisposableViewModel<LoginConfigLoaderPresenter.View2> {
	private final SubscriptionSelector loginRepository;
	private final FingerprintManagerCompat fingerprintManager;
	private final UserSession loginManager;
	private final SessionManager accountRepository;
	private final SubscriptionRepository accountsRepository;
	private final ProfileRepository userRepository;
	private final PopupManager errorHandler;
	private final PrefsStore sessionManager;

	LoginConfigLoaderPresenter(SubscriptionSelector loginRepository, UserSession loginManager, FingerprintManagerCompat fingerprintManager, SessionManager accountRepository, SubscriptionRepository accountsRepository, ProfileRepository userRepository, PopupManager errorHandler, PrefsStore sessionManager) {
		this.loginRepository = loginRepository;
		this.fingerprintManager = fingerprintManager;
		this.loginManager = loginManager;
		this.accountRepository = accountRepository;
		this.accountsRepository = accountsRepository;
		this.userRepository = userRepository;
		this.errorHandler = errorHandler;
		this.sessionManager = sessionManager;
		// Loading begins in the constructor, before any view is set; results that arrive before
		// setData are dropped by the getData null checks.
		addDisposable(loadLoginState());
	}

	public interface View2 {
		void onLoginFinished();
		void showSimpleLogin();
		void showFingerprintSetup();
		void showAccountSelection();
	}

	private Disposable observeUserAndAccounts() {
		return Observable.combineLatest(
				accountsRepository.observePreferredSubscriptions(),
				userRepository.observeProfile(),
				Pair::create).subscribe(this::onAccountsLoaded);
	}

	private Disposable loadLoginState() {
		return loginRepository
				.getSubscriptionState(true)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(this::onStoredLoginAvailable, this::onStoredLoginError);
	}

	private void loadAccounts(boolean storedLoginAvailable) {
		if (storedLoginAvailable) {
			addDisposable(observeUserAndAccounts());
		} else {
			addDisposable(accountRepository.clearConfiguredUser()
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(this::onLoginCancelled, errorHandler::reportError));
		}
	}

	private void navigateAfterLogin() {
		if(getData() != null) {
			// Both conditions must hold: with fingerprint available but a non-CUSTOMER login type,
			// the simple login path runs.
			if (AppUtils.isFingerprintAvailable(fingerprintManager) && loginManager.getLoginType() == UserSession.LoginType.CUSTOMER) {
				getData().showFingerprintSetup();
			} else {
				getData().showSimpleLogin();
			}
		}
	}

	@SuppressWarnings("unchecked")
	private void onAccountsLoaded(Pair pair) throws Exception {
		List<AccountsResponse.Account> accounts = (List<AccountsResponse.Account>) pair.first;
		// The raw Pair follows the combineLatest argument order: first the subscription list,
		// second the profile.
		CustomerInfo customerInfo = (CustomerInfo) pair.second;
		// The first name is saved before navigating; LoginAuthViewModel builds its title from
		// PrefsStore.getFirstName.
		sessionManager.setFirstName(customerInfo.firstName);
		// Zero or one account leads to the login navigation, while for example three accounts show
		// account selection.
		if (accounts.size() <= 1) {
			navigateAfterLogin();
		} else if (getData() != null) {
			getData().showAccountSelection();
		}
	}

	private void onStoredLoginAvailable() throws Exception {
		loadAccounts(true);
	}

	private void onStoredLoginError(Throwable error) throws Exception {
		// Any error is treated as having no stored login, and the error itself is not reported.
		loadAccounts(false);
	}

	private void onLoginCancelled() throws Exception {
		if (getData() != null) {
			getData().onLoginFinished();
		}
	}

	public void saveLoginUsername(String username) {
		// Stored fingerprint and password are cleared first, and then the username is written.
		sessionManager.clearFingerprintAndPassword();
		sessionManager.setUsername(username);

		// Only CUSTOMER logins mark the app as configured.
		if (loginManager.getLoginType() == UserSession.LoginType.CUSTOMER) {
			sessionManager.markAppConfigured();
		}
	}
}
