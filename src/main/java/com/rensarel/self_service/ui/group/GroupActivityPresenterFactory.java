package com.rensarel.self_service.ui.group;

import com.rensarel.self_service.misc.PopupManager;
import com.rensarel.self_service.session.SessionManager;

import dagger.internal.Factory;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
public final class GroupActivityPresenterFactory implements Factory<GroupActivityPresenter> {
  private final Provider<SessionManager> repositoryProvider;

  private final Provider<PopupManager> errorHandlerProvider;

  public GroupActivityPresenterFactory(Provider<SessionManager> repositoryProvider,
      Provider<PopupManager> errorHandlerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public GroupActivityPresenter get() {
    return newInstance(repositoryProvider.get(), errorHandlerProvider.get());
  }

  public static GroupActivityPresenterFactory create(
      Provider<SessionManager> repositoryProvider, Provider<PopupManager> errorHandlerProvider) {
    return new GroupActivityPresenterFactory(repositoryProvider, errorHandlerProvider);
  }

  public static GroupActivityPresenter newInstance(SessionManager repository,
      PopupManager errorHandler) {
    return new GroupActivityPresenter(repository, errorHandler);
  }
}
