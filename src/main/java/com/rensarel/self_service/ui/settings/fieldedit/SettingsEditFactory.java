package com.rensarel.self_service.ui.settings.fieldedit;

import com.rensarel.self_service.prefs.PrefsStore;
import com.rensarel.self_service.tracking.AnalyticsTracker;
import com.rensarel.self_service.helpers.StringProvider;
import com.rensarel.self_service.misc.PopupManager;
import com.rensarel.self_service.session.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import javax.annotation.processing.Generated;

@Generated(comments = "https://dagger.dev", value = "dagger.internal.codegen.ComponentProcessor")
public final class SettingsEditFactory implements Factory<FingerprintEditPresenter> {
  private final Provider<PrefsStore> repositoryProvider;

  private final Provider<PopupManager> errorHandlerProvider;

  private final Provider<SessionManager> toasterProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<StringProvider> resourcesProvider;

  public SettingsEditFactory(
      Provider<PrefsStore> repositoryProvider,
      Provider<PopupManager> errorHandlerProvider,
      Provider<SessionManager> toasterProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<StringProvider> resourcesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.toasterProvider = toasterProvider;
    this.analyticsProvider = analyticsProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static SettingsEditFactory create(
      Provider<PrefsStore> repositoryProvider,
      Provider<PopupManager> errorHandlerProvider,
      Provider<SessionManager> toasterProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<StringProvider> resourcesProvider) {
    return new SettingsEditFactory(
        repositoryProvider, errorHandlerProvider, toasterProvider, analyticsProvider, resourcesProvider);
  }

  public static FingerprintEditPresenter newInstance(
      PrefsStore repository,
      PopupManager errorHandler,
      SessionManager toaster,
      AnalyticsTracker analytics,
      StringProvider resources) {
    return new FingerprintEditPresenter(repository, errorHandler, toaster, analytics, resources);
  }

  @Override
  public FingerprintEditPresenter get() {
    return newInstance(repositoryProvider.get(), errorHandlerProvider.get(), toasterProvider.get(), analyticsProvider.get(), resourcesProvider.get());
  }
}
