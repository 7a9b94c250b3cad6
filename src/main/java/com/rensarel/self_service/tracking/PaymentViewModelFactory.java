package com.rensarel.self_service.tracking;

import com.rensarel.self_service.prefs.DynamicLinkTracker;
import com.rensarel.self_service.session.SessionManager;

import dagger.internal.Factory;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
public final class PaymentViewModelFactory implements Factory<AnalyticsTracker> {
  private final Provider<SessionManager> viewModelProvider;

  private final Provider<DynamicLinkTracker> dataCollectorProvider;

  private final Provider<AnalyticsTracker.TrackingBackend> callbackProvider;

  public PaymentViewModelFactory(Provider<SessionManager> viewModelProvider,
      Provider<DynamicLinkTracker> dataCollectorProvider,
      Provider<AnalyticsTracker.TrackingBackend> callbackProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dataCollectorProvider = dataCollectorProvider;
    this.callbackProvider = callbackProvider;
  }

  @Override
  public AnalyticsTracker get() {
    return newInstance(viewModelProvider.get(), dataCollectorProvider.get(), callbackProvider.get());
  }

  public static PaymentViewModelFactory create(Provider<SessionManager> viewModelProvider,
      Provider<DynamicLinkTracker> dataCollectorProvider,
      Provider<AnalyticsTracker.TrackingBackend> callbackProvider) {
    return new PaymentViewModelFactory(viewModelProvider, dataCollectorProvider, callbackProvider);
  }

  public static AnalyticsTracker newInstance(SessionManager viewModel,
      DynamicLinkTracker dataCollector, AnalyticsTracker.TrackingBackend callback) {
    return new AnalyticsTracker(viewModel, dataCollector, callback);
  }
}
