package com.rensarel.self_service.ui.login.auth;

import com.rensarel.self_service.prefs.PrefsStore;
import com.rensarel.self_service.helpers.StringProvider;
import com.rensarel.self_service.tracking.AnalyticsTracker;
import com.rensarel.self_service.misc.PopupManager;
import com.rensarel.self_service.misc.StartupTask;
import com.rensarel.self_service.session.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import javax.annotation.processing.Generated;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
public final class LoginCredentialsViewModelFactory implements Factory<LoginCredentialsViewModel> {
  private final Provider<SessionManager> repositoryProvider;

  private final Provider<PopupManager> settingsProvider;

  private final Provider<StartupTask> deviceProvider;

  private final Provider<AnalyticsTracker> trackerProvider;

  private final Provider<StringProvider> resourcesProvider;

  private final Provider<PrefsStore> sessionProvider;

  public LoginCredentialsViewModelFactory(Provider<SessionManager> repositoryProvider,
      Provider<PopupManager> settingsProvider, Provider<StartupTask> deviceProvider,
      Provider<AnalyticsTracker> trackerProvider, Provider<StringProvider> resourcesProvider,
      Provider<PrefsStore> sessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.deviceProvider = deviceProvider;
    this.trackerProvider = trackerProvider;
    this.resourcesProvider = resourcesProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public LoginCredentialsViewModel get() {
    return newInstance(repositoryProvider.get(), settingsProvider.get(), deviceProvider.get(), trackerProvider.get(), resourcesProvider.get(), sessionProvider.get());
  }

  public static LoginCredentialsViewModelFactory create(Provider<SessionManager> repositoryProvider,
      Provider<PopupManager> settingsProvider, Provider<StartupTask> deviceProvider,
      Provider<AnalyticsTracker> trackerProvider, Provider<StringProvider> resourcesProvider,
      Provider<PrefsStore> sessionProvider) {
    return new LoginCredentialsViewModelFactory(repositoryProvider, settingsProvider, deviceProvider, trackerProvider, resourcesProvider, sessionProvider);
  }

  public static LoginCredentialsViewModel newInstance(SessionManager repository,
      PopupManager navigator, StartupTask credentialsService, AnalyticsTracker tracker,
      StringProvider resources, PrefsStore sessionStore) {
    return new LoginCredentialsViewModel(repository, navigator, credentialsService, tracker, resources, sessionStore);
  }
}
