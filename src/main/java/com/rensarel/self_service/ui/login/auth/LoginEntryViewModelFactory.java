package com.rensarel.self_service.ui.login.auth;

import com.rensarel.self_service.session.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import javax.annotation.processing.Generated;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
public final class LoginEntryViewModelFactory implements Factory<LoginEntryViewModel> {
  private final Provider<SessionManager> repositoryProvider;

  public LoginEntryViewModelFactory(Provider<SessionManager> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoginEntryViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static LoginEntryViewModelFactory create(Provider<SessionManager> repositoryProvider) {
    return new LoginEntryViewModelFactory(repositoryProvider);
  }

  public static LoginEntryViewModel newInstance(SessionManager repository) {
    return new LoginEntryViewModel(repository);
  }
}
