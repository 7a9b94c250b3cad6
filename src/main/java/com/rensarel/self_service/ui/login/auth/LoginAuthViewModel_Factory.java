package com.rensarel.self_service.ui.login.auth;

import com.rensarel.self_service.tracking.AnalyticsTracker;
import com.rensarel.self_service.helpers.StringProvider;
import com.rensarel.self_service.misc.PopupManager;
import com.rensarel.self_service.misc.StartupTask;
import com.rensarel.self_service.prefs.PrefsStore;
import com.rensarel.self_service.session.SessionManager;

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
public final class LoginAuthViewModel_Factory implements c_2<LoginAuthViewModel> {
  private final a_2<SessionManager> userRepositoryProvider;

  private final a_2<PrefsStore> credentialsStoreProvider;

  private final a_2<b.g.g.a.a_2> fingerprintManagerProvider;

  private final a_2<StartupTask> sessionManagerProvider;

  private final a_2<PopupManager> errorHandlerProvider;

  private final a_2<AnalyticsTracker> analyticsProvider;

  private final a_2<StringProvider> resourceProviderProvider;

  public LoginAuthViewModel_Factory(a_2<SessionManager> userRepositoryProvider,
      a_2<PrefsStore> credentialsStoreProvider, a_2<b.g.g.a.a_2> fingerprintManagerProvider,
      a_2<StartupTask> sessionManagerProvider, a_2<PopupManager> errorHandlerProvider,
      a_2<AnalyticsTracker> analyticsProvider, a_2<StringProvider> resourceProviderProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.credentialsStoreProvider = credentialsStoreProvider;
    this.fingerprintManagerProvider = fingerprintManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.analyticsProvider = analyticsProvider;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  @Override
  public LoginAuthViewModel get() {
    return newInstance(userRepositoryProvider.get(), credentialsStoreProvider.get(), fingerprintManagerProvider.get(), sessionManagerProvider.get(), errorHandlerProvider.get(), analyticsProvider.get(), resourceProviderProvider.get());
  }

  public static LoginAuthViewModel_Factory create(a_2<SessionManager> userRepositoryProvider,
      a_2<PrefsStore> credentialsStoreProvider, a_2<b.g.g.a.a_2> fingerprintManagerProvider,
      a_2<StartupTask> sessionManagerProvider, a_2<PopupManager> errorHandlerProvider,
      a_2<AnalyticsTracker> analyticsProvider, a_2<StringProvider> resourceProviderProvider) {
    return new LoginAuthViewModel_Factory(userRepositoryProvider, credentialsStoreProvider, fingerprintManagerProvider, sessionManagerProvider, errorHandlerProvider, analyticsProvider, resourceProviderProvider);
  }

  public static LoginAuthViewModel newInstance(SessionManager userRepository,
      PrefsStore credentialsStore, b.g.g.a.a_2 fingerprintManager, StartupTask sessionManager,
      PopupManager errorHandler, AnalyticsTracker analytics, StringProvider resourceProvider) {
    return new LoginAuthViewModel(userRepository, credentialsStore, fingerprintManager, sessionManager, errorHandler, analytics, resourceProvider);
  }
}
