package com.rensarel.self_service.ui.balance.payment;

import com.rensarel.self_service.tracking.AnalyticsTracker;
import com.rensarel.self_service.data.PaymentRepository;
import com.rensarel.self_service.helpers.StringProvider;
import com.rensarel.self_service.misc.PopupManager;
import com.rensarel.self_service.ws.CbbServiceApi;

import dagger.internal.Factory;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentChoosePresenter_Factory implements Factory<PaymentChoosePresenter> {
  private final Provider<CbbServiceApi> api;

  private final Provider<PopupManager> errorHandler;

  private final Provider<PaymentRepository> paymentSettings;

  private final Provider<AnalyticsTracker> analytics;

  private final Provider<StringProvider> resourceProvider;

  public PaymentChoosePresenter_Factory(Provider<CbbServiceApi> api,
      Provider<PopupManager> errorHandler, Provider<PaymentRepository> paymentSettings,
      Provider<AnalyticsTracker> analytics, Provider<StringProvider> resourceProvider) {
    this.api = api;
    this.errorHandler = errorHandler;
    this.paymentSettings = paymentSettings;
    this.analytics = analytics;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public PaymentChoosePresenter get() {
    return newInstance(api.get(), errorHandler.get(), paymentSettings.get(), analytics.get(), resourceProvider.get());
  }

  public static PaymentChoosePresenter_Factory create(Provider<CbbServiceApi> api,
      Provider<PopupManager> errorHandler, Provider<PaymentRepository> paymentSettings,
      Provider<AnalyticsTracker> analytics, Provider<StringProvider> resourceProvider) {
    return new PaymentChoosePresenter_Factory(api, errorHandler, paymentSettings, analytics, resourceProvider);
  }

  public static PaymentChoosePresenter newInstance(CbbServiceApi api, PopupManager errorHandler,
      PaymentRepository paymentSettings, AnalyticsTracker analytics,
      StringProvider resourceProvider) {
    return new PaymentChoosePresenter(api, errorHandler, paymentSettings, analytics, resourceProvider);
  }
}
