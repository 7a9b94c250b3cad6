package com.rensarel.self_service.ui.balance;

import com.salesforce.marketingcloud.p.c_2;

import javax.annotation.processing.Generated;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://dagger.dev"
)
public final class BalanceViewModelFactory implements c_2<BalanceViewModel> {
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
