package com.rensarel.self_service.ui.login.auth;

import com.rensarel.self_service.tracking.AnalyticsTracker;
import com.rensarel.self_service.helpers.StringProvider;
import com.rensarel.self_service.misc.PopupManager;
import com.rensarel.self_service.misc.StartupTask;
import com.rensarel.self_service.prefs.PrefsStore;
import com.rensarel.self_service.session.SessionManager;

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
public final class LoginAuthViewModel_Factory implements Factory<LoginAuthViewModel> {
  private final Provider<SessionManager> userRepositoryProvider;

  private final Provider<PrefsStore> credentialsStoreProvider;

  private final Provider<FingerprintManagerCompat> fingerprintManagerProvider;

  private final Provider<StartupTask> sessionManagerProvider;

  private final Provider<PopupManager> errorHandlerProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<StringProvider> resourceProviderProvider;

  public LoginAuthViewModel_Factory(Provider<SessionManager> userRepositoryProvider,
      Provider<PrefsStore> credentialsStoreProvider, Provider<FingerprintManagerCompat> fingerprintManagerProvider,
      Provider<StartupTask> sessionManagerProvider, Provider<PopupManager> errorHandlerProvider,
      Provider<AnalyticsTracker> analyticsProvider, Provider<StringProvider> resourceProviderProvider) {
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

  public static LoginAuthViewModel_Factory create(Provider<SessionManager> userRepositoryProvider,
      Provider<PrefsStore> credentialsStoreProvider, Provider<FingerprintManagerCompat> fingerprintManagerProvider,
      Provider<StartupTask> sessionManagerProvider, Provider<PopupManager> errorHandlerProvider,
      Provider<AnalyticsTracker> analyticsProvider, Provider<StringProvider> resourceProviderProvider) {
    return new LoginAuthViewModel_Factory(userRepositoryProvider, credentialsStoreProvider, fingerprintManagerProvider, sessionManagerProvider, errorHandlerProvider, analyticsProvider, resourceProviderProvider);
  }

  public static LoginAuthViewModel newInstance(SessionManager userRepository,
      PrefsStore credentialsStore, FingerprintManagerCompat fingerprintManager, StartupTask sessionManager,
      PopupManager errorHandler, AnalyticsTracker analytics, StringProvider resourceProvider) {
    return new LoginAuthViewModel(userRepository, credentialsStore, fingerprintManager, sessionManager, errorHandler, analytics, resourceProvider);
  }
}
