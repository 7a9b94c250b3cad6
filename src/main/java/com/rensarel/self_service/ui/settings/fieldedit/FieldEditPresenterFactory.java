package com.rensarel.self_service.ui.settings.fieldedit;

import com.rensarel.self_service.tracking.AnalyticsTracker;
import com.rensarel.self_service.data.ProfileRepository;
import com.rensarel.self_service.data.SubscriptionRepository;
import com.rensarel.self_service.helpers.StringProvider;
import com.rensarel.self_service.misc.PopupManager;

import dagger.internal.Factory;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
public final class FieldEditPresenterFactory implements Factory<PhoneEditPresenter> {
  private final Provider<ProfileRepository> repositoryProvider;

  private final Provider<PopupManager> appSettingsProvider;

  private final Provider<AnalyticsTracker> trackerProvider;

  private final Provider<StringProvider> authServiceProvider;

  private final Provider<SubscriptionRepository> preferencesProvider;

  public FieldEditPresenterFactory(Provider<ProfileRepository> repositoryProvider,
      Provider<PopupManager> appSettingsProvider, Provider<AnalyticsTracker> trackerProvider,
      Provider<StringProvider> authServiceProvider,
      Provider<SubscriptionRepository> preferencesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.trackerProvider = trackerProvider;
    this.authServiceProvider = authServiceProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PhoneEditPresenter get() {
    return newInstance(repositoryProvider.get(), appSettingsProvider.get(), trackerProvider.get(), authServiceProvider.get(), preferencesProvider.get());
  }

  public static FieldEditPresenterFactory create(
      Provider<ProfileRepository> repositoryProvider,
      Provider<PopupManager> appSettingsProvider,
      Provider<AnalyticsTracker> trackerProvider,
      Provider<StringProvider> authServiceProvider,
      Provider<SubscriptionRepository> preferencesProvider) {
    return new FieldEditPresenterFactory(repositoryProvider, appSettingsProvider, trackerProvider, authServiceProvider, preferencesProvider);
  }

  public static PhoneEditPresenter newInstance(ProfileRepository repository, PopupManager settings,
      AnalyticsTracker tracker, StringProvider resources,
      SubscriptionRepository subscriptionRepository) {
    return new PhoneEditPresenter(repository, settings, tracker, resources, subscriptionRepository);
  }
}
