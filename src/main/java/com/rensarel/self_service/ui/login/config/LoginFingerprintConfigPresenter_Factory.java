package com.rensarel.self_service.ui.login.config;

import com.rensarel.self_service.tracking.AnalyticsTracker;
import com.rensarel.self_service.prefs.PrefsStore;
import com.rensarel.self_service.session.UserSession;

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
public final class LoginFingerprintConfigPresenter_Factory implements Factory<LoginFingerprintConfigPresenter> {
  private final Provider<PrefsStore> authServiceProvider;

  private final Provider<UserSession> loginManagerProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  public LoginFingerprintConfigPresenter_Factory(Provider<PrefsStore> authServiceProvider,
      Provider<UserSession> loginManagerProvider, Provider<AnalyticsTracker> analyticsProvider) {
    this.authServiceProvider = authServiceProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public LoginFingerprintConfigPresenter get() {
    return newInstance(authServiceProvider.get(), loginManagerProvider.get(), analyticsProvider.get());
  }

  public static LoginFingerprintConfigPresenter_Factory create(
      Provider<PrefsStore> authServiceProvider, Provider<UserSession> loginManagerProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    return new LoginFingerprintConfigPresenter_Factory(authServiceProvider, loginManagerProvider, analyticsProvider);
  }

  public static LoginFingerprintConfigPresenter newInstance(PrefsStore authService,
      UserSession loginManager, AnalyticsTracker analytics) {
    return new LoginFingerprintConfigPresenter(authService, loginManager, analytics);
  }
}
