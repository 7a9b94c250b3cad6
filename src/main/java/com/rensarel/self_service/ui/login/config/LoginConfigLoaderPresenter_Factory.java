package com.rensarel.self_service.ui.login.config;

import com.rensarel.self_service.data.ProfileRepository;
import com.rensarel.self_service.data.SubscriptionRepository;
import com.rensarel.self_service.data.SubscriptionSelector;
import com.rensarel.self_service.misc.PopupManager;
import com.rensarel.self_service.prefs.PrefsStore;
import com.rensarel.self_service.session.SessionManager;
import com.rensarel.self_service.session.UserSession;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import dagger.internal.Factory;

import javax.inject.Provider;

import javax.annotation.processing.Generated;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginConfigLoaderPresenter_Factory implements Factory<LoginConfigLoaderPresenter> {
  private final Provider<SubscriptionSelector> loginRepositoryProvider;

  private final Provider<UserSession> loginManagerProvider;

  private final Provider<FingerprintManagerCompat> fingerprintManagerProvider;

  private final Provider<SessionManager> accountRepositoryProvider;

  private final Provider<SubscriptionRepository> accountsRepositoryProvider;

  private final Provider<ProfileRepository> userRepositoryProvider;

  private final Provider<PopupManager> errorHandlerProvider;

  private final Provider<PrefsStore> sessionManagerProvider;

  public LoginConfigLoaderPresenter_Factory(Provider<SubscriptionSelector> loginRepositoryProvider,
      Provider<UserSession> loginManagerProvider, Provider<FingerprintManagerCompat> fingerprintManagerProvider,
      Provider<SessionManager> accountRepositoryProvider,
      Provider<SubscriptionRepository> accountsRepositoryProvider,
      Provider<ProfileRepository> userRepositoryProvider,
      Provider<PopupManager> errorHandlerProvider, Provider<PrefsStore> sessionManagerProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.fingerprintManagerProvider = fingerprintManagerProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public LoginConfigLoaderPresenter get() {
    return newInstance(loginRepositoryProvider.get(), loginManagerProvider.get(), fingerprintManagerProvider.get(), accountRepositoryProvider.get(), accountsRepositoryProvider.get(), userRepositoryProvider.get(), errorHandlerProvider.get(), sessionManagerProvider.get());
  }

  public static LoginConfigLoaderPresenter_Factory create(
      Provider<SubscriptionSelector> loginRepositoryProvider,
      Provider<UserSession> loginManagerProvider, Provider<FingerprintManagerCompat> fingerprintManagerProvider,
      Provider<SessionManager> accountRepositoryProvider,
      Provider<SubscriptionRepository> accountsRepositoryProvider,
      Provider<ProfileRepository> userRepositoryProvider,
      Provider<PopupManager> errorHandlerProvider,
      Provider<PrefsStore> sessionManagerProvider) {
    return new LoginConfigLoaderPresenter_Factory(loginRepositoryProvider, loginManagerProvider, fingerprintManagerProvider, accountRepositoryProvider, accountsRepositoryProvider, userRepositoryProvider, errorHandlerProvider, sessionManagerProvider);
  }

  public static LoginConfigLoaderPresenter newInstance(SubscriptionSelector loginRepository,
      UserSession loginManager, FingerprintManagerCompat fingerprintManager,
      SessionManager accountRepository, SubscriptionRepository accountsRepository,
      ProfileRepository userRepository, PopupManager errorHandler,
      PrefsStore sessionManager) {
    return new LoginConfigLoaderPresenter(loginRepository, loginManager, fingerprintManager, accountRepository, accountsRepository, userRepository, errorHandler, sessionManager);
  }
}
