package com.rensarel.self_service.ui.settings;

import com.rensarel.self_service.tracking.AnalyticsTracker;
import com.rensarel.self_service.data.SubscriptionRepository;
import com.rensarel.self_service.helpers.StringProvider;
import com.rensarel.self_service.misc.PopupManager;
import com.rensarel.self_service.prefs.PrefsStore;
import com.rensarel.self_service.session.UserSession;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import dagger.internal.Factory;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
public final class AppSettingsPresenter_Factory implements Factory<AppSettingsPresenter> {
  private final Provider<SubscriptionRepository> subscriptionRepoProvider;

  private final Provider<PrefsStore> settingsRepoProvider;

  private final Provider<UserSession> loginTypeProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<FingerprintManagerCompat> fingerprintManagerProvider;

  private final Provider<PopupManager> errorDisplayProvider;

  private final Provider<StringProvider> resourcesProvider;

  public AppSettingsPresenter_Factory(Provider<SubscriptionRepository> subscriptionRepoProvider,
      Provider<PrefsStore> settingsRepoProvider, Provider<UserSession> loginTypeProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<FingerprintManagerCompat> fingerprintManagerProvider, Provider<PopupManager> errorDisplayProvider,
      Provider<StringProvider> resourcesProvider) {
    this.subscriptionRepoProvider = subscriptionRepoProvider;
    this.settingsRepoProvider = settingsRepoProvider;
    this.loginTypeProvider = loginTypeProvider;
    this.analyticsProvider = analyticsProvider;
    this.fingerprintManagerProvider = fingerprintManagerProvider;
    this.errorDisplayProvider = errorDisplayProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public AppSettingsPresenter get() {
    return newInstance(subscriptionRepoProvider.get(), settingsRepoProvider.get(), loginTypeProvider.get(), analyticsProvider.get(), fingerprintManagerProvider.get(), errorDisplayProvider.get(), resourcesProvider.get());
  }

  public static AppSettingsPresenter_Factory create(
      Provider<SubscriptionRepository> subscriptionRepoProvider,
      Provider<PrefsStore> settingsRepoProvider, Provider<UserSession> loginTypeProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<FingerprintManagerCompat> fingerprintManagerProvider, Provider<PopupManager> errorDisplayProvider,
      Provider<StringProvider> resourcesProvider) {
    return new AppSettingsPresenter_Factory(subscriptionRepoProvider, settingsRepoProvider, loginTypeProvider, analyticsProvider, fingerprintManagerProvider, errorDisplayProvider, resourcesProvider);
  }

  public static AppSettingsPresenter newInstance(SubscriptionRepository subscriptionRepository,
      PrefsStore biometricStore, UserSession session, AnalyticsTracker analytics,
      FingerprintManagerCompat fingerprintManager, PopupManager errorDisplay, StringProvider resources) {
    return new AppSettingsPresenter(subscriptionRepository, biometricStore, session, analytics, fingerprintManager, errorDisplay, resources);
  }
}
