package com.rensarel.self_service.ui.login.recover;

import com.rensarel.self_service.tracking.AnalyticsTracker;
import com.rensarel.self_service.helpers.StringProvider;
import com.rensarel.self_service.misc.PopupManager;
import com.rensarel.self_service.misc.StartupTask;
import com.rensarel.self_service.session.SessionManager;

import dagger.internal.Factory;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
public final class PasswordResetPresenterFactory implements Factory<ResetPasswordChangeViewModel> {
  private final Provider<StringProvider> stringProviderProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<StartupTask> startupTaskProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<PopupManager> errorHandlerProvider;

  public PasswordResetPresenterFactory(Provider<StringProvider> stringProviderProvider,
      Provider<AnalyticsTracker> analyticsProvider, Provider<StartupTask> startupTaskProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<PopupManager> errorHandlerProvider) {
    this.stringProviderProvider = stringProviderProvider;
    this.analyticsProvider = analyticsProvider;
    this.startupTaskProvider = startupTaskProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public ResetPasswordChangeViewModel get() {
    return newInstance(stringProviderProvider.get(), analyticsProvider.get(), startupTaskProvider.get(), sessionManagerProvider.get(), errorHandlerProvider.get());
  }

  public static PasswordResetPresenterFactory create(Provider<StringProvider> stringProviderProvider,
      Provider<AnalyticsTracker> analyticsProvider, Provider<StartupTask> startupTaskProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<PopupManager> errorHandlerProvider) {
    return new PasswordResetPresenterFactory(stringProviderProvider, analyticsProvider, startupTaskProvider, sessionManagerProvider, errorHandlerProvider);
  }

  public static ResetPasswordChangeViewModel newInstance(StringProvider stringProvider,
      AnalyticsTracker analytics, StartupTask startupTask, SessionManager sessionManager,
      PopupManager errorHandler) {
    return new ResetPasswordChangeViewModel(stringProvider, analytics, startupTask, sessionManager, errorHandler);
  }
}
