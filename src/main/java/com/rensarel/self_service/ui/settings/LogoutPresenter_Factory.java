package com.rensarel.self_service.ui.settings;

import com.rensarel.self_service.tracking.AnalyticsTracker;
import com.rensarel.self_service.session.SessionManager;
import com.rensarel.self_service.misc.PopupManager;

import dagger.internal.Factory;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LogoutPresenter_Factory implements Factory<LogoutPresenter> {
  private final Provider<SessionManager> sessionProvider;

  private final Provider<PopupManager> messageDisplayerProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  public LogoutPresenter_Factory(Provider<SessionManager> sessionProvider,
      Provider<PopupManager> messageDisplayerProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    this.sessionProvider = sessionProvider;
    this.messageDisplayerProvider = messageDisplayerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public LogoutPresenter get() {
    return newInstance(sessionProvider.get(), messageDisplayerProvider.get(), analyticsProvider.get());
  }

  public static LogoutPresenter_Factory create(Provider<SessionManager> sessionProvider,
      Provider<PopupManager> messageDisplayerProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    return new LogoutPresenter_Factory(sessionProvider, messageDisplayerProvider, analyticsProvider);
  }

  public static LogoutPresenter newInstance(SessionManager userSession,
      PopupManager messageDisplayer, AnalyticsTracker analytics) {
    return new LogoutPresenter(userSession, messageDisplayer, analytics);
  }
}
