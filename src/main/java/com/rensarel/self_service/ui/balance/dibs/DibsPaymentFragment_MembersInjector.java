package com.rensarel.self_service.ui.balance.dibs;

import com.rensarel.self_service.data.PaymentRepository;
import com.rensarel.self_service.misc.PopupManager;

import javax.annotation.processing.Generated;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
public final class DibsPaymentFragment_MembersInjector {
  public static void injectBalanceStore(DibsPaymentFragment instance,
      PaymentRepository balanceStore) {
    instance.balanceStore = balanceStore;
  }

  public static void injectMessageHandler(DibsPaymentFragment instance,
      PopupManager messageHandler) {
    instance.messageHandler = messageHandler;
  }
}
