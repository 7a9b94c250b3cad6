package com.rensarel.self_service.ui.login.recover;

import com.rensarel.self_service.helpers.StringProvider;
import com.rensarel.self_service.misc.PopupManager;
import com.rensarel.self_service.session.SessionManager;

import dagger.internal.Factory;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
public final class ResetPasswordRequestPresenterFactory implements Factory<ResetPasswordRequestPresenter> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<PopupManager> errorHandlerProvider;

  private final Provider<StringProvider> stringProviderProvider;

  public ResetPasswordRequestPresenterFactory(Provider<SessionManager> sessionManagerProvider,
      Provider<PopupManager> errorHandlerProvider, Provider<StringProvider> stringProviderProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.stringProviderProvider = stringProviderProvider;
  }

  @Override
  public ResetPasswordRequestPresenter get() {
    return newInstance(sessionManagerProvider.get(), errorHandlerProvider.get(), stringProviderProvider.get());
  }

  public static ResetPasswordRequestPresenterFactory create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<PopupManager> errorHandlerProvider, Provider<StringProvider> stringProviderProvider) {
    return new ResetPasswordRequestPresenterFactory(sessionManagerProvider, errorHandlerProvider, stringProviderProvider);
  }

  public static ResetPasswordRequestPresenter newInstance(SessionManager userRepository,
      PopupManager errorHandler, StringProvider resourceProvider) {
    return new ResetPasswordRequestPresenter(userRepository, errorHandler, resourceProvider);
  }
}
