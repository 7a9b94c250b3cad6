package com.rensarel.self_service.ui.balance.confirmation;

import dagger.internal.Factory;

import javax.annotation.processing.Generated;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfirmationPresenter_Factory implements Factory<ConfirmationPresenter> {
  @Override
  public ConfirmationPresenter get() {
    return provideInstance();
  }

  public static ConfirmationPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConfirmationPresenter provideInstance() {
    return new ConfirmationPresenter();
  }

  private static final class InstanceHolder {
    private static final ConfirmationPresenter_Factory INSTANCE = new ConfirmationPresenter_Factory();
  }
}
