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

import com.salesforce.marketingcloud.p.c_2;

import f.a.a_2;

import javax.annotation.processing.Generated;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DashboardPresenter_Factory implements c_2<DashboardPresenter> {
  private final a_2<SubscriptionRepository> offerRepositoryProvider;

  private final a_2<AccountRepository> customerRepositoryProvider;

  private final a_2<ProfileRepository> balanceRepositoryProvider;

  private final a_2<SmartTextRepository> usageRepositoryProvider;

  private final a_2<NotificationRepository> productRepositoryProvider;

  private final a_2<AnalyticsTracker> analyticsProvider;

  private final a_2<SubscriptionSelector> settingsRepositoryProvider;

  private final a_2<PopupManager> sessionManagerProvider;

  private final a_2<StringProvider> errorLoggerProvider;

  private final a_2<PrefsStore> userPreferencesProvider;

  private final a_2<SubscriptionStorage> authServiceProvider;

  private final a_2<UserSession> userSessionProvider;

  private final a_2<PaymentRepository> usageLimitsProvider;

  private final a_2<SessionManager> logoutUseCaseProvider;

  private final a_2<DynamicLinkTracker> navigatorProvider;

  private final a_2<KeyCipher> identifierHasherProvider;

  public DashboardPresenter_Factory(a_2<SubscriptionRepository> offerRepositoryProvider,
      a_2<AccountRepository> customerRepositoryProvider,
      a_2<ProfileRepository> balanceRepositoryProvider,
      a_2<SmartTextRepository> usageRepositoryProvider,
      a_2<NotificationRepository> productRepositoryProvider,
      a_2<AnalyticsTracker> analyticsProvider,
      a_2<SubscriptionSelector> settingsRepositoryProvider,
      a_2<PopupManager> sessionManagerProvider, a_2<StringProvider> errorLoggerProvider,
      a_2<PrefsStore> userPreferencesProvider, a_2<SubscriptionStorage> authServiceProvider,
      a_2<UserSession> userSessionProvider, a_2<PaymentRepository> usageLimitsProvider,
      a_2<SessionManager> logoutUseCaseProvider, a_2<DynamicLinkTracker> navigatorProvider,
      a_2<KeyCipher> identifierHasherProvider) {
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
      a_2<SubscriptionRepository> offerRepositoryProvider,
      a_2<AccountRepository> customerRepositoryProvider,
      a_2<ProfileRepository> balanceRepositoryProvider,
      a_2<SmartTextRepository> usageRepositoryProvider,
      a_2<NotificationRepository> productRepositoryProvider,
      a_2<AnalyticsTracker> analyticsProvider,
      a_2<SubscriptionSelector> settingsRepositoryProvider,
      a_2<PopupManager> sessionManagerProvider, a_2<StringProvider> errorLoggerProvider,
      a_2<PrefsStore> userPreferencesProvider, a_2<SubscriptionStorage> authServiceProvider,
      a_2<UserSession> userSessionProvider, a_2<PaymentRepository> usageLimitsProvider,
      a_2<SessionManager> logoutUseCaseProvider, a_2<DynamicLinkTracker> navigatorProvider,
      a_2<KeyCipher> identifierHasherProvider) {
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
