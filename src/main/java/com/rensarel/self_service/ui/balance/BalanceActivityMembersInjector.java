package com.rensarel.self_service.ui.balance;

import com.rensarel.self_service.misc.PopupManager;

import javax.annotation.processing.Generated;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://dagger.dev"
)
public final class BalanceActivityMembersInjector {
  public static void injectMessageHelper(BalanceActivity instance, PopupManager messageHelper) {
    instance.messageHelper = messageHelper;
  }
}
