package com.rensarel.self_service.ui.login.config;

import com.rensarel.self_service.misc.PopupManager;
import com.rensarel.self_service.session.SessionManager;

import dagger.internal.Factory;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
public final class SubscriptionCandidatesPresenterFactory implements Factory<SubscriptionCandidatesPresenter> {
  private final Provider<SessionManager> candidateRepositoryProvider;

  private final Provider<PopupManager> errorHandlerProvider;

  public SubscriptionCandidatesPresenterFactory(
      Provider<SessionManager> candidateRepositoryProvider,
      Provider<PopupManager> errorHandlerProvider) {
    this.candidateRepositoryProvider = candidateRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public SubscriptionCandidatesPresenter get() {
    return newInstance(candidateRepositoryProvider.get(), errorHandlerProvider.get());
  }

  public static SubscriptionCandidatesPresenterFactory create(
      Provider<SessionManager> candidateRepositoryProvider,
      Provider<PopupManager> errorHandlerProvider) {
    return new SubscriptionCandidatesPresenterFactory(candidateRepositoryProvider, errorHandlerProvider);
  }

  public static SubscriptionCandidatesPresenter newInstance(
      SessionManager candidateRepository, PopupManager errorHandler) {
    return new SubscriptionCandidatesPresenter(candidateRepository, errorHandler);
  }
}
