package com.rensarel.self_service.ui.login.config;

import com.rensarel.self_service.tracking.AnalyticsTracker;
import com.rensarel.self_service.data.ProfileRepository;
import com.rensarel.self_service.data.SubscriptionRepository;
import com.rensarel.self_service.helpers.StringProvider;
import com.rensarel.self_service.misc.PopupManager;
import com.rensarel.self_service.session.SubscriptionStorage;
import com.rensarel.self_service.session.UserSession;
import com.rensarel.self_service.prefs.PrefsStore;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import dagger.internal.Factory;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
public final class LoginConfigViewModelFactory implements Factory<LoginConfigViewModel> {
  private final Provider<PrefsStore> prefsStoreProvider;

  private final Provider<FingerprintManagerCompat> accountStoreProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<PopupManager> errorHandlerProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<StringProvider> stringProviderProvider;

  private final Provider<SubscriptionStorage> subscriptionStorageProvider;

  public LoginConfigViewModelFactory(Provider<PrefsStore> prefsStoreProvider,
      Provider<FingerprintManagerCompat> accountStoreProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<PopupManager> errorHandlerProvider, Provider<UserSession> userSessionProvider,
      Provider<AnalyticsTracker> analyticsProvider, Provider<StringProvider> stringProviderProvider,
      Provider<SubscriptionStorage> subscriptionStorageProvider) {
    this.prefsStoreProvider = prefsStoreProvider;
    this.accountStoreProvider = accountStoreProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.userSessionProvider = userSessionProvider;
    this.analyticsProvider = analyticsProvider;
    this.stringProviderProvider = stringProviderProvider;
    this.subscriptionStorageProvider = subscriptionStorageProvider;
  }

  @Override
  public LoginConfigViewModel get() {
    return newInstance(prefsStoreProvider.get(), accountStoreProvider.get(), profileRepositoryProvider.get(), subscriptionRepositoryProvider.get(), errorHandlerProvider.get(), userSessionProvider.get(), analyticsProvider.get(), stringProviderProvider.get(), subscriptionStorageProvider.get());
  }

  public static LoginConfigViewModelFactory create(Provider<PrefsStore> prefsStoreProvider,
      Provider<FingerprintManagerCompat> accountStoreProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<PopupManager> errorHandlerProvider, Provider<UserSession> userSessionProvider,
      Provider<AnalyticsTracker> analyticsProvider, Provider<StringProvider> stringProviderProvider,
      Provider<SubscriptionStorage> subscriptionStorageProvider) {
    return new LoginConfigViewModelFactory(prefsStoreProvider, accountStoreProvider, profileRepositoryProvider, subscriptionRepositoryProvider, errorHandlerProvider, userSessionProvider, analyticsProvider, stringProviderProvider, subscriptionStorageProvider);
  }

  public static LoginConfigViewModel newInstance(PrefsStore sessionStore,
      FingerprintManagerCompat accountStore, ProfileRepository profileRepository,
      SubscriptionRepository subscriptionRepository, PopupManager errorHandler,
      UserSession userSession, AnalyticsTracker analytics, StringProvider resourceProvider,
      SubscriptionStorage subscriptionStorage) {
    return new LoginConfigViewModel(sessionStore, accountStore, profileRepository, subscriptionRepository, errorHandler, userSession, analytics, resourceProvider, subscriptionStorage);
  }
}
