package com.rensarel.self_service.ui.login.config;

import com.rensarel.self_service.tracking.AnalyticsTracker;
import com.rensarel.self_service.prefs.PrefsStore;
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
public final class LoginFingerprintConfigPresenter_Factory implements c_2<LoginFingerprintConfigPresenter> {
  private final a_2<PrefsStore> authServiceProvider;

  private final a_2<UserSession> loginManagerProvider;

  private final a_2<AnalyticsTracker> analyticsProvider;

  public LoginFingerprintConfigPresenter_Factory(a_2<PrefsStore> authServiceProvider,
      a_2<UserSession> loginManagerProvider, a_2<AnalyticsTracker> analyticsProvider) {
    this.authServiceProvider = authServiceProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public LoginFingerprintConfigPresenter get() {
    return newInstance(authServiceProvider.get(), loginManagerProvider.get(), analyticsProvider.get());
  }

  public static LoginFingerprintConfigPresenter_Factory create(
      a_2<PrefsStore> authServiceProvider, a_2<UserSession> loginManagerProvider,
      a_2<AnalyticsTracker> analyticsProvider) {
    return new LoginFingerprintConfigPresenter_Factory(authServiceProvider, loginManagerProvider, analyticsProvider);
  }

  public static LoginFingerprintConfigPresenter newInstance(PrefsStore authService,
      UserSession loginManager, AnalyticsTracker analytics) {
    return new LoginFingerprintConfigPresenter(authService, loginManager, analytics);
  }
}
