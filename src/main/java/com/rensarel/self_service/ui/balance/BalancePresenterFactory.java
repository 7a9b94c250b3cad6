package com.rensarel.self_service.ui.balance;

import com.rensarel.self_service.data.PaymentRepository;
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
public final class BalancePresenterFactory implements Factory<BalancePresenter> {
  private final Provider<SessionManager> paymentServiceProvider;

  private final Provider<PaymentRepository> balanceStoreProvider;

  private final Provider<PopupManager> messageHandlerProvider;

  private final Provider<StringProvider> resourceResolverProvider;

  public BalancePresenterFactory(Provider<SessionManager> paymentServiceProvider,
      Provider<PaymentRepository> balanceStoreProvider,
      Provider<PopupManager> messageHandlerProvider,
      Provider<StringProvider> resourceResolverProvider) {
    this.paymentServiceProvider = paymentServiceProvider;
    this.balanceStoreProvider = balanceStoreProvider;
    this.messageHandlerProvider = messageHandlerProvider;
    this.resourceResolverProvider = resourceResolverProvider;
  }

  @Override
  public BalancePresenter get() {
    return newInstance(paymentServiceProvider.get(), balanceStoreProvider.get(), messageHandlerProvider.get(), resourceResolverProvider.get());
  }

  public static BalancePresenterFactory create(
      Provider<SessionManager> paymentServiceProvider,
      Provider<PaymentRepository> balanceStoreProvider,
      Provider<PopupManager> messageHandlerProvider,
      Provider<StringProvider> resourceResolverProvider) {
    return new BalancePresenterFactory(paymentServiceProvider, balanceStoreProvider, messageHandlerProvider, resourceResolverProvider);
  }

  public static BalancePresenter newInstance(SessionManager paymentService,
      PaymentRepository balanceStore, PopupManager messageHandler,
      StringProvider resourceResolver) {
    return new BalancePresenter(paymentService, balanceStore, messageHandler, resourceResolver);
  }
}
