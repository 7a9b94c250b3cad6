package com.rensarel.self_service.ui.login.config;

import com.rensarel.self_service.data.ProfileRepository;
import com.rensarel.self_service.data.SubscriptionRepository;
import com.rensarel.self_service.data.SubscriptionSelector;
import com.rensarel.self_service.misc.PopupManager;
import com.rensarel.self_service.prefs.PrefsStore;
import com.rensarel.self_service.session.SessionManager;
import com.rensarel.self_service.session.UserSession;

import com.salesforce.marketingcloud.p.c_2;

import f.a.a_2;

import javax.annotation.processing.Generated;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginConfigLoaderPresenter_Factory implements c_2<LoginConfigLoaderPresenter> {
  private final a_2<SubscriptionSelector> loginRepositoryProvider;

  private final a_2<UserSession> loginManagerProvider;

  private final a_2<b.g.g.a.a_2> fingerprintManagerProvider;

  private final a_2<SessionManager> accountRepositoryProvider;

  private final a_2<SubscriptionRepository> accountsRepositoryProvider;

  private final a_2<ProfileRepository> userRepositoryProvider;

  private final a_2<PopupManager> errorHandlerProvider;

  private final a_2<PrefsStore> sessionManagerProvider;

  public LoginConfigLoaderPresenter_Factory(a_2<SubscriptionSelector> loginRepositoryProvider,
      a_2<UserSession> loginManagerProvider, a_2<b.g.g.a.a_2> fingerprintManagerProvider,
      a_2<SessionManager> accountRepositoryProvider,
      a_2<SubscriptionRepository> accountsRepositoryProvider,
      a_2<ProfileRepository> userRepositoryProvider,
      a_2<PopupManager> errorHandlerProvider, a_2<PrefsStore> sessionManagerProvider) {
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
      a_2<SubscriptionSelector> loginRepositoryProvider,
      a_2<UserSession> loginManagerProvider, a_2<b.g.g.a.a_2> fingerprintManagerProvider,
      a_2<SessionManager> accountRepositoryProvider,
      a_2<SubscriptionRepository> accountsRepositoryProvider,
      a_2<ProfileRepository> userRepositoryProvider,
      a_2<PopupManager> errorHandlerProvider,
      a_2<PrefsStore> sessionManagerProvider) {
    return new LoginConfigLoaderPresenter_Factory(loginRepositoryProvider, loginManagerProvider, fingerprintManagerProvider, accountRepositoryProvider, accountsRepositoryProvider, userRepositoryProvider, errorHandlerProvider, sessionManagerProvider);
  }

  public static LoginConfigLoaderPresenter newInstance(SubscriptionSelector loginRepository,
      UserSession loginManager, b.g.g.a.a_2 fingerprintManager,
      SessionManager accountRepository, SubscriptionRepository accountsRepository,
      ProfileRepository userRepository, PopupManager errorHandler,
      PrefsStore sessionManager) {
    return new LoginConfigLoaderPresenter(loginRepository, loginManager, fingerprintManager, accountRepository, accountsRepository, userRepository, errorHandler, sessionManager);
  }
}
