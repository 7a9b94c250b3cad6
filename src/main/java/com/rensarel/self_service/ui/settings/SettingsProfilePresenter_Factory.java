package com.rensarel.self_service.ui.settings;

import com.rensarel.self_service.data.PaymentRepository;
import com.rensarel.self_service.data.ProfileRepository;
import com.rensarel.self_service.data.SubscriptionRepository;
import com.rensarel.self_service.tracking.AnalyticsTracker;
import com.rensarel.self_service.session.UserSession;
import com.rensarel.self_service.helpers.StringProvider;
import com.rensarel.self_service.misc.PopupManager;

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
public final class SettingsProfilePresenter_Factory implements Factory<SettingsProfilePresenter> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<UserSession> loginInfoProvider;

  private final Provider<PopupManager> messageDisplayerProvider;

  private final Provider<StringProvider> booleanStateProvider;

  private final Provider<SubscriptionRepository> simRepositoryProvider;

  private final Provider<PaymentRepository> simOrderServiceProvider;

  public SettingsProfilePresenter_Factory(Provider<ProfileRepository> profileRepositoryProvider,
      Provider<AnalyticsTracker> analyticsProvider, Provider<UserSession> loginInfoProvider,
      Provider<PopupManager> messageDisplayerProvider, Provider<StringProvider> booleanStateProvider,
      Provider<SubscriptionRepository> simRepositoryProvider,
      Provider<PaymentRepository> simOrderServiceProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.loginInfoProvider = loginInfoProvider;
    this.messageDisplayerProvider = messageDisplayerProvider;
    this.booleanStateProvider = booleanStateProvider;
    this.simRepositoryProvider = simRepositoryProvider;
    this.simOrderServiceProvider = simOrderServiceProvider;
  }

  @Override
  public SettingsProfilePresenter get() {
    return newInstance(profileRepositoryProvider.get(), analyticsProvider.get(), loginInfoProvider.get(), messageDisplayerProvider.get(), booleanStateProvider.get(), simRepositoryProvider.get(), simOrderServiceProvider.get());
  }

  public static SettingsProfilePresenter_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<UserSession> loginInfoProvider,
      Provider<PopupManager> messageDisplayerProvider,
      Provider<StringProvider> booleanStateProvider,
      Provider<SubscriptionRepository> simRepositoryProvider,
      Provider<PaymentRepository> simOrderServiceProvider) {
    return new SettingsProfilePresenter_Factory(profileRepositoryProvider, analyticsProvider, loginInfoProvider, messageDisplayerProvider, booleanStateProvider, simRepositoryProvider, simOrderServiceProvider);
  }

  public static SettingsProfilePresenter newInstance(ProfileRepository profileRepository,
      AnalyticsTracker analytics, UserSession loginInfo, PopupManager messageDisplayer,
      StringProvider strings, SubscriptionRepository simRepository,
      PaymentRepository simOrderService) {
    return new SettingsProfilePresenter(profileRepository, analytics, loginInfo, messageDisplayer, strings, simRepository, simOrderService);
  }
}
