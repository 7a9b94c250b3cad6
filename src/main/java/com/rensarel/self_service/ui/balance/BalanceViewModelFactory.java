package com.rensarel.self_service.ui.balance;

import dagger.internal.Factory;

import javax.annotation.processing.Generated;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://dagger.dev"
)
public final class BalanceViewModelFactory implements Factory<BalanceViewModel> {
  @Override
  public BalanceViewModel get() {
    return newInstance();
  }

  public static BalanceViewModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BalanceViewModel newInstance() {
    return new BalanceViewModel();
  }

  private static final class InstanceHolder {
    private static final BalanceViewModelFactory INSTANCE = new BalanceViewModelFactory();
  }
}
