package com.rensarel.self_service.ui.balance.dibs;

import com.rensarel.self_service.tracking.AnalyticsTracker;
import com.rensarel.self_service.data.PaymentRepository;
import com.rensarel.self_service.misc.PopupManager;
import com.rensarel.self_service.ws.CbbServiceApi;

import dagger.internal.Factory;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
public final class DibsPaymentPresenterFactory implements Factory<DibsPaymentPresenter> {
  private final Provider<PaymentRepository> balanceStoreProvider;

  private final Provider<PopupManager> messageHandlerProvider;

  private final Provider<CbbServiceApi> apiProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  public DibsPaymentPresenterFactory(Provider<PaymentRepository> balanceStoreProvider,
      Provider<PopupManager> messageHandlerProvider, Provider<CbbServiceApi> apiProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    this.balanceStoreProvider = balanceStoreProvider;
    this.messageHandlerProvider = messageHandlerProvider;
    this.apiProvider = apiProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public DibsPaymentPresenter get() {
    return newInstance(balanceStoreProvider.get(), messageHandlerProvider.get(), apiProvider.get(), analyticsProvider.get());
  }

  public static DibsPaymentPresenterFactory create(
      Provider<PaymentRepository> balanceStoreProvider, Provider<PopupManager> messageHandlerProvider,
      Provider<CbbServiceApi> apiProvider, Provider<AnalyticsTracker> analyticsProvider) {
    return new DibsPaymentPresenterFactory(balanceStoreProvider, messageHandlerProvider, apiProvider, analyticsProvider);
  }

  public static DibsPaymentPresenter newInstance(PaymentRepository balanceStore,
      PopupManager messageHandler, CbbServiceApi paymentService, AnalyticsTracker analyticsTracker) {
    return new DibsPaymentPresenter(balanceStore, messageHandler, paymentService, analyticsTracker);
  }
}
