package com.rensarel.self_service.ui.login.recover;

import dagger.internal.Factory;

import javax.annotation.processing.Generated;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
public final class RecoverCredentialsPresenterFactory implements Factory<RecoverCredentialsPresenter> {
  @Override
  public RecoverCredentialsPresenter get() {
    return newInstance();
  }

  public static RecoverCredentialsPresenterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RecoverCredentialsPresenter newInstance() {
    return new RecoverCredentialsPresenter();
  }

  private static final class InstanceHolder {
    private static final RecoverCredentialsPresenterFactory INSTANCE = new RecoverCredentialsPresenterFactory();
  }
}
