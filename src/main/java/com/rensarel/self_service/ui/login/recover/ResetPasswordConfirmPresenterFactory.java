package com.rensarel.self_service.ui.login.recover;

import dagger.internal.Factory;

import javax.annotation.processing.Generated;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
public final class ResetPasswordConfirmPresenterFactory implements Factory<ResetPasswordConfirmPresenter> {
  @Override
  public ResetPasswordConfirmPresenter get() {
    return newInstance();
  }

  public static ResetPasswordConfirmPresenterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ResetPasswordConfirmPresenter newInstance() {
    return new ResetPasswordConfirmPresenter();
  }

  private static final class InstanceHolder {
    private static final ResetPasswordConfirmPresenterFactory INSTANCE = new ResetPasswordConfirmPresenterFactory();
  }
}
