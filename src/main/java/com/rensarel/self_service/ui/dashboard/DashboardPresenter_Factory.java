package com.rensarel.self_service.ui.dashboard;

import com.rensarel.self_service.tracking.AnalyticsTracker;
import com.rensarel.self_service.data.AccountRepository;
import com.rensarel.self_service.data.NotificationRepository;
import com.rensarel.self_service.data.PaymentRepository;
import com.rensarel.self_service.data.ProfileRepository;
import com.rensarel.self_service.data.SmartTextRepository;
import com.rensarel.self_service.data.SubscriptionRepository;
import com.rensarel.self_service.data.SubscriptionSelector;
import com.rensarel.self_service.helpers.StringProvider;
import com.rensarel.self_service.helpers.crypto.KeyCipher;
import com.rensarel.self_service.misc.PopupManager;
import com.rensarel.self_service.session.SessionManager;
import com.rensarel.self_service.session.SubscriptionStorage;
import com.rensarel.self_service.session.UserSession;
import com.rensarel.self_service.prefs.DynamicLinkTracker;
import com.rensarel.self_service.prefs.PrefsStore;

import dagger.internal.Factory;

import javax.inject.Provider;

import javax.annotation.processing.Generated;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DashboardPresenter_Factory implements Factory<DashboardPresenter> {
  private final Provider<SubscriptionRepository> offerRepositoryProvider;

  private final Provider<AccountRepository> customerRepositoryProvider;

  private final Provider<ProfileRepository> balanceRepositoryProvider;

  private final Provider<SmartTextRepository> usageRepositoryProvider;

  private final Provider<NotificationRepository> productRepositoryProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<SubscriptionSelector> settingsRepositoryProvider;

  private final Provider<PopupManager> sessionManagerProvider;

  private final Provider<StringProvider> errorLoggerProvider;

  private final Provider<PrefsStore> userPreferencesProvider;

  private final Provider<SubscriptionStorage> authServiceProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<PaymentRepository> usageLimitsProvider;

  private final Provider<SessionManager> logoutUseCaseProvider;

  private final Provider<DynamicLinkTracker> navigatorProvider;

  private final Provider<KeyCipher> identifierHasherProvider;

  public DashboardPresenter_Factory(Provider<SubscriptionRepository> offerRepositoryProvider,
      Provider<AccountRepository> customerRepositoryProvider,
      Provider<ProfileRepository> balanceRepositoryProvider,
      Provider<SmartTextRepository> usageRepositoryProvider,
      Provider<NotificationRepository> productRepositoryProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<SubscriptionSelector> settingsRepositoryProvider,
      Provider<PopupManager> sessionManagerProvider, Provider<StringProvider> errorLoggerProvider,
      Provider<PrefsStore> userPreferencesProvider, Provider<SubscriptionStorage> authServiceProvider,
      Provider<UserSession> userSessionProvider, Provider<PaymentRepository> usageLimitsProvider,
      Provider<SessionManager> logoutUseCaseProvider, Provider<DynamicLinkTracker> navigatorProvider,
      Provider<KeyCipher> identifierHasherProvider) {
    this.offerRepositoryProvider = offerRepositoryProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
    this.balanceRepositoryProvider = balanceRepositoryProvider;
    this.usageRepositoryProvider = usageRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.errorLoggerProvider = errorLoggerProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.authServiceProvider = authServiceProvider;
    this.userSessionProvider = userSessionProvider;
    this.usageLimitsProvider = usageLimitsProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.navigatorProvider = navigatorProvider;
    this.identifierHasherProvider = identifierHasherProvider;
  }

  @Override
  public DashboardPresenter get() {
    return newInstance(offerRepositoryProvider.get(), customerRepositoryProvider.get(), balanceRepositoryProvider.get(), usageRepositoryProvider.get(), productRepositoryProvider.get(), analyticsProvider.get(), settingsRepositoryProvider.get(), sessionManagerProvider.get(), errorLoggerProvider.get(), userPreferencesProvider.get(), authServiceProvider.get(), userSessionProvider.get(), usageLimitsProvider.get(), logoutUseCaseProvider.get(), navigatorProvider.get(), identifierHasherProvider.get());
  }

  public static DashboardPresenter_Factory create(
      Provider<SubscriptionRepository> offerRepositoryProvider,
      Provider<AccountRepository> customerRepositoryProvider,
      Provider<ProfileRepository> balanceRepositoryProvider,
      Provider<SmartTextRepository> usageRepositoryProvider,
      Provider<NotificationRepository> productRepositoryProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<SubscriptionSelector> settingsRepositoryProvider,
      Provider<PopupManager> sessionManagerProvider, Provider<StringProvider> errorLoggerProvider,
      Provider<PrefsStore> userPreferencesProvider, Provider<SubscriptionStorage> authServiceProvider,
      Provider<UserSession> userSessionProvider, Provider<PaymentRepository> usageLimitsProvider,
      Provider<SessionManager> logoutUseCaseProvider, Provider<DynamicLinkTracker> navigatorProvider,
      Provider<KeyCipher> identifierHasherProvider) {
    return new DashboardPresenter_Factory(offerRepositoryProvider, customerRepositoryProvider, balanceRepositoryProvider, usageRepositoryProvider, productRepositoryProvider, analyticsProvider, settingsRepositoryProvider, sessionManagerProvider, errorLoggerProvider, userPreferencesProvider, authServiceProvider, userSessionProvider, usageLimitsProvider, logoutUseCaseProvider, navigatorProvider, identifierHasherProvider);
  }

  public static DashboardPresenter newInstance(SubscriptionRepository offerRepository,
      AccountRepository customerRepository, ProfileRepository balanceRepository,
      SmartTextRepository usageRepository, NotificationRepository productRepository,
      AnalyticsTracker analytics, SubscriptionSelector settingsRepository,
      PopupManager sessionManager, StringProvider errorLogger, PrefsStore userPreferences,
      SubscriptionStorage authService, UserSession userSession, PaymentRepository usageLimits,
      SessionManager logoutUseCase, DynamicLinkTracker navigator, KeyCipher identifierHasher) {
    return new DashboardPresenter(offerRepository, customerRepository, balanceRepository, usageRepository, productRepository, analytics, settingsRepository, sessionManager, errorLogger, userPreferences, authService, userSession, usageLimits, logoutUseCase, navigator, identifierHasher);
  }
}
