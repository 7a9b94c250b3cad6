package com.rensarel.self_service.ui.login.auth;

import com.rensarel.self_service.prefs.PrefsStore;
import com.rensarel.self_service.tracking.AnalyticsTracker;
import com.rensarel.self_service.session.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import javax.annotation.processing.Generated;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
public final class LoginAuthPresenterFactory implements Factory<LoginAuthPresenter> {
  private final Provider<PrefsStore> sessionProvider;

  private final Provider<SessionManager> repositoryProvider;

  private final Provider<AnalyticsTracker> trackerProvider;

  public LoginAuthPresenterFactory(Provider<PrefsStore> sessionProvider,
      Provider<SessionManager> repositoryProvider, Provider<AnalyticsTracker> trackerProvider) {
    this.sessionProvider = sessionProvider;
    this.repositoryProvider = repositoryProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public LoginAuthPresenter get() {
    return newInstance(sessionProvider.get(), repositoryProvider.get(), trackerProvider.get());
  }

  public static LoginAuthPresenterFactory create(Provider<PrefsStore> sessionProvider,
      Provider<SessionManager> repositoryProvider, Provider<AnalyticsTracker> trackerProvider) {
    return new LoginAuthPresenterFactory(sessionProvider, repositoryProvider, trackerProvider);
  }

  public static LoginAuthPresenter newInstance(PrefsStore session, SessionManager repository,
      AnalyticsTracker tracker) {
    return new LoginAuthPresenter(session, repository, tracker);
  }
}
