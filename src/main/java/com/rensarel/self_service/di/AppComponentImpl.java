package com.rensarel.self_service.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.rensarel.self_service.App;
import com.rensarel.self_service.App_MembersInjector;
import com.rensarel.self_service.tracking.AnalyticsTracker;
import com.rensarel.self_service.analytics.AnalyticsTrackerFactory;
import com.rensarel.self_service.base.BaseActivity_MembersInjector;
import com.rensarel.self_service.base.BaseFragment_MembersInjector;
import com.rensarel.self_service.base.BaseSessionActivity_MembersInjector;
import com.rensarel.self_service.base.BaseSessionFragment_MembersInjector;
import com.rensarel.self_service.base.SessionViewModelFactory;
import com.rensarel.self_service.base.SessionViewModelFactory_Factory;
import com.rensarel.self_service.base.ViewModelFactory;
import com.rensarel.self_service.base.ViewModelFactory_Factory;
import com.rensarel.self_service.data.AccountRepository;
import com.rensarel.self_service.data.AccountRepositoryFactory;
import com.rensarel.self_service.data.NotificationRepository;
import com.rensarel.self_service.data.NotificationRepositoryFactory;
import com.rensarel.self_service.data.PaymentRepository;
import com.rensarel.self_service.data.PaymentRepositoryFactory;
import com.rensarel.self_service.data.ProfileRepository;
import com.rensarel.self_service.data.ProfileRepositoryFactory;
import com.rensarel.self_service.data.SmartTextRepository;
import com.rensarel.self_service.data.SmartTextRepositoryFactory;
import com.rensarel.self_service.data.SubscriptionRepository;
import com.rensarel.self_service.data.SubscriptionRepositoryFactory;
import com.rensarel.self_service.data.SubscriptionSelector;
import com.rensarel.self_service.data.SubscriptionSelectorFactory;
import com.rensarel.self_service.di.activity.AnonymousWebActivitySubcomponent;
import com.rensarel.self_service.di.activity.AppIndexingUpdateServiceSubcomponent;
import com.rensarel.self_service.di.activity.BalanceActivitySubcomponent;
import com.rensarel.self_service.di.activity.DashboardActivitySubcomponent;
import com.rensarel.self_service.di.activity.GroupActivitySubcomponent;
import com.rensarel.self_service.di.activity.LoginAuthActivitySubcomponent;
import com.rensarel.self_service.di.activity.LoginConfigActivitySubcomponent;
import com.rensarel.self_service.di.activity.PdfRenderActivitySubcomponent;
import com.rensarel.self_service.di.activity.RecoverCredentialsActivitySubcomponent;
import com.rensarel.self_service.di.activity.SettingsActivitySubcomponent;
import com.rensarel.self_service.di.activity.SplashActivitySubcomponent;
import com.rensarel.self_service.di.activity.WebActivitySubcomponent;
import com.rensarel.self_service.di.activity.fragment.AnonymousWebFragmentSubcomponent;
import com.rensarel.self_service.di.activity.fragment.AppSettingsFragmentSubcomponent;
import com.rensarel.self_service.di.activity.fragment.AutomaticRechargeFragmentSubcomponent;
import com.rensarel.self_service.di.fragment.BalanceFragmentSubcomponent;
import com.rensarel.self_service.di.activity.fragment.CreditCardFragmentSubcomponent;
import com.rensarel.self_service.di.activity.fragment.DibsPaymentFragmentSubcomponent;
import com.rensarel.self_service.di.activity.fragment.DropdownEditFragmentSubcomponent;
import com.rensarel.self_service.di.activity.fragment.EmailEditFragmentSubcomponent;
import com.rensarel.self_service.di.activity.fragment.FieldEditFragmentSubcomponent;
import com.rensarel.self_service.di.activity.fragment.FingerprintConfigFragmentSubcomponent;
import com.rensarel.self_service.di.fragment.GroupFragmentSubcomponent;
import com.rensarel.self_service.di.activity.fragment.LicensesFragmentSubcomponent;
import com.rensarel.self_service.di.fragment.LoginAuthFragmentSubcomponent;
import com.rensarel.self_service.di.fragment.LoginConfigFragmentSubcomponent;
import com.rensarel.self_service.di.activity.fragment.LoginConfigLoaderFragmentSubcomponent;
import com.rensarel.self_service.di.activity.fragment.LoginCredentialsFragmentSubcomponent;
import com.rensarel.self_service.di.activity.fragment.LoginEntryFragmentSubcomponent;
import com.rensarel.self_service.di.activity.fragment.LogoutFragmentSubcomponent;
import com.rensarel.self_service.di.activity.fragment.PasswordEditFragmentSubcomponent;
import com.rensarel.self_service.di.activity.fragment.PaymentChooseFragmentSubcomponent;
import com.rensarel.self_service.di.activity.fragment.PdfRenderFragmentSubcomponent;
import com.rensarel.self_service.di.activity.fragment.PhoneEditFragmentSubcomponent;
import com.rensarel.self_service.di.activity.fragment.PurchaseConfirmedFragmentSubcomponent;
import com.rensarel.self_service.di.activity.fragment.ResetPasswordChangeFragmentSubcomponent;
import com.rensarel.self_service.di.activity.fragment.ResetPasswordConfirmFragmentSubcomponent;
import com.rensarel.self_service.di.activity.fragment.ResetPasswordRequestFragmentSubcomponent;
import com.rensarel.self_service.di.activity.fragment.SettingsProfileFragmentSubcomponent;
import com.rensarel.self_service.di.activity.fragment.WebFragmentSubcomponent;
import com.rensarel.self_service.di.module.AppModule;
import com.rensarel.self_service.di.module.AppModule_ProvideAnalyticsBackendFactory;
import com.rensarel.self_service.di.module.AppModule_ProvideCompatHelperFactory;
import com.rensarel.self_service.di.module.AppModule_ProvideContextFactory;
import com.rensarel.self_service.di.module.AppModule_ProvideGsonFactory;
import com.rensarel.self_service.di.module.AppModule_ProvideKeyCipherFactory;
import com.rensarel.self_service.di.module.AppModule_ProvideOkHttpClientFactory;
import com.rensarel.self_service.di.module.AppModule_ProvidePdfHttpClientFactory;
import com.rensarel.self_service.di.module.AppModule_ProvideSharedPreferencesFactory;
import com.rensarel.self_service.di.module.SessionModule;
import com.rensarel.self_service.di.module.SessionModule_ProvideSessionStorageFactory;
import com.rensarel.self_service.misc.PopupManager;
import com.rensarel.self_service.misc.PopupManagerFactory;
import com.rensarel.self_service.misc.ServiceRequirementsManager;
import com.rensarel.self_service.misc.ServiceRequirementsManagerFactory;
import com.rensarel.self_service.misc.StartupTask;
import com.rensarel.self_service.misc.StartupTaskFactory;
import com.rensarel.self_service.session.CustomerPageOpener;
import com.rensarel.self_service.session.CustomerPageOpenerFactory;
import com.rensarel.self_service.session.SessionManager;
import com.rensarel.self_service.session.SessionManagerFactory;
import com.rensarel.self_service.session.SessionStorage;
import com.rensarel.self_service.session.UserSession;
import com.rensarel.self_service.sticker.AppIndexingUpdateService;
import com.rensarel.self_service.sticker.AppIndexingUpdateService_MembersInjector;
import com.rensarel.self_service.sticker.StickerInstaller;
import com.rensarel.self_service.sticker.StickerInstallerFactory;
import com.rensarel.self_service.prefs.DynamicLinkTracker;
import com.rensarel.self_service.storage.DynamicLinkTrackerFactory;
import com.rensarel.self_service.prefs.PrefsStore;
import com.rensarel.self_service.prefs.PrefsStoreFactory;
import com.rensarel.self_service.ui.balance.BalanceActivity;
import com.rensarel.self_service.ui.balance.BalanceActivity_MembersInjector;
import com.rensarel.self_service.ui.balance.BalanceFragment;
import com.rensarel.self_service.ui.balance.BalanceFragment_MembersInjector;
import com.rensarel.self_service.ui.balance.BalancePresenter;
import com.rensarel.self_service.ui.balance.BalancePresenterFactory;
import com.rensarel.self_service.ui.balance.BalanceViewModel;
import com.rensarel.self_service.ui.balance.BalanceViewModelFactory;
import com.rensarel.self_service.ui.balance.autorecharge.AutomaticRechargeFragment;
import com.rensarel.self_service.ui.balance.autorecharge.AutomaticRechargePresenter;
import com.rensarel.self_service.ui.balance.autorecharge.AutomaticRechargePresenterFactory;
import com.rensarel.self_service.ui.balance.confirmation.ConfirmationViewModel;
import com.rensarel.self_service.ui.balance.confirmation.ConfirmationViewModelFactory;
import com.rensarel.self_service.ui.balance.confirmation.PurchaseConfirmedFragment;
import com.rensarel.self_service.ui.balance.creditcard.CreditCardFragment;
import com.rensarel.self_service.ui.balance.creditcard.CreditCardFragment_MembersInjector;
import com.rensarel.self_service.ui.balance.dibs.DibsPaymentFragment;
import com.rensarel.self_service.ui.balance.dibs.DibsPaymentFragment_MembersInjector;
import com.rensarel.self_service.ui.balance.dibs.DibsPaymentViewModel;
import com.rensarel.self_service.ui.balance.dibs.DibsPaymentViewModelFactory;
import com.rensarel.self_service.ui.balance.payment.PaymentChooseFragment;
import com.rensarel.self_service.ui.balance.paymentchoice.PaymentChooseViewModel;
import com.rensarel.self_service.ui.balance.paymentchoice.PaymentChooseViewModelFactory;
import com.rensarel.self_service.ui.dashboard.DashboardActivity;
import com.rensarel.self_service.ui.dashboard.DashboardActivity_MembersInjector;
import com.rensarel.self_service.ui.dashboard.DashboardPresenter;
import com.rensarel.self_service.ui.dashboard.DashboardPresenterFactory;
import com.rensarel.self_service.ui.group.GroupActivity;
import com.rensarel.self_service.ui.group.GroupActivity_MembersInjector;
import com.rensarel.self_service.ui.group.GroupFragment;
import com.rensarel.self_service.ui.group.GroupListViewModel;
import com.rensarel.self_service.ui.group.GroupListViewModelFactory;
import com.rensarel.self_service.ui.group.GroupViewModel;
import com.rensarel.self_service.ui.group.GroupViewModelFactory;
import com.rensarel.self_service.ui.login.auth.LoginAuthActivity;
import com.rensarel.self_service.ui.login.auth.LoginAuthFragment;
import com.rensarel.self_service.ui.login.auth.LoginAuthPresenter;
import com.rensarel.self_service.ui.login.auth.LoginAuthPresenterFactory;
import com.rensarel.self_service.ui.login.auth.LoginAuthViewModel;
import com.rensarel.self_service.ui.login.auth.LoginAuthViewModelFactory;
import com.rensarel.self_service.ui.login.auth.LoginCredentialsFragment;
import com.rensarel.self_service.ui.login.auth.LoginCredentialsViewModel;
import com.rensarel.self_service.ui.login.auth.LoginCredentialsViewModelFactory;
import com.rensarel.self_service.ui.login.auth.LoginEntryFragment;
import com.rensarel.self_service.ui.login.auth.LoginEntryViewModel;
import com.rensarel.self_service.ui.login.auth.LoginEntryViewModelFactory;
import com.rensarel.self_service.ui.login.config.FingerprintConfigFragment;
import com.rensarel.self_service.ui.login.config.LoginConfigActivity;
import com.rensarel.self_service.ui.login.config.LoginConfigActivity_MembersInjector;
import com.rensarel.self_service.ui.login.config.LoginConfigFragment;
import com.rensarel.self_service.ui.login.config.LoginConfigLoaderFragment;
import com.rensarel.self_service.ui.login.config.LoginConfigLoaderPresenter;
import com.rensarel.self_service.ui.login.config.LoginConfigLoaderPresenterFactory;
import com.rensarel.self_service.ui.login.config.LoginConfigViewModel;
import com.rensarel.self_service.ui.login.config.LoginConfigViewModelFactory;
import com.rensarel.self_service.ui.login.config.LoginFingerprintConfigPresenter;
import com.rensarel.self_service.ui.login.config.LoginFingerprintConfigPresenterFactory;
import com.rensarel.self_service.ui.login.config.SubscriptionCandidatesViewModel;
import com.rensarel.self_service.ui.login.config.SubscriptionCandidatesViewModelFactory;
import com.rensarel.self_service.ui.login.recover.RecoverCredentialsActivity;
import com.rensarel.self_service.ui.login.recover.RecoverCredentialsPresenter;
import com.rensarel.self_service.ui.login.recover.RecoverCredentialsPresenterFactory;
import com.rensarel.self_service.ui.login.recover.ResetPasswordChangeFragment;
import com.rensarel.self_service.ui.login.recover.ResetPasswordChangeViewModel;
import com.rensarel.self_service.ui.login.recover.ResetPasswordChangeViewModelFactory;
import com.rensarel.self_service.ui.login.recover.ResetPasswordConfirmFragment;
import com.rensarel.self_service.ui.login.recover.ResetPasswordConfirmPresenter;
import com.rensarel.self_service.ui.login.recover.ResetPasswordConfirmPresenterFactory;
import com.rensarel.self_service.ui.login.recover.ResetPasswordRequestFragment;
import com.rensarel.self_service.ui.login.recover.ResetPasswordRequestPresenter;
import com.rensarel.self_service.ui.login.recover.ResetPasswordRequestPresenterFactory;
import com.rensarel.self_service.ui.misc.AnonymousWebActivity;
import com.rensarel.self_service.ui.misc.AnonymousWebActivity_MembersInjector;
import com.rensarel.self_service.ui.misc.AnonymousWebFragment;
import com.rensarel.self_service.ui.misc.AnonymousWebFragment_MembersInjector;
import com.rensarel.self_service.ui.misc.PdfRenderActivity;
import com.rensarel.self_service.ui.misc.PdfRenderFragment;
import com.rensarel.self_service.ui.misc.PdfRenderFragmentViewModel;
import com.rensarel.self_service.ui.misc.PdfRenderFragmentViewModelFactory;
import com.rensarel.self_service.ui.misc.PdfRenderFragment_MembersInjector;
import com.rensarel.self_service.ui.misc.PdfRenderViewModel;
import com.rensarel.self_service.ui.misc.PdfRenderViewModelFactory;
import com.rensarel.self_service.ui.misc.WebActivity;
import com.rensarel.self_service.ui.misc.WebActivity_MembersInjector;
import com.rensarel.self_service.ui.misc.WebFragment;
import com.rensarel.self_service.ui.misc.WebFragmentViewModel;
import com.rensarel.self_service.ui.misc.WebFragmentViewModelFactory;
import com.rensarel.self_service.ui.misc.WebFragment_MembersInjector;
import com.rensarel.self_service.ui.misc.WebViewModel;
import com.rensarel.self_service.ui.misc.WebViewModelFactory;
import com.rensarel.self_service.ui.settings.AppSettingsFragment;
import com.rensarel.self_service.ui.settings.AppSettingsPresenter;
import com.rensarel.self_service.ui.settings.AppSettingsPresenterFactory;
import com.rensarel.self_service.ui.settings.LicensesFragment;
import com.rensarel.self_service.ui.settings.LogoutFragment;
import com.rensarel.self_service.ui.settings.LogoutPresenter;
import com.rensarel.self_service.ui.settings.LogoutPresenterFactory;
import com.rensarel.self_service.ui.settings.SettingsActivity;
import com.rensarel.self_service.ui.settings.SettingsActivity_MembersInjector;
import com.rensarel.self_service.ui.settings.SettingsPresenter;
import com.rensarel.self_service.ui.settings.SettingsPresenterFactory;
import com.rensarel.self_service.ui.settings.SettingsProfileFragment;
import com.rensarel.self_service.ui.settings.SettingsProfileFragment_MembersInjector;
import com.rensarel.self_service.ui.settings.SettingsProfilePresenter;
import com.rensarel.self_service.ui.settings.SettingsProfilePresenterFactory;
import com.rensarel.self_service.ui.settings.fieldedit.DropdownEditFragment;
import com.rensarel.self_service.ui.settings.fieldedit.EmailEditFragment;
import com.rensarel.self_service.ui.settings.fieldedit.EmailEditPresenter;
import com.rensarel.self_service.ui.settings.fieldedit.EmailEditPresenterFactory;
import com.rensarel.self_service.ui.settings.fieldedit.FieldEditFragment;
import com.rensarel.self_service.ui.settings.fieldedit.FieldEditPresenter;
import com.rensarel.self_service.ui.settings.fieldedit.FieldEditPresenterFactory;
import com.rensarel.self_service.ui.settings.fieldedit.PasswordEditFragment;
import com.rensarel.self_service.ui.settings.fieldedit.PasswordEditPresenter;
import com.rensarel.self_service.ui.settings.fieldedit.PasswordEditPresenterFactory;
import com.rensarel.self_service.ui.settings.fieldedit.PhoneEditFragment;
import com.rensarel.self_service.ui.settings.fieldedit.PhoneEditPresenter;
import com.rensarel.self_service.ui.settings.fieldedit.PhoneEditPresenterFactory;
import com.rensarel.self_service.ui.settings.fieldedit.SubscriptionEditPresenter;
import com.rensarel.self_service.ui.settings.fieldedit.SubscriptionEditPresenterFactory;
import com.rensarel.self_service.ui.splash.SplashActivity;
import com.rensarel.self_service.ui.splash.SplashActivity_MembersInjector;
import com.rensarel.self_service.ui.splash.SplashViewModel;
import com.rensarel.self_service.ui.splash.SplashViewModelFactory;
import com.rensarel.self_service.helpers.StringProvider;
import com.rensarel.self_service.helpers.StringProviderFactory;
import com.rensarel.self_service.util.crypto.KeyCipher;
import com.rensarel.self_service.ws.ApiModule;
import com.rensarel.self_service.ws.AuthenticationServiceApiFactory;
import com.rensarel.self_service.ws.CbbAuthenticationServiceApi;
import com.rensarel.self_service.ws.CbbServiceApi;
import com.rensarel.self_service.ws.ServiceApiFactory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import java.util.Map;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

import okhttp3.OkHttpClient;

import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

@Generated(comments = "https://dagger.dev", value = "dagger.internal.codegen.ComponentProcessor")
public final class AppComponentImpl implements AppComponent {
  private Provider<LoginAuthPresenter> loginAuthPresenterProvider;

  private Provider<ViewModelFactory<LoginAuthPresenter>> loginAuthPresenterFactoryProvider;

  private Provider<StartupTask> startupTaskProvider;

  private Provider<LoginCredentialsViewModel> loginCredentialsViewModelProvider;

  private Provider<ViewModelFactory<LoginCredentialsViewModel>> loginCredentialsViewModelFactoryProvider;

  private Provider<LoginAuthViewModel> loginAuthViewModelProvider;

  private Provider<ViewModelFactory<LoginAuthViewModel>> loginAuthViewModelFactoryProvider;

  private Provider<LoginEntryViewModel> loginEntryViewModelProvider;

  private Provider<ViewModelFactory<LoginEntryViewModel>> loginEntryViewModelFactoryProvider;

  private Provider<ViewModelFactory<RecoverCredentialsPresenter>> recoverCredentialsPresenterFactoryProvider;

  private Provider<ResetPasswordRequestPresenter> resetPasswordRequestPresenterProvider;

  private Provider<ViewModelFactory<ResetPasswordRequestPresenter>> resetPasswordRequestPresenterFactoryProvider;

  private Provider<ViewModelFactory<ResetPasswordConfirmPresenter>> resetPasswordConfirmPresenterFactoryProvider;

  private Provider<ResetPasswordChangeViewModel> resetPasswordChangeViewModelProvider;

  private Provider<ViewModelFactory<ResetPasswordChangeViewModel>> resetPasswordChangeViewModelFactoryProvider;

  private Provider<ViewModelFactory<WebViewModel>> anonymousWebViewModelFactoryProvider;

  private Provider<WebFragmentViewModel> anonymousWebFragmentViewModelProvider;

  private Provider<ViewModelFactory<WebFragmentViewModel>> anonymousWebFragmentViewModelFactoryProvider;

  private Provider<Application> application;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Gson> gsonProvider;

  private Provider<CbbAuthenticationServiceApi> cbbAuthenticationServiceApi;

  private Provider<DynamicLinkTracker> dynamicLinkTrackerProvider;

  private Provider<SessionManager> sessionManagerProvider;

  private Provider<Context> contextProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<KeyCipher> keyCipherProvider;

  private Provider<PrefsStore> prefsStoreProvider;

  private Provider<PopupManager> popupManagerProvider;

  private Provider<CustomerPageOpener> customerPageOpenerProvider;

  private Provider<StickerInstaller> stickerInstallerProvider;

  private Provider<SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;

  private Provider<LoginAuthActivitySubcomponent.Factory> loginAuthActivitySubcomponentFactoryProvider;

  private Provider<RecoverCredentialsActivitySubcomponent.Factory> recoverCredentialsActivitySubcomponentFactoryProvider;

  private Provider<AnonymousWebActivitySubcomponent.Factory> anonymousWebActivitySubcomponentFactoryProvider;

  private Provider<AppIndexingUpdateServiceSubcomponent.Factory> appIndexingUpdateServiceSubcomponentFactoryProvider;

  private Provider<AnalyticsTracker.Backend> analyticsBackendProvider;

  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  private Provider<StringProvider> stringProvider;

  private Provider<b.g.g.a.a_2> compatHelperProvider;

  private Provider<OkHttpClient> pdfHttpClientProvider;

  private Provider<ServiceRequirementsManager> serviceRequirementsManagerProvider;

  private Provider<SplashViewModel> splashViewModelProvider;

  private Provider<ViewModelFactory<SplashViewModel>> splashViewModelFactoryProvider;

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(androidInjectorFactories(), ImmutableMap.of());
  }

  @SuppressWarnings("unchecked")
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> androidInjectorFactories() {
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider, LoginAuthActivity.class, (Provider) loginAuthActivitySubcomponentFactoryProvider,
        RecoverCredentialsActivity.class, (Provider) recoverCredentialsActivitySubcomponentFactoryProvider, AnonymousWebActivity.class, (Provider) anonymousWebActivitySubcomponentFactoryProvider, AppIndexingUpdateService.class,
        (Provider) appIndexingUpdateServiceSubcomponentFactoryProvider);
  }

  private void initialize(final AppModule appModule, final ApiModule.AuthenticationModule authenticationModule,
      final Application applicationParam) {
    this.application = InstanceFactory.create(applicationParam);
    this.okHttpClientProvider = DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(appModule));
    this.gsonProvider = DoubleCheck.provider(AppModule_ProvideGsonFactory.create(appModule));
    this.cbbAuthenticationServiceApi = DoubleCheck.provider(AuthenticationServiceApiFactory.create(authenticationModule, okHttpClientProvider, gsonProvider));
    this.dynamicLinkTrackerProvider = DoubleCheck.provider(DynamicLinkTrackerFactory.create());
    this.sessionManagerProvider = DoubleCheck.provider(SessionManagerFactory.create(application, cbbAuthenticationServiceApi, dynamicLinkTrackerProvider));
    this.contextProvider = AppModule_ProvideContextFactory.create(appModule, application);
    this.sharedPreferencesProvider = AppModule_ProvideSharedPreferencesFactory.create(appModule, contextProvider);
    this.keyCipherProvider = DoubleCheck.provider(AppModule_ProvideKeyCipherFactory.create(appModule, contextProvider));
    this.prefsStoreProvider = DoubleCheck.provider(PrefsStoreFactory.create(sharedPreferencesProvider, keyCipherProvider, gsonProvider));
    this.popupManagerProvider = DoubleCheck.provider(PopupManagerFactory.create(contextProvider, prefsStoreProvider));
    this.customerPageOpenerProvider = DoubleCheck.provider(CustomerPageOpenerFactory.create(contextProvider, popupManagerProvider));
    this.stickerInstallerProvider = DoubleCheck.provider(StickerInstallerFactory.create(contextProvider, prefsStoreProvider));
    this.splashActivitySubcomponentFactoryProvider = new Provider<SplashActivitySubcomponent.Factory>() {
      @Override
      public SplashActivitySubcomponent.Factory get() {
        return new SplashActivitySubcomponentFactory();
      }
    };
    this.loginAuthActivitySubcomponentFactoryProvider = new Provider<LoginAuthActivitySubcomponent.Factory>() {
      @Override
      public LoginAuthActivitySubcomponent.Factory get() {
        return new LoginAuthActivitySubcomponentFactory();
      }
    };
    this.recoverCredentialsActivitySubcomponentFactoryProvider = new Provider<RecoverCredentialsActivitySubcomponent.Factory>() {
      @Override
      public RecoverCredentialsActivitySubcomponent.Factory get() {
        return new RecoverCredentialsActivitySubcomponentFactory();
      }
    };
    this.anonymousWebActivitySubcomponentFactoryProvider = new Provider<AnonymousWebActivitySubcomponent.Factory>() {
      @Override
      public AnonymousWebActivitySubcomponent.Factory get() {
        return new AnonymousWebActivitySubcomponentFactory();
      }
    };
    this.appIndexingUpdateServiceSubcomponentFactoryProvider = new Provider<AppIndexingUpdateServiceSubcomponent.Factory>() {
      @Override
      public AppIndexingUpdateServiceSubcomponent.Factory get() {
        return new AppIndexingUpdateServiceSubcomponentFactory();
      }
    };
    this.analyticsBackendProvider = DoubleCheck.provider(AppModule_ProvideAnalyticsBackendFactory.create(appModule, application));
    this.analyticsTrackerProvider = DoubleCheck.provider(AnalyticsTrackerFactory.create(sessionManagerProvider, dynamicLinkTrackerProvider, analyticsBackendProvider));
    this.stringProvider = DoubleCheck.provider(StringProviderFactory.create(contextProvider));
    this.compatHelperProvider = AppModule_ProvideCompatHelperFactory.create(appModule, contextProvider);
    this.pdfHttpClientProvider = DoubleCheck.provider(AppModule_ProvidePdfHttpClientFactory.create(appModule));
    this.serviceRequirementsManagerProvider = DoubleCheck.provider(ServiceRequirementsManagerFactory.create(cbbAuthenticationServiceApi, prefsStoreProvider));
    this.splashViewModelProvider = SplashViewModelFactory.create(sessionManagerProvider, serviceRequirementsManagerProvider, keyCipherProvider, prefsStoreProvider, contextProvider);
    this.splashViewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(splashViewModelProvider));
    this.loginAuthPresenterProvider = LoginAuthPresenterFactory.create(prefsStoreProvider, sessionManagerProvider, analyticsTrackerProvider);
    this.loginAuthPresenterFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(loginAuthPresenterProvider));
    this.startupTaskProvider = DoubleCheck.provider(StartupTaskFactory.create(contextProvider, popupManagerProvider));
    this.loginCredentialsViewModelProvider = LoginCredentialsViewModelFactory.create(sessionManagerProvider, popupManagerProvider, startupTaskProvider, analyticsTrackerProvider, stringProvider, prefsStoreProvider);
    this.loginCredentialsViewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(loginCredentialsViewModelProvider));
    this.loginAuthViewModelProvider = LoginAuthViewModelFactory.create(sessionManagerProvider, prefsStoreProvider, compatHelperProvider, startupTaskProvider, popupManagerProvider, analyticsTrackerProvider,
        stringProvider);
    this.loginAuthViewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(loginAuthViewModelProvider));
    this.loginEntryViewModelProvider = LoginEntryViewModelFactory.create(sessionManagerProvider);
    this.loginEntryViewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(loginEntryViewModelProvider));
    this.recoverCredentialsPresenterFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(RecoverCredentialsPresenterFactory.create()));
    this.resetPasswordRequestPresenterProvider = ResetPasswordRequestPresenterFactory.create(sessionManagerProvider, popupManagerProvider, stringProvider);
    this.resetPasswordRequestPresenterFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(resetPasswordRequestPresenterProvider));
    this.resetPasswordConfirmPresenterFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(ResetPasswordConfirmPresenterFactory.create()));
    this.resetPasswordChangeViewModelProvider = ResetPasswordChangeViewModelFactory.create(stringProvider, analyticsTrackerProvider, startupTaskProvider, sessionManagerProvider, popupManagerProvider);
    this.resetPasswordChangeViewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(resetPasswordChangeViewModelProvider));
    this.anonymousWebViewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(WebViewModelFactory.create()));
    this.anonymousWebFragmentViewModelProvider = WebFragmentViewModelFactory.create(sessionManagerProvider, popupManagerProvider);
    this.anonymousWebFragmentViewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(anonymousWebFragmentViewModelProvider));
  }

  private App injectApp(App instance) {
    App_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
    return instance;
  }

  @Override
  public void inject(App app) {
    injectApp(app);
  }

  @Override
  public PopupManager getMisc() {
    return popupManagerProvider.get();
  }

  @Override
  public SessionComponent.UserComponentBuilder getSessionBuilder() {
    return new SessionComponentBuilder();
  }

  @Override
  public PrefsStore getRepository() {
    return prefsStoreProvider.get();
  }

  @Override
  public SessionManager getSettingsStore() {
    return sessionManagerProvider.get();
  }

  private AppComponentImpl(AppModule appModule, ApiModule.AuthenticationModule authenticationModule,
      Application applicationParam) {
    initialize(appModule, authenticationModule, applicationParam);
  }

  private final class AppIndexingUpdateServiceSubcomponentImpl implements AppIndexingUpdateServiceSubcomponent {
    private AppIndexingUpdateService injectAppIndexingUpdateService(AppIndexingUpdateService service) {
      AppIndexingUpdateService_MembersInjector.injectStickerInstaller(service, AppComponentImpl.this.stickerInstallerProvider.get());
      return service;
    }

    @Override
    public void inject(AppIndexingUpdateService service) {
      injectAppIndexingUpdateService(service);
    }

    private AppIndexingUpdateServiceSubcomponentImpl(AppIndexingUpdateService service) {
    }
  }

  private final class AppIndexingUpdateServiceSubcomponentFactory implements AppIndexingUpdateServiceSubcomponent.Factory {
    @Override
    public AppIndexingUpdateServiceSubcomponent create(AppIndexingUpdateService service) {
      Preconditions.checkNotNull(service);
      return new AppIndexingUpdateServiceSubcomponentImpl(service);
    }
  }

  private final class AnonymousWebActivitySubcomponentImpl implements AnonymousWebActivitySubcomponent {
    private Provider<AnonymousWebFragmentSubcomponent.Factory> anonymousWebFragmentSubcomponentFactoryProvider;

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(androidInjectorFactories(), ImmutableMap.of());
    }

    @SuppressWarnings("unchecked")
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> androidInjectorFactories() {
      ImmutableMap.Builder<Class<?>, Provider<AndroidInjector.Factory<?>>> builder = ImmutableMap.builderWithExpectedSize(6);
      builder.put(SplashActivity.class, (Provider) AppComponentImpl.this.splashActivitySubcomponentFactoryProvider);
      builder.put(LoginAuthActivity.class, (Provider) AppComponentImpl.this.loginAuthActivitySubcomponentFactoryProvider);
      builder.put(RecoverCredentialsActivity.class, (Provider) AppComponentImpl.this.recoverCredentialsActivitySubcomponentFactoryProvider);
      builder.put(AnonymousWebActivity.class, (Provider) AppComponentImpl.this.anonymousWebActivitySubcomponentFactoryProvider);
      builder.put(AppIndexingUpdateService.class, (Provider) AppComponentImpl.this.appIndexingUpdateServiceSubcomponentFactoryProvider);
      builder.put(AnonymousWebFragment.class, (Provider) anonymousWebFragmentSubcomponentFactoryProvider);
      return builder.build();
    }

    private void initialize(AnonymousWebActivity activity) {
      this.anonymousWebFragmentSubcomponentFactoryProvider = new Provider<AnonymousWebFragmentSubcomponent.Factory>() {
        @Override
        public AnonymousWebFragmentSubcomponent.Factory get() {
          return new AnonymousWebFragmentSubcomponentFactory();
        }
      };
    }

    private AnonymousWebActivity injectAnonymousWebActivity(AnonymousWebActivity activity) {
      BaseActivity_MembersInjector.injectViewModelFactory(activity, AppComponentImpl.this.anonymousWebViewModelFactoryProvider.get());
      BaseActivity_MembersInjector.injectAndroidInjector(activity, dispatchingAndroidInjector());
      AnonymousWebActivity_MembersInjector.injectAnalyticsTracker(activity, AppComponentImpl.this.analyticsTrackerProvider.get());
      return activity;
    }

    @Override
    public void inject(AnonymousWebActivity activity) {
      injectAnonymousWebActivity(activity);
    }

    private AnonymousWebActivitySubcomponentImpl(AnonymousWebActivity activity) {
      initialize(activity);
    }

    private final class AnonymousWebFragmentSubcomponentImpl implements AnonymousWebFragmentSubcomponent {
      private AnonymousWebFragment injectAnonymousWebFragment(AnonymousWebFragment fragment) {
        BaseFragment_MembersInjector.injectViewModelFactory(fragment, AppComponentImpl.this.anonymousWebFragmentViewModelFactoryProvider.get());
        BaseFragment_MembersInjector.injectAnalyticsTracker(fragment, AppComponentImpl.this.analyticsTrackerProvider.get());
        AnonymousWebFragment_MembersInjector.injectPopupManager(fragment, AppComponentImpl.this.popupManagerProvider.get());
        return fragment;
      }

      @Override
      public void inject(AnonymousWebFragment fragment) {
        injectAnonymousWebFragment(fragment);
      }

      private AnonymousWebFragmentSubcomponentImpl(AnonymousWebFragment fragment) {
      }
    }

    private final class AnonymousWebFragmentSubcomponentFactory implements AnonymousWebFragmentSubcomponent.Factory {
      @Override
      public AnonymousWebFragmentSubcomponent create(AnonymousWebFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new AnonymousWebFragmentSubcomponentImpl(fragment);
      }
    }
  }

  private final class AnonymousWebActivitySubcomponentFactory implements AnonymousWebActivitySubcomponent.Factory {
    @Override
    public AnonymousWebActivitySubcomponent create(AnonymousWebActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AnonymousWebActivitySubcomponentImpl(activity);
    }
  }

  private final class RecoverCredentialsActivitySubcomponentImpl implements RecoverCredentialsActivitySubcomponent {
    private Provider<ResetPasswordRequestFragmentSubcomponent.Factory> resetPasswordRequestFragmentSubcomponentFactoryProvider;

    private Provider<ResetPasswordConfirmFragmentSubcomponent.Factory> resetPasswordConfirmFragmentSubcomponentFactoryProvider;

    private Provider<ResetPasswordChangeFragmentSubcomponent.Factory> resetPasswordChangeFragmentSubcomponentFactoryProvider;

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(androidInjectorFactories(), ImmutableMap.of());
    }

    @SuppressWarnings("unchecked")
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> androidInjectorFactories() {
      ImmutableMap.Builder<Class<?>, Provider<AndroidInjector.Factory<?>>> builder = ImmutableMap.builderWithExpectedSize(8);
      builder.put(SplashActivity.class, (Provider) AppComponentImpl.this.splashActivitySubcomponentFactoryProvider);
      builder.put(LoginAuthActivity.class, (Provider) AppComponentImpl.this.loginAuthActivitySubcomponentFactoryProvider);
      builder.put(RecoverCredentialsActivity.class, (Provider) AppComponentImpl.this.recoverCredentialsActivitySubcomponentFactoryProvider);
      builder.put(AnonymousWebActivity.class, (Provider) AppComponentImpl.this.anonymousWebActivitySubcomponentFactoryProvider);
      builder.put(AppIndexingUpdateService.class, (Provider) AppComponentImpl.this.appIndexingUpdateServiceSubcomponentFactoryProvider);
      builder.put(ResetPasswordRequestFragment.class, (Provider) resetPasswordRequestFragmentSubcomponentFactoryProvider);
      builder.put(ResetPasswordConfirmFragment.class, (Provider) resetPasswordConfirmFragmentSubcomponentFactoryProvider);
      builder.put(ResetPasswordChangeFragment.class, (Provider) resetPasswordChangeFragmentSubcomponentFactoryProvider);
      return builder.build();
    }

    private void initialize(RecoverCredentialsActivity activity) {
      this.resetPasswordRequestFragmentSubcomponentFactoryProvider = new Provider<ResetPasswordRequestFragmentSubcomponent.Factory>() {
        @Override
        public ResetPasswordRequestFragmentSubcomponent.Factory get() {
          return new ResetPasswordRequestFragmentSubcomponentFactory();
        }
      };
      this.resetPasswordConfirmFragmentSubcomponentFactoryProvider = new Provider<ResetPasswordConfirmFragmentSubcomponent.Factory>() {
        @Override
        public ResetPasswordConfirmFragmentSubcomponent.Factory get() {
          return new ResetPasswordConfirmFragmentSubcomponentFactory();
        }
      };
      this.resetPasswordChangeFragmentSubcomponentFactoryProvider = new Provider<ResetPasswordChangeFragmentSubcomponent.Factory>() {
        @Override
        public ResetPasswordChangeFragmentSubcomponent.Factory get() {
          return new ResetPasswordChangeFragmentSubcomponentFactory();
        }
      };
    }

    private RecoverCredentialsActivity injectRecoverCredentialsActivity(RecoverCredentialsActivity activity) {
      BaseActivity_MembersInjector.injectViewModelFactory(activity, AppComponentImpl.this.recoverCredentialsPresenterFactoryProvider.get());
      BaseActivity_MembersInjector.injectAndroidInjector(activity, dispatchingAndroidInjector());
      return activity;
    }

    @Override
    public void inject(RecoverCredentialsActivity activity) {
      injectRecoverCredentialsActivity(activity);
    }

    private RecoverCredentialsActivitySubcomponentImpl(RecoverCredentialsActivity activity) {
      initialize(activity);
    }

    private final class ResetPasswordChangeFragmentSubcomponentImpl implements ResetPasswordChangeFragmentSubcomponent {
      private ResetPasswordChangeFragment injectResetPasswordChangeFragment(ResetPasswordChangeFragment fragment) {
        BaseFragment_MembersInjector.injectViewModelFactory(fragment, AppComponentImpl.this.resetPasswordChangeViewModelFactoryProvider.get());
        BaseFragment_MembersInjector.injectAnalyticsTracker(fragment, AppComponentImpl.this.analyticsTrackerProvider.get());
        return fragment;
      }

      @Override
      public void inject(ResetPasswordChangeFragment fragment) {
        injectResetPasswordChangeFragment(fragment);
      }

      private ResetPasswordChangeFragmentSubcomponentImpl(ResetPasswordChangeFragment fragment) {
      }
    }

    private final class ResetPasswordChangeFragmentSubcomponentFactory implements ResetPasswordChangeFragmentSubcomponent.Factory {
      @Override
      public ResetPasswordChangeFragmentSubcomponent create(ResetPasswordChangeFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ResetPasswordChangeFragmentSubcomponentImpl(fragment);
      }
    }

    private final class ResetPasswordConfirmFragmentSubcomponentImpl implements ResetPasswordConfirmFragmentSubcomponent {
      private ResetPasswordConfirmFragment injectResetPasswordConfirmFragment(ResetPasswordConfirmFragment fragment) {
        BaseFragment_MembersInjector.injectViewModelFactory(fragment, AppComponentImpl.this.resetPasswordConfirmPresenterFactoryProvider.get());
        BaseFragment_MembersInjector.injectAnalyticsTracker(fragment, AppComponentImpl.this.analyticsTrackerProvider.get());
        return fragment;
      }

      @Override
      public void inject(ResetPasswordConfirmFragment fragment) {
        injectResetPasswordConfirmFragment(fragment);
      }

      private ResetPasswordConfirmFragmentSubcomponentImpl(ResetPasswordConfirmFragment fragment) {
      }
    }

    private final class ResetPasswordConfirmFragmentSubcomponentFactory implements ResetPasswordConfirmFragmentSubcomponent.Factory {
      @Override
      public ResetPasswordConfirmFragmentSubcomponent create(ResetPasswordConfirmFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ResetPasswordConfirmFragmentSubcomponentImpl(fragment);
      }
    }

    private final class ResetPasswordRequestFragmentSubcomponentImpl implements ResetPasswordRequestFragmentSubcomponent {
      private ResetPasswordRequestFragment injectResetPasswordRequestFragment(ResetPasswordRequestFragment fragment) {
        BaseFragment_MembersInjector.injectViewModelFactory(fragment, AppComponentImpl.this.resetPasswordRequestPresenterFactoryProvider.get());
        BaseFragment_MembersInjector.injectAnalyticsTracker(fragment, AppComponentImpl.this.analyticsTrackerProvider.get());
        return fragment;
      }

      @Override
      public void inject(ResetPasswordRequestFragment fragment) {
        injectResetPasswordRequestFragment(fragment);
      }

      private ResetPasswordRequestFragmentSubcomponentImpl(ResetPasswordRequestFragment fragment) {
      }
    }

    private final class ResetPasswordRequestFragmentSubcomponentFactory implements ResetPasswordRequestFragmentSubcomponent.Factory {
      @Override
      public ResetPasswordRequestFragmentSubcomponent create(ResetPasswordRequestFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ResetPasswordRequestFragmentSubcomponentImpl(fragment);
      }
    }
  }

  private final class RecoverCredentialsActivitySubcomponentFactory implements RecoverCredentialsActivitySubcomponent.Factory {
    @Override
    public RecoverCredentialsActivitySubcomponent create(RecoverCredentialsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new RecoverCredentialsActivitySubcomponentImpl(activity);
    }
  }

  private final class LoginAuthActivitySubcomponentImpl implements LoginAuthActivitySubcomponent {
    private Provider<LoginCredentialsFragmentSubcomponent.Factory> loginCredentialsFragmentSubcomponentFactoryProvider;

    private Provider<LoginAuthFragmentSubcomponent.Factory> loginAuthFragmentSubcomponentFactoryProvider;

    private Provider<LoginEntryFragmentSubcomponent.Factory> loginEntryFragmentSubcomponentFactoryProvider;

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(androidInjectorFactories(), ImmutableMap.of());
    }

    @SuppressWarnings("unchecked")
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> androidInjectorFactories() {
      ImmutableMap.Builder<Class<?>, Provider<AndroidInjector.Factory<?>>> builder = ImmutableMap.builderWithExpectedSize(8);
      builder.put(SplashActivity.class, (Provider) AppComponentImpl.this.splashActivitySubcomponentFactoryProvider);
      builder.put(LoginAuthActivity.class, (Provider) AppComponentImpl.this.loginAuthActivitySubcomponentFactoryProvider);
      builder.put(RecoverCredentialsActivity.class, (Provider) AppComponentImpl.this.recoverCredentialsActivitySubcomponentFactoryProvider);
      builder.put(AnonymousWebActivity.class, (Provider) AppComponentImpl.this.anonymousWebActivitySubcomponentFactoryProvider);
      builder.put(AppIndexingUpdateService.class, (Provider) AppComponentImpl.this.appIndexingUpdateServiceSubcomponentFactoryProvider);
      builder.put(LoginCredentialsFragment.class, (Provider) loginCredentialsFragmentSubcomponentFactoryProvider);
      builder.put(LoginAuthFragment.class, (Provider) loginAuthFragmentSubcomponentFactoryProvider);
      builder.put(LoginEntryFragment.class, (Provider) loginEntryFragmentSubcomponentFactoryProvider);
      return builder.build();
    }

    private void initialize(LoginAuthActivity activity) {
      this.loginCredentialsFragmentSubcomponentFactoryProvider = new Provider<LoginCredentialsFragmentSubcomponent.Factory>() {
        @Override
        public LoginCredentialsFragmentSubcomponent.Factory get() {
          return new LoginCredentialsFragmentSubcomponentFactory();
        }
      };
      this.loginAuthFragmentSubcomponentFactoryProvider = new Provider<LoginAuthFragmentSubcomponent.Factory>() {
        @Override
        public LoginAuthFragmentSubcomponent.Factory get() {
          return new LoginAuthFragmentSubcomponentFactory();
        }
      };
      this.loginEntryFragmentSubcomponentFactoryProvider = new Provider<LoginEntryFragmentSubcomponent.Factory>() {
        @Override
        public LoginEntryFragmentSubcomponent.Factory get() {
          return new LoginEntryFragmentSubcomponentFactory();
        }
      };
    }

    private LoginAuthActivity injectLoginAuthActivity(LoginAuthActivity activity) {
      BaseActivity_MembersInjector.injectViewModelFactory(activity, AppComponentImpl.this.loginAuthPresenterFactoryProvider.get());
      BaseActivity_MembersInjector.injectAndroidInjector(activity, dispatchingAndroidInjector());
      return activity;
    }

    @Override
    public void inject(LoginAuthActivity activity) {
      injectLoginAuthActivity(activity);
    }

    private LoginAuthActivitySubcomponentImpl(LoginAuthActivity activity) {
      initialize(activity);
    }

    private final class LoginEntryFragmentSubcomponentImpl implements LoginEntryFragmentSubcomponent {
      private LoginEntryFragment injectLoginEntryFragment(LoginEntryFragment fragment) {
        BaseFragment_MembersInjector.injectViewModelFactory(fragment, AppComponentImpl.this.loginEntryViewModelFactoryProvider.get());
        BaseFragment_MembersInjector.injectAnalyticsTracker(fragment, AppComponentImpl.this.analyticsTrackerProvider.get());
        return fragment;
      }

      @Override
      public void inject(LoginEntryFragment fragment) {
        injectLoginEntryFragment(fragment);
      }

      private LoginEntryFragmentSubcomponentImpl(LoginEntryFragment fragment) {
      }
    }

    private final class LoginEntryFragmentSubcomponentFactory implements LoginEntryFragmentSubcomponent.Factory {
      @Override
      public LoginEntryFragmentSubcomponent create(LoginEntryFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new LoginEntryFragmentSubcomponentImpl(fragment);
      }
    }

    private final class LoginAuthFragmentSubcomponentImpl implements LoginAuthFragmentSubcomponent {
      private LoginAuthFragment injectLoginAuthFragment(LoginAuthFragment fragment) {
        BaseFragment_MembersInjector.injectViewModelFactory(fragment, AppComponentImpl.this.loginAuthViewModelFactoryProvider.get());
        BaseFragment_MembersInjector.injectAnalyticsTracker(fragment, AppComponentImpl.this.analyticsTrackerProvider.get());
        return fragment;
      }

      @Override
      public void inject(LoginAuthFragment fragment) {
        injectLoginAuthFragment(fragment);
      }

      private LoginAuthFragmentSubcomponentImpl(LoginAuthFragment fragment) {
      }
    }

    private final class LoginAuthFragmentSubcomponentFactory implements LoginAuthFragmentSubcomponent.Factory {
      @Override
      public LoginAuthFragmentSubcomponent create(LoginAuthFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new LoginAuthFragmentSubcomponentImpl(fragment);
      }
    }

    private final class LoginCredentialsFragmentSubcomponentImpl implements LoginCredentialsFragmentSubcomponent {
      private LoginCredentialsFragment injectLoginCredentialsFragment(LoginCredentialsFragment fragment) {
        BaseFragment_MembersInjector.injectViewModelFactory(fragment, AppComponentImpl.this.loginCredentialsViewModelFactoryProvider.get());
        BaseFragment_MembersInjector.injectAnalyticsTracker(fragment, AppComponentImpl.this.analyticsTrackerProvider.get());
        return fragment;
      }

      @Override
      public void inject(LoginCredentialsFragment fragment) {
        injectLoginCredentialsFragment(fragment);
      }

      private LoginCredentialsFragmentSubcomponentImpl(LoginCredentialsFragment fragment) {
      }
    }

    private final class LoginCredentialsFragmentSubcomponentFactory implements LoginCredentialsFragmentSubcomponent.Factory {
      @Override
      public LoginCredentialsFragmentSubcomponent create(LoginCredentialsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new LoginCredentialsFragmentSubcomponentImpl(fragment);
      }
    }
  }

  private final class LoginAuthActivitySubcomponentFactory implements LoginAuthActivitySubcomponent.Factory {
    @Override
    public LoginAuthActivitySubcomponent create(LoginAuthActivity activity) {
      Preconditions.checkNotNull(activity);
      return new LoginAuthActivitySubcomponentImpl(activity);
    }
  }

  private final class SplashActivitySubcomponentImpl implements SplashActivitySubcomponent {
    private SplashActivity injectSplashActivity(SplashActivity activity) {
      BaseActivity_MembersInjector.injectViewModelFactory(activity, AppComponentImpl.this.splashViewModelFactoryProvider.get());
      BaseActivity_MembersInjector.injectAndroidInjector(activity, AppComponentImpl.this.dispatchingAndroidInjector());
      SplashActivity_MembersInjector.injectDynamicLinkTracker(activity, AppComponentImpl.this.dynamicLinkTrackerProvider.get());
      SplashActivity_MembersInjector.injectAnalyticsTracker(activity, AppComponentImpl.this.analyticsTrackerProvider.get());
      return activity;
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    private SplashActivitySubcomponentImpl(SplashActivity activity) {
    }
  }

  private final class SplashActivitySubcomponentFactory implements SplashActivitySubcomponent.Factory {
    @Override
    public SplashActivitySubcomponent create(SplashActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SplashActivitySubcomponentImpl(activity);
    }
  }

  private final class SessionComponentImpl implements SessionComponent {
    private final UserSession userSession;

    private Provider<UserSession> userSessionProvider;

    private Provider<CbbServiceApi> serviceApiProvider;

    private Provider<SessionStorage> sessionStorageProvider;

    private Provider<SubscriptionRepository> subscriptionRepositoryProvider;

    private Provider<ProfileRepository> profileRepositoryProvider;

    private Provider<WebActivitySubcomponent.Factory> webActivitySubcomponentFactoryProvider;

    private Provider<LoginConfigActivitySubcomponent.Factory> loginConfigActivitySubcomponentFactoryProvider;

    private Provider<PdfRenderActivitySubcomponent.Factory> pdfRenderActivitySubcomponentFactoryProvider;

    private Provider<SettingsActivitySubcomponent.Factory> settingsActivitySubcomponentFactoryProvider;

    private Provider<GroupActivitySubcomponent.Factory> groupActivitySubcomponentFactoryProvider;

    private Provider<DashboardActivitySubcomponent.Factory> dashboardActivitySubcomponentFactoryProvider;

    private Provider<BalanceActivitySubcomponent.Factory> balanceActivitySubcomponentFactoryProvider;

    private Provider<SessionViewModelFactory<WebViewModel>> webViewModelFactoryProvider;

    private Provider<WebFragmentViewModel> webFragmentViewModelProvider;

    private Provider<SessionViewModelFactory<WebFragmentViewModel>> webFragmentViewModelFactoryProvider;

    private Provider<LoginConfigViewModel> loginConfigViewModelProvider;

    private Provider<SessionViewModelFactory<LoginConfigViewModel>> loginConfigViewModelFactoryProvider;

    private Provider<LoginFingerprintConfigPresenter> loginFingerprintConfigPresenterProvider;

    private Provider<SessionViewModelFactory<LoginFingerprintConfigPresenter>> loginFingerprintConfigPresenterFactoryProvider;

    private Provider<AccountRepository> accountRepositoryProvider;

    private Provider<SmartTextRepository> smartTextRepositoryProvider;

    private Provider<PaymentRepository> paymentRepositoryProvider;

    private Provider<SubscriptionSelector> subscriptionSelectorProvider;

    private Provider<SubscriptionCandidatesViewModel> subscriptionCandidatesViewModelProvider;

    private Provider<SessionViewModelFactory<SubscriptionCandidatesViewModel>> subscriptionCandidatesViewModelFactoryProvider;

    private Provider<LoginConfigLoaderPresenter> loginConfigLoaderPresenterProvider;

    private Provider<SessionViewModelFactory<LoginConfigLoaderPresenter>> loginConfigLoaderPresenterFactoryProvider;

    private Provider<SessionViewModelFactory<PdfRenderViewModel>> pdfRenderViewModelFactoryProvider;

    private Provider<SessionViewModelFactory<PdfRenderFragmentViewModel>> pdfRenderFragmentViewModelFactoryProvider;

    private Provider<SessionViewModelFactory<SettingsPresenter>> settingsPresenterFactoryProvider;

    private Provider<EmailEditPresenter> emailEditPresenterProvider;

    private Provider<SessionViewModelFactory<EmailEditPresenter>> emailEditPresenterFactoryProvider;

    private Provider<PhoneEditPresenter> phoneEditPresenterProvider;

    private Provider<SessionViewModelFactory<PhoneEditPresenter>> phoneEditPresenterFactoryProvider;

    private Provider<FieldEditPresenter> fieldEditPresenterProvider;

    private Provider<SessionViewModelFactory<FieldEditPresenter>> fieldEditPresenterFactoryProvider;

    private Provider<PasswordEditPresenter> passwordEditPresenterProvider;

    private Provider<SessionViewModelFactory<PasswordEditPresenter>> passwordEditPresenterFactoryProvider;

    private Provider<SubscriptionEditPresenter> subscriptionEditPresenterProvider;

    private Provider<SessionViewModelFactory<SubscriptionEditPresenter>> subscriptionEditPresenterFactoryProvider;

    private Provider<AppSettingsPresenter> appSettingsPresenterProvider;

    private Provider<SessionViewModelFactory<AppSettingsPresenter>> appSettingsPresenterFactoryProvider;

    private Provider<LogoutPresenter> logoutPresenterProvider;

    private Provider<SessionViewModelFactory<LogoutPresenter>> logoutPresenterFactoryProvider;

    private Provider<SettingsProfilePresenter> settingsProfilePresenterProvider;

    private Provider<SessionViewModelFactory<SettingsProfilePresenter>> settingsProfilePresenterFactoryProvider;

    private Provider<GroupViewModel> groupViewModelProvider;

    private Provider<SessionViewModelFactory<GroupViewModel>> groupViewModelFactoryProvider;

    private Provider<GroupListViewModel> groupListViewModelProvider;

    private Provider<SessionViewModelFactory<GroupListViewModel>> groupListViewModelFactoryProvider;

    private Provider<NotificationRepository> notificationRepositoryProvider;

    private Provider<DashboardPresenter> dashboardPresenterProvider;

    private Provider<SessionViewModelFactory<DashboardPresenter>> dashboardPresenterFactoryProvider;

    private Provider<SessionViewModelFactory<BalancePresenter>> balancePresenterFactoryProvider;

    private Provider<BalanceViewModel> balanceViewModelProvider;

    private Provider<SessionViewModelFactory<BalanceViewModel>> balanceViewModelFactoryProvider;

    private Provider<PaymentChooseViewModel> paymentChooseViewModelProvider;

    private Provider<SessionViewModelFactory<PaymentChooseViewModel>> paymentChooseViewModelFactoryProvider;

    private Provider<SessionViewModelFactory<ConfirmationViewModel>> confirmationViewModelFactoryProvider;

    private Provider<DibsPaymentViewModel> dibsPaymentViewModelProvider;

    private Provider<SessionViewModelFactory<DibsPaymentViewModel>> dibsPaymentViewModelFactoryProvider;

    private Provider<AutomaticRechargePresenter> automaticRechargePresenterProvider;

    private Provider<SessionViewModelFactory<AutomaticRechargePresenter>> automaticRechargePresenterFactoryProvider;

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(androidInjectorFactories(), ImmutableMap.of());
    }

    @SuppressWarnings("unchecked")
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> androidInjectorFactories() {
      ImmutableMap.Builder<Class<?>, Provider<AndroidInjector.Factory<?>>> builder = ImmutableMap.builderWithExpectedSize(12);
      builder.put(SplashActivity.class, (Provider) AppComponentImpl.this.splashActivitySubcomponentFactoryProvider);
      builder.put(LoginAuthActivity.class, (Provider) AppComponentImpl.this.loginAuthActivitySubcomponentFactoryProvider);
      builder.put(RecoverCredentialsActivity.class, (Provider) AppComponentImpl.this.recoverCredentialsActivitySubcomponentFactoryProvider);
      builder.put(AnonymousWebActivity.class, (Provider) AppComponentImpl.this.anonymousWebActivitySubcomponentFactoryProvider);
      builder.put(AppIndexingUpdateService.class, (Provider) AppComponentImpl.this.appIndexingUpdateServiceSubcomponentFactoryProvider);
      builder.put(WebActivity.class, (Provider) webActivitySubcomponentFactoryProvider);
      builder.put(LoginConfigActivity.class, (Provider) loginConfigActivitySubcomponentFactoryProvider);
      builder.put(PdfRenderActivity.class, (Provider) pdfRenderActivitySubcomponentFactoryProvider);
      builder.put(SettingsActivity.class, (Provider) settingsActivitySubcomponentFactoryProvider);
      builder.put(GroupActivity.class, (Provider) groupActivitySubcomponentFactoryProvider);
      builder.put(DashboardActivity.class, (Provider) dashboardActivitySubcomponentFactoryProvider);
      builder.put(BalanceActivity.class, (Provider) balanceActivitySubcomponentFactoryProvider);
      return builder.build();
    }

    private void initialize(SessionModule sessionModule, ApiModule.ServiceModule serviceModule, UserSession userSessionParam) {
      this.userSessionProvider = InstanceFactory.create(userSessionParam);
      this.serviceApiProvider = DoubleCheck.provider(ServiceApiFactory.create(serviceModule, AppComponentImpl.this.contextProvider, AppComponentImpl.this.okHttpClientProvider, AppComponentImpl.this.gsonProvider, userSessionProvider));
      this.sessionStorageProvider = DoubleCheck.provider(SessionModule_ProvideSessionStorageFactory.create(sessionModule, userSessionProvider, AppComponentImpl.this.prefsStoreProvider));
      this.subscriptionRepositoryProvider = DoubleCheck.provider(SubscriptionRepositoryFactory.create(serviceApiProvider, sessionStorageProvider));
      this.profileRepositoryProvider = DoubleCheck.provider(ProfileRepositoryFactory.create(serviceApiProvider, AppComponentImpl.this.prefsStoreProvider, subscriptionRepositoryProvider));
      this.webActivitySubcomponentFactoryProvider = new Provider<WebActivitySubcomponent.Factory>() {
        @Override
        public WebActivitySubcomponent.Factory get() {
          return new WebActivitySubcomponentFactory();
        }
      };
      this.loginConfigActivitySubcomponentFactoryProvider = new Provider<LoginConfigActivitySubcomponent.Factory>() {
        @Override
        public LoginConfigActivitySubcomponent.Factory get() {
          return new LoginConfigActivitySubcomponentFactory();
        }
      };
      this.pdfRenderActivitySubcomponentFactoryProvider = new Provider<PdfRenderActivitySubcomponent.Factory>() {
        @Override
        public PdfRenderActivitySubcomponent.Factory get() {
          return new PdfRenderActivitySubcomponentFactory();
        }
      };
      this.settingsActivitySubcomponentFactoryProvider = new Provider<SettingsActivitySubcomponent.Factory>() {
        @Override
        public SettingsActivitySubcomponent.Factory get() {
          return new SettingsActivitySubcomponentFactory();
        }
      };
      this.groupActivitySubcomponentFactoryProvider = new Provider<GroupActivitySubcomponent.Factory>() {
        @Override
        public GroupActivitySubcomponent.Factory get() {
          return new GroupActivitySubcomponentFactory();
        }
      };
      this.dashboardActivitySubcomponentFactoryProvider = new Provider<DashboardActivitySubcomponent.Factory>() {
        @Override
        public DashboardActivitySubcomponent.Factory get() {
          return new DashboardActivitySubcomponentFactory();
        }
      };
      this.balanceActivitySubcomponentFactoryProvider = new Provider<BalanceActivitySubcomponent.Factory>() {
        @Override
        public BalanceActivitySubcomponent.Factory get() {
          return new BalanceActivitySubcomponentFactory();
        }
      };
      this.webViewModelFactoryProvider = DoubleCheck.provider(SessionViewModelFactory_Factory.create(WebViewModelFactory.create()));
      this.webFragmentViewModelProvider = WebFragmentViewModelFactory.create(AppComponentImpl.this.sessionManagerProvider, AppComponentImpl.this.popupManagerProvider);
      this.webFragmentViewModelFactoryProvider = DoubleCheck.provider(SessionViewModelFactory_Factory.create(webFragmentViewModelProvider));
      this.loginConfigViewModelProvider = LoginConfigViewModelFactory.create(AppComponentImpl.this.sessionManagerProvider, AppComponentImpl.this.popupManagerProvider);
      this.loginConfigViewModelFactoryProvider = DoubleCheck.provider(SessionViewModelFactory_Factory.create(loginConfigViewModelProvider));
      this.loginFingerprintConfigPresenterProvider = LoginFingerprintConfigPresenterFactory.create(AppComponentImpl.this.prefsStoreProvider, userSessionProvider, AppComponentImpl.this.analyticsTrackerProvider);
      this.loginFingerprintConfigPresenterFactoryProvider = DoubleCheck.provider(SessionViewModelFactory_Factory.create(loginFingerprintConfigPresenterProvider));
      this.accountRepositoryProvider = DoubleCheck.provider(AccountRepositoryFactory.create(serviceApiProvider, userSessionProvider, subscriptionRepositoryProvider));
      this.smartTextRepositoryProvider = DoubleCheck.provider(SmartTextRepositoryFactory.create(serviceApiProvider));
      this.paymentRepositoryProvider = DoubleCheck.provider(PaymentRepositoryFactory.create(serviceApiProvider));
      this.subscriptionSelectorProvider = DoubleCheck.provider(SubscriptionSelectorFactory.create(subscriptionRepositoryProvider, accountRepositoryProvider, profileRepositoryProvider, smartTextRepositoryProvider,
          AppComponentImpl.this.popupManagerProvider, sessionStorageProvider, AppComponentImpl.this.prefsStoreProvider, AppComponentImpl.this.contextProvider, paymentRepositoryProvider, AppComponentImpl.this.stringProvider));
      this.subscriptionCandidatesViewModelProvider = SubscriptionCandidatesViewModelFactory.create(subscriptionSelectorProvider, userSessionProvider, AppComponentImpl.this.compatHelperProvider,
          AppComponentImpl.this.sessionManagerProvider, subscriptionRepositoryProvider, profileRepositoryProvider, AppComponentImpl.this.popupManagerProvider, AppComponentImpl.this.prefsStoreProvider);
      this.subscriptionCandidatesViewModelFactoryProvider = DoubleCheck.provider(SessionViewModelFactory_Factory.create(subscriptionCandidatesViewModelProvider));
      this.loginConfigLoaderPresenterProvider = LoginConfigLoaderPresenterFactory.create(AppComponentImpl.this.prefsStoreProvider, AppComponentImpl.this.compatHelperProvider, profileRepositoryProvider,
          subscriptionRepositoryProvider, AppComponentImpl.this.popupManagerProvider, userSessionProvider, AppComponentImpl.this.analyticsTrackerProvider, AppComponentImpl.this.stringProvider);
      this.loginConfigLoaderPresenterFactoryProvider = DoubleCheck.provider(SessionViewModelFactory_Factory.create(loginConfigLoaderPresenterProvider));
      this.pdfRenderViewModelFactoryProvider = DoubleCheck.provider(SessionViewModelFactory_Factory.create(PdfRenderViewModelFactory.create()));
      this.pdfRenderFragmentViewModelFactoryProvider = DoubleCheck.provider(SessionViewModelFactory_Factory.create(PdfRenderFragmentViewModelFactory.create()));
      this.settingsPresenterFactoryProvider = DoubleCheck.provider(SessionViewModelFactory_Factory.create(SettingsPresenterFactory.create()));
      this.emailEditPresenterProvider = EmailEditPresenterFactory.create(profileRepositoryProvider, AppComponentImpl.this.popupManagerProvider,
          AppComponentImpl.this.analyticsTrackerProvider, AppComponentImpl.this.stringProvider);
      this.emailEditPresenterFactoryProvider = DoubleCheck.provider(SessionViewModelFactory_Factory.create(emailEditPresenterProvider));
      this.phoneEditPresenterProvider = PhoneEditPresenterFactory.create(profileRepositoryProvider, AppComponentImpl.this.popupManagerProvider,
          AppComponentImpl.this.analyticsTrackerProvider, AppComponentImpl.this.stringProvider, subscriptionRepositoryProvider);
      this.phoneEditPresenterFactoryProvider = DoubleCheck.provider(SessionViewModelFactory_Factory.create(phoneEditPresenterProvider));
      this.fieldEditPresenterProvider = FieldEditPresenterFactory.create(AppComponentImpl.this.prefsStoreProvider,
          AppComponentImpl.this.popupManagerProvider, AppComponentImpl.this.sessionManagerProvider, AppComponentImpl.this.analyticsTrackerProvider, AppComponentImpl.this.stringProvider);
      this.fieldEditPresenterFactoryProvider = DoubleCheck.provider(SessionViewModelFactory_Factory.create(fieldEditPresenterProvider));
      this.passwordEditPresenterProvider = PasswordEditPresenterFactory.create(profileRepositoryProvider, AppComponentImpl.this.popupManagerProvider, AppComponentImpl.this.analyticsTrackerProvider, AppComponentImpl.this.stringProvider);
      this.passwordEditPresenterFactoryProvider = DoubleCheck.provider(SessionViewModelFactory_Factory.create(passwordEditPresenterProvider));
      this.subscriptionEditPresenterProvider = SubscriptionEditPresenterFactory.create(sessionStorageProvider, subscriptionRepositoryProvider, AppComponentImpl.this.popupManagerProvider, accountRepositoryProvider, AppComponentImpl.this.stringProvider);
      this.subscriptionEditPresenterFactoryProvider = DoubleCheck.provider(SessionViewModelFactory_Factory.create(subscriptionEditPresenterProvider));
      this.appSettingsPresenterProvider = AppSettingsPresenterFactory.create(subscriptionRepositoryProvider, AppComponentImpl.this.prefsStoreProvider, userSessionProvider,
          AppComponentImpl.this.analyticsTrackerProvider, AppComponentImpl.this.compatHelperProvider, AppComponentImpl.this.popupManagerProvider, AppComponentImpl.this.stringProvider);
      this.appSettingsPresenterFactoryProvider = DoubleCheck.provider(SessionViewModelFactory_Factory.create(appSettingsPresenterProvider));
      this.logoutPresenterProvider = LogoutPresenterFactory.create(AppComponentImpl.this.sessionManagerProvider, AppComponentImpl.this.popupManagerProvider, AppComponentImpl.this.analyticsTrackerProvider);
      this.logoutPresenterFactoryProvider = DoubleCheck.provider(SessionViewModelFactory_Factory.create(logoutPresenterProvider));
      this.settingsProfilePresenterProvider = SettingsProfilePresenterFactory.create(profileRepositoryProvider, AppComponentImpl.this.analyticsTrackerProvider, userSessionProvider, AppComponentImpl.this.popupManagerProvider, AppComponentImpl.this.stringProvider, subscriptionRepositoryProvider, paymentRepositoryProvider);
      this.settingsProfilePresenterFactoryProvider = DoubleCheck.provider(SessionViewModelFactory_Factory.create(settingsProfilePresenterProvider));
      this.groupViewModelProvider = GroupViewModelFactory.create(AppComponentImpl.this.sessionManagerProvider, AppComponentImpl.this.popupManagerProvider);
      this.groupViewModelFactoryProvider = DoubleCheck.provider(SessionViewModelFactory_Factory.create(groupViewModelProvider));
      this.groupListViewModelProvider = GroupListViewModelFactory.create(AppComponentImpl.this.stringProvider, serviceApiProvider,
          AppComponentImpl.this.prefsStoreProvider, AppComponentImpl.this.popupManagerProvider, subscriptionSelectorProvider, userSessionProvider, AppComponentImpl.this.sessionManagerProvider, AppComponentImpl.this.analyticsTrackerProvider);
      this.groupListViewModelFactoryProvider = DoubleCheck.provider(SessionViewModelFactory_Factory.create(groupListViewModelProvider));
      this.notificationRepositoryProvider = DoubleCheck.provider(NotificationRepositoryFactory.create(serviceApiProvider));
      this.dashboardPresenterProvider = DashboardPresenterFactory.create(subscriptionRepositoryProvider, accountRepositoryProvider, profileRepositoryProvider, smartTextRepositoryProvider, notificationRepositoryProvider, AppComponentImpl.this.analyticsTrackerProvider, subscriptionSelectorProvider, AppComponentImpl.this.popupManagerProvider,
          AppComponentImpl.this.stringProvider, AppComponentImpl.this.prefsStoreProvider, sessionStorageProvider, userSessionProvider, paymentRepositoryProvider, AppComponentImpl.this.sessionManagerProvider, AppComponentImpl.this.dynamicLinkTrackerProvider, AppComponentImpl.this.keyCipherProvider);
      this.dashboardPresenterFactoryProvider = DoubleCheck.provider(SessionViewModelFactory_Factory.create(dashboardPresenterProvider));
      this.balancePresenterFactoryProvider = DoubleCheck.provider(SessionViewModelFactory_Factory.create(BalancePresenterFactory.create()));
      this.balanceViewModelProvider = BalanceViewModelFactory.create(AppComponentImpl.this.sessionManagerProvider, paymentRepositoryProvider,
          AppComponentImpl.this.popupManagerProvider, AppComponentImpl.this.stringProvider);
      this.balanceViewModelFactoryProvider = DoubleCheck.provider(SessionViewModelFactory_Factory.create(balanceViewModelProvider));
      this.paymentChooseViewModelProvider = PaymentChooseViewModelFactory.create(serviceApiProvider, AppComponentImpl.this.popupManagerProvider,
          paymentRepositoryProvider, AppComponentImpl.this.analyticsTrackerProvider, AppComponentImpl.this.stringProvider);
      this.paymentChooseViewModelFactoryProvider = DoubleCheck.provider(SessionViewModelFactory_Factory.create(paymentChooseViewModelProvider));
      this.confirmationViewModelFactoryProvider = DoubleCheck.provider(SessionViewModelFactory_Factory.create(ConfirmationViewModelFactory.create()));
      this.dibsPaymentViewModelProvider = DibsPaymentViewModelFactory.create(paymentRepositoryProvider, AppComponentImpl.this.popupManagerProvider,
          serviceApiProvider, AppComponentImpl.this.analyticsTrackerProvider);
      this.dibsPaymentViewModelFactoryProvider = DoubleCheck.provider(SessionViewModelFactory_Factory.create(dibsPaymentViewModelProvider));
      this.automaticRechargePresenterProvider = AutomaticRechargePresenterFactory.create(AppComponentImpl.this.popupManagerProvider, serviceApiProvider,
          AppComponentImpl.this.stringProvider, userSessionProvider);
      this.automaticRechargePresenterFactoryProvider = DoubleCheck.provider(SessionViewModelFactory_Factory.create(automaticRechargePresenterProvider));
    }

    private App injectApp(App app) {
      App_MembersInjector.injectAndroidInjector(app, dispatchingAndroidInjector());
      return app;
    }

    @Override
    public void inject(App app) {
      injectApp(app);
    }

    @Override
    public UserSession getLoginSettings() {
      return userSession;
    }

    @Override
    public ProfileRepository getUserData() {
      return profileRepositoryProvider.get();
    }

    private SessionComponentImpl(SessionModule sessionModule, ApiModule.ServiceModule serviceModule, UserSession userSessionParam) {
      this.userSession = userSessionParam;
      initialize(sessionModule, serviceModule, userSessionParam);
    }

    private final class BalanceActivitySubcomponentImpl implements BalanceActivitySubcomponent {
      private Provider<BalanceFragmentSubcomponent.Factory> balanceFragmentSubcomponentFactoryProvider;

      private Provider<PaymentChooseFragmentSubcomponent.Factory> paymentChooseFragmentSubcomponentFactoryProvider;

      private Provider<PurchaseConfirmedFragmentSubcomponent.Factory> purchaseConfirmedFragmentSubcomponentFactoryProvider;

      private Provider<DibsPaymentFragmentSubcomponent.Factory> dibsPaymentFragmentSubcomponentFactoryProvider;

      private Provider<CreditCardFragmentSubcomponent.Factory> creditCardFragmentSubcomponentFactoryProvider;

      private Provider<AutomaticRechargeFragmentSubcomponent.Factory> automaticRechargeFragmentSubcomponentFactoryProvider;

      private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(androidInjectorFactories(), ImmutableMap.of());
      }

      @SuppressWarnings("unchecked")
      private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> androidInjectorFactories() {
        ImmutableMap.Builder<Class<?>, Provider<AndroidInjector.Factory<?>>> builder = ImmutableMap.builderWithExpectedSize(18);
        builder.put(SplashActivity.class, (Provider) AppComponentImpl.this.splashActivitySubcomponentFactoryProvider);
        builder.put(LoginAuthActivity.class, (Provider) AppComponentImpl.this.loginAuthActivitySubcomponentFactoryProvider);
        builder.put(RecoverCredentialsActivity.class, (Provider) AppComponentImpl.this.recoverCredentialsActivitySubcomponentFactoryProvider);
        builder.put(AnonymousWebActivity.class, (Provider) AppComponentImpl.this.anonymousWebActivitySubcomponentFactoryProvider);
        builder.put(AppIndexingUpdateService.class, (Provider) AppComponentImpl.this.appIndexingUpdateServiceSubcomponentFactoryProvider);
        builder.put(WebActivity.class, (Provider) SessionComponentImpl.this.webActivitySubcomponentFactoryProvider);
        builder.put(LoginConfigActivity.class, (Provider) SessionComponentImpl.this.loginConfigActivitySubcomponentFactoryProvider);
        builder.put(PdfRenderActivity.class, (Provider) SessionComponentImpl.this.pdfRenderActivitySubcomponentFactoryProvider);
        builder.put(SettingsActivity.class, (Provider) SessionComponentImpl.this.settingsActivitySubcomponentFactoryProvider);
        builder.put(GroupActivity.class, (Provider) SessionComponentImpl.this.groupActivitySubcomponentFactoryProvider);
        builder.put(DashboardActivity.class, (Provider) SessionComponentImpl.this.dashboardActivitySubcomponentFactoryProvider);
        builder.put(BalanceActivity.class, (Provider) SessionComponentImpl.this.balanceActivitySubcomponentFactoryProvider);
        builder.put(BalanceFragment.class, (Provider) balanceFragmentSubcomponentFactoryProvider);
        builder.put(PaymentChooseFragment.class, (Provider) paymentChooseFragmentSubcomponentFactoryProvider);
        builder.put(PurchaseConfirmedFragment.class, (Provider) purchaseConfirmedFragmentSubcomponentFactoryProvider);
        builder.put(DibsPaymentFragment.class, (Provider) dibsPaymentFragmentSubcomponentFactoryProvider);
        builder.put(CreditCardFragment.class, (Provider) creditCardFragmentSubcomponentFactoryProvider);
        builder.put(AutomaticRechargeFragment.class, (Provider) automaticRechargeFragmentSubcomponentFactoryProvider);
        return builder.build();
      }

      private void initialize(BalanceActivity activity) {
        this.balanceFragmentSubcomponentFactoryProvider = new Provider<BalanceFragmentSubcomponent.Factory>() {
          @Override
          public BalanceFragmentSubcomponent.Factory get() {
            return new BalanceFragmentSubcomponentFactory();
          }
        };
        this.paymentChooseFragmentSubcomponentFactoryProvider = new Provider<PaymentChooseFragmentSubcomponent.Factory>() {
          @Override
          public PaymentChooseFragmentSubcomponent.Factory get() {
            return new PaymentChooseFragmentSubcomponentFactory();
          }
        };
        this.purchaseConfirmedFragmentSubcomponentFactoryProvider = new Provider<PurchaseConfirmedFragmentSubcomponent.Factory>() {
          @Override
          public PurchaseConfirmedFragmentSubcomponent.Factory get() {
            return new PurchaseConfirmedFragmentSubcomponentFactory();
          }
        };
        this.dibsPaymentFragmentSubcomponentFactoryProvider = new Provider<DibsPaymentFragmentSubcomponent.Factory>() {
          @Override
          public DibsPaymentFragmentSubcomponent.Factory get() {
            return new DibsPaymentFragmentSubcomponentFactory();
          }
        };
        this.creditCardFragmentSubcomponentFactoryProvider = new Provider<CreditCardFragmentSubcomponent.Factory>() {
          @Override
          public CreditCardFragmentSubcomponent.Factory get() {
            return new CreditCardFragmentSubcomponentFactory();
          }
        };
        this.automaticRechargeFragmentSubcomponentFactoryProvider = new Provider<AutomaticRechargeFragmentSubcomponent.Factory>() {
          @Override
          public AutomaticRechargeFragmentSubcomponent.Factory get() {
            return new AutomaticRechargeFragmentSubcomponentFactory();
          }
        };
      }

      private BalanceActivity injectBalanceActivity(BalanceActivity activity) {
        BaseSessionActivity_MembersInjector.injectViewModelFactory(activity, SessionComponentImpl.this.balancePresenterFactoryProvider.get());
        BaseSessionActivity_MembersInjector.injectAndroidInjector(activity, dispatchingAndroidInjector());
        BalanceActivity_MembersInjector.injectPopupManager(activity, AppComponentImpl.this.popupManagerProvider.get());
        return activity;
      }

      @Override
      public void inject(BalanceActivity activity) {
        injectBalanceActivity(activity);
      }

      private BalanceActivitySubcomponentImpl(BalanceActivity activity) {
        initialize(activity);
      }

      private final class AutomaticRechargeFragmentSubcomponentImpl implements AutomaticRechargeFragmentSubcomponent {
        private AutomaticRechargeFragment injectAutomaticRechargeFragment(AutomaticRechargeFragment fragment) {
          BaseSessionFragment_MembersInjector.injectViewModelFactory(fragment, SessionComponentImpl.this.automaticRechargePresenterFactoryProvider.get());
          BaseSessionFragment_MembersInjector.injectAnalyticsTracker(fragment, AppComponentImpl.this.analyticsTrackerProvider.get());
          return fragment;
        }

        @Override
        public void inject(AutomaticRechargeFragment fragment) {
          injectAutomaticRechargeFragment(fragment);
        }

        private AutomaticRechargeFragmentSubcomponentImpl(AutomaticRechargeFragment fragment) {
        }
      }

      private final class AutomaticRechargeFragmentSubcomponentFactory implements AutomaticRechargeFragmentSubcomponent.Factory {
        @Override
        public AutomaticRechargeFragmentSubcomponent create(AutomaticRechargeFragment fragment) {
          Preconditions.checkNotNull(fragment);
          return new AutomaticRechargeFragmentSubcomponentImpl(fragment);
        }
      }

      private final class CreditCardFragmentSubcomponentImpl implements CreditCardFragmentSubcomponent {
        private CreditCardFragment injectCreditCardFragment(CreditCardFragment fragment) {
          CreditCardFragment_MembersInjector.injectStringProvider(fragment, AppComponentImpl.this.stringProvider.get());
          return fragment;
        }

        @Override
        public void inject(CreditCardFragment fragment) {
          injectCreditCardFragment(fragment);
        }

        private CreditCardFragmentSubcomponentImpl(CreditCardFragment fragment) {
        }
      }

      private final class CreditCardFragmentSubcomponentFactory implements CreditCardFragmentSubcomponent.Factory {
        @Override
        public CreditCardFragmentSubcomponent create(CreditCardFragment fragment) {
          Preconditions.checkNotNull(fragment);
          return new CreditCardFragmentSubcomponentImpl(fragment);
        }
      }

      private final class DibsPaymentFragmentSubcomponentImpl implements DibsPaymentFragmentSubcomponent {
        private DibsPaymentFragment injectDibsPaymentFragment(DibsPaymentFragment fragment) {
          BaseSessionFragment_MembersInjector.injectViewModelFactory(fragment, SessionComponentImpl.this.dibsPaymentViewModelFactoryProvider.get());
          BaseSessionFragment_MembersInjector.injectAnalyticsTracker(fragment, AppComponentImpl.this.analyticsTrackerProvider.get());
          DibsPaymentFragment_MembersInjector.injectPaymentRepository(fragment, SessionComponentImpl.this.paymentRepositoryProvider.get());
          DibsPaymentFragment_MembersInjector.injectPopupManager(fragment, AppComponentImpl.this.popupManagerProvider.get());
          return fragment;
        }

        @Override
        public void inject(DibsPaymentFragment fragment) {
          injectDibsPaymentFragment(fragment);
        }

        private DibsPaymentFragmentSubcomponentImpl(DibsPaymentFragment fragment) {
        }
      }

      private final class DibsPaymentFragmentSubcomponentFactory implements DibsPaymentFragmentSubcomponent.Factory {
        @Override
        public DibsPaymentFragmentSubcomponent create(DibsPaymentFragment fragment) {
          Preconditions.checkNotNull(fragment);
          return new DibsPaymentFragmentSubcomponentImpl(fragment);
        }
      }

      private final class PurchaseConfirmedFragmentSubcomponentImpl implements PurchaseConfirmedFragmentSubcomponent {
        private PurchaseConfirmedFragment injectPurchaseConfirmedFragment(PurchaseConfirmedFragment fragment) {
          BaseSessionFragment_MembersInjector.injectViewModelFactory(fragment, SessionComponentImpl.this.confirmationViewModelFactoryProvider.get());
          BaseSessionFragment_MembersInjector.injectAnalyticsTracker(fragment, AppComponentImpl.this.analyticsTrackerProvider.get());
          return fragment;
        }

        @Override
        public void inject(PurchaseConfirmedFragment fragment) {
          injectPurchaseConfirmedFragment(fragment);
        }

        private PurchaseConfirmedFragmentSubcomponentImpl(PurchaseConfirmedFragment fragment) {
        }
      }

      private final class PurchaseConfirmedFragmentSubcomponentFactory implements PurchaseConfirmedFragmentSubcomponent.Factory {
        @Override
        public PurchaseConfirmedFragmentSubcomponent create(PurchaseConfirmedFragment fragment) {
          Preconditions.checkNotNull(fragment);
          return new PurchaseConfirmedFragmentSubcomponentImpl(fragment);
        }
      }

      private final class PaymentChooseFragmentSubcomponentImpl implements PaymentChooseFragmentSubcomponent {
        private PaymentChooseFragment injectPaymentChooseFragment(PaymentChooseFragment fragment) {
          BaseSessionFragment_MembersInjector.injectViewModelFactory(fragment, SessionComponentImpl.this.paymentChooseViewModelFactoryProvider.get());
          BaseSessionFragment_MembersInjector.injectAnalyticsTracker(fragment, AppComponentImpl.this.analyticsTrackerProvider.get());
          return fragment;
        }

        @Override
        public void inject(PaymentChooseFragment fragment) {
          injectPaymentChooseFragment(fragment);
        }

        private PaymentChooseFragmentSubcomponentImpl(PaymentChooseFragment fragment) {
        }
      }

      private final class PaymentChooseFragmentSubcomponentFactory implements PaymentChooseFragmentSubcomponent.Factory {
        @Override
        public PaymentChooseFragmentSubcomponent create(PaymentChooseFragment fragment) {
          Preconditions.checkNotNull(fragment);
          return new PaymentChooseFragmentSubcomponentImpl(fragment);
        }
      }

      private final class BalanceFragmentSubcomponentImpl implements BalanceFragmentSubcomponent {
        private BalanceFragment injectBalanceFragment(BalanceFragment fragment) {
          BaseSessionFragment_MembersInjector.injectViewModelFactory(fragment, SessionComponentImpl.this.balanceViewModelFactoryProvider.get());
          BaseSessionFragment_MembersInjector.injectAnalyticsTracker(fragment, AppComponentImpl.this.analyticsTrackerProvider.get());
          BalanceFragment_MembersInjector.injectPaymentRepository(fragment, SessionComponentImpl.this.paymentRepositoryProvider.get());
          BalanceFragment_MembersInjector.injectPopupManager(fragment, AppComponentImpl.this.popupManagerProvider.get());
          BalanceFragment_MembersInjector.injectSubscriptionRepository(fragment, SessionComponentImpl.this.subscriptionRepositoryProvider.get());
          BalanceFragment_MembersInjector.injectUserSession(fragment, SessionComponentImpl.this.userSession);
          BalanceFragment_MembersInjector.injectStringProvider(fragment, AppComponentImpl.this.stringProvider.get());
          BalanceFragment_MembersInjector.injectServiceApi(fragment, SessionComponentImpl.this.serviceApiProvider.get());
          BalanceFragment_MembersInjector.injectDynamicLinkTracker(fragment, AppComponentImpl.this.dynamicLinkTrackerProvider.get());
          return fragment;
        }

        @Override
        public void inject(BalanceFragment fragment) {
          injectBalanceFragment(fragment);
        }

        private BalanceFragmentSubcomponentImpl(BalanceFragment fragment) {
        }
      }

      private final class BalanceFragmentSubcomponentFactory implements BalanceFragmentSubcomponent.Factory {
        @Override
        public BalanceFragmentSubcomponent create(BalanceFragment fragment) {
          Preconditions.checkNotNull(fragment);
          return new BalanceFragmentSubcomponentImpl(fragment);
        }
      }
    }

    private final class BalanceActivitySubcomponentFactory implements BalanceActivitySubcomponent.Factory {
      @Override
      public BalanceActivitySubcomponent create(BalanceActivity activity) {
        Preconditions.checkNotNull(activity);
        return new BalanceActivitySubcomponentImpl(activity);
      }
    }

    private final class DashboardActivitySubcomponentImpl implements DashboardActivitySubcomponent {
      private DashboardActivity injectDashboardActivity(DashboardActivity activity) {
        BaseSessionActivity_MembersInjector.injectViewModelFactory(activity, SessionComponentImpl.this.dashboardPresenterFactoryProvider.get());
        BaseSessionActivity_MembersInjector.injectAndroidInjector(activity, SessionComponentImpl.this.dispatchingAndroidInjector());
        DashboardActivity_MembersInjector.injectCustomerPageOpener(activity, AppComponentImpl.this.customerPageOpenerProvider.get());
        DashboardActivity_MembersInjector.injectPopupManager(activity, AppComponentImpl.this.popupManagerProvider.get());
        DashboardActivity_MembersInjector.injectPaymentRepository(activity, SessionComponentImpl.this.paymentRepositoryProvider.get());
        DashboardActivity_MembersInjector.injectAnalyticsTracker(activity, AppComponentImpl.this.analyticsTrackerProvider.get());
        return activity;
      }

      @Override
      public void inject(DashboardActivity activity) {
        injectDashboardActivity(activity);
      }

      private DashboardActivitySubcomponentImpl(DashboardActivity activity) {
      }
    }

    private final class DashboardActivitySubcomponentFactory implements DashboardActivitySubcomponent.Factory {
      @Override
      public DashboardActivitySubcomponent create(DashboardActivity activity) {
        Preconditions.checkNotNull(activity);
        return new DashboardActivitySubcomponentImpl(activity);
      }
    }

    private final class GroupActivitySubcomponentImpl implements GroupActivitySubcomponent {
      private Provider<GroupFragmentSubcomponent.Factory> groupFragmentSubcomponentFactoryProvider;

      private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(androidInjectorFactories(), ImmutableMap.of());
      }

      @SuppressWarnings("unchecked")
      private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> androidInjectorFactories() {
        ImmutableMap.Builder<Class<?>, Provider<AndroidInjector.Factory<?>>> builder = ImmutableMap.builderWithExpectedSize(13);
        builder.put(SplashActivity.class, (Provider) AppComponentImpl.this.splashActivitySubcomponentFactoryProvider);
        builder.put(LoginAuthActivity.class, (Provider) AppComponentImpl.this.loginAuthActivitySubcomponentFactoryProvider);
        builder.put(RecoverCredentialsActivity.class, (Provider) AppComponentImpl.this.recoverCredentialsActivitySubcomponentFactoryProvider);
        builder.put(AnonymousWebActivity.class, (Provider) AppComponentImpl.this.anonymousWebActivitySubcomponentFactoryProvider);
        builder.put(AppIndexingUpdateService.class, (Provider) AppComponentImpl.this.appIndexingUpdateServiceSubcomponentFactoryProvider);
        builder.put(WebActivity.class, (Provider) SessionComponentImpl.this.webActivitySubcomponentFactoryProvider);
        builder.put(LoginConfigActivity.class, (Provider) SessionComponentImpl.this.loginConfigActivitySubcomponentFactoryProvider);
        builder.put(PdfRenderActivity.class, (Provider) SessionComponentImpl.this.pdfRenderActivitySubcomponentFactoryProvider);
        builder.put(SettingsActivity.class, (Provider) SessionComponentImpl.this.settingsActivitySubcomponentFactoryProvider);
        builder.put(GroupActivity.class, (Provider) SessionComponentImpl.this.groupActivitySubcomponentFactoryProvider);
        builder.put(DashboardActivity.class, (Provider) SessionComponentImpl.this.dashboardActivitySubcomponentFactoryProvider);
        builder.put(BalanceActivity.class, (Provider) SessionComponentImpl.this.balanceActivitySubcomponentFactoryProvider);
        builder.put(GroupFragment.class, (Provider) groupFragmentSubcomponentFactoryProvider);
        return builder.build();
      }

      private void initialize(GroupActivity activity) {
        this.groupFragmentSubcomponentFactoryProvider = new Provider<GroupFragmentSubcomponent.Factory>() {
          @Override
          public GroupFragmentSubcomponent.Factory get() {
            return new GroupFragmentSubcomponentFactory();
          }
        };
      }

      private GroupActivity injectGroupActivity(GroupActivity activity) {
        BaseSessionActivity_MembersInjector.injectViewModelFactory(activity, SessionComponentImpl.this.groupViewModelFactoryProvider.get());
        BaseSessionActivity_MembersInjector.injectAndroidInjector(activity, dispatchingAndroidInjector());
        GroupActivity_MembersInjector.injectPopupManager(activity, AppComponentImpl.this.popupManagerProvider.get());
        return activity;
      }

      @Override
      public void inject(GroupActivity activity) {
        injectGroupActivity(activity);
      }

      private GroupActivitySubcomponentImpl(GroupActivity activity) {
        initialize(activity);
      }

      private final class GroupFragmentSubcomponentImpl implements GroupFragmentSubcomponent {
        private GroupFragment injectGroupFragment(GroupFragment fragment) {
          BaseSessionFragment_MembersInjector.injectViewModelFactory(fragment, SessionComponentImpl.this.groupListViewModelFactoryProvider.get());
          BaseSessionFragment_MembersInjector.injectAnalyticsTracker(fragment, AppComponentImpl.this.analyticsTrackerProvider.get());
          return fragment;
        }

        @Override
        public void inject(GroupFragment fragment) {
          injectGroupFragment(fragment);
        }

        private GroupFragmentSubcomponentImpl(GroupFragment fragment) {
        }
      }

      private final class GroupFragmentSubcomponentFactory implements GroupFragmentSubcomponent.Factory {
        @Override
        public GroupFragmentSubcomponent create(GroupFragment fragment) {
          Preconditions.checkNotNull(fragment);
          return new GroupFragmentSubcomponentImpl(fragment);
        }
      }
    }

    private final class GroupActivitySubcomponentFactory implements GroupActivitySubcomponent.Factory {
      @Override
      public GroupActivitySubcomponent create(GroupActivity activity) {
        Preconditions.checkNotNull(activity);
        return new GroupActivitySubcomponentImpl(activity);
      }
    }

    private final class SettingsActivitySubcomponentImpl implements SettingsActivitySubcomponent {
      private Provider<EmailEditFragmentSubcomponent.Factory> emailEditFragmentSubcomponentFactoryProvider;

      private Provider<PhoneEditFragmentSubcomponent.Factory> phoneEditFragmentSubcomponentFactoryProvider;

      private Provider<FieldEditFragmentSubcomponent.Factory> fieldEditFragmentSubcomponentFactoryProvider;

      private Provider<PasswordEditFragmentSubcomponent.Factory> passwordEditFragmentSubcomponentFactoryProvider;

      private Provider<DropdownEditFragmentSubcomponent.Factory> dropdownEditFragmentSubcomponentFactoryProvider;

      private Provider<AppSettingsFragmentSubcomponent.Factory> appSettingsFragmentSubcomponentFactoryProvider;

      private Provider<LicensesFragmentSubcomponent.Factory> licensesFragmentSubcomponentFactoryProvider;

      private Provider<LogoutFragmentSubcomponent.Factory> logoutFragmentSubcomponentFactoryProvider;

      private Provider<SettingsProfileFragmentSubcomponent.Factory> settingsProfileFragmentSubcomponentFactoryProvider;

      private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(androidInjectorFactories(), ImmutableMap.of());
      }

      @SuppressWarnings("unchecked")
      private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> androidInjectorFactories() {
        ImmutableMap.Builder<Class<?>, Provider<AndroidInjector.Factory<?>>> builder = ImmutableMap.builderWithExpectedSize(21);
        builder.put(SplashActivity.class, (Provider) AppComponentImpl.this.splashActivitySubcomponentFactoryProvider);
        builder.put(LoginAuthActivity.class, (Provider) AppComponentImpl.this.loginAuthActivitySubcomponentFactoryProvider);
        builder.put(RecoverCredentialsActivity.class, (Provider) AppComponentImpl.this.recoverCredentialsActivitySubcomponentFactoryProvider);
        builder.put(AnonymousWebActivity.class, (Provider) AppComponentImpl.this.anonymousWebActivitySubcomponentFactoryProvider);
        builder.put(AppIndexingUpdateService.class, (Provider) AppComponentImpl.this.appIndexingUpdateServiceSubcomponentFactoryProvider);
        builder.put(WebActivity.class, (Provider) SessionComponentImpl.this.webActivitySubcomponentFactoryProvider);
        builder.put(LoginConfigActivity.class, (Provider) SessionComponentImpl.this.loginConfigActivitySubcomponentFactoryProvider);
        builder.put(PdfRenderActivity.class, (Provider) SessionComponentImpl.this.pdfRenderActivitySubcomponentFactoryProvider);
        builder.put(SettingsActivity.class, (Provider) SessionComponentImpl.this.settingsActivitySubcomponentFactoryProvider);
        builder.put(GroupActivity.class, (Provider) SessionComponentImpl.this.groupActivitySubcomponentFactoryProvider);
        builder.put(DashboardActivity.class, (Provider) SessionComponentImpl.this.dashboardActivitySubcomponentFactoryProvider);
        builder.put(BalanceActivity.class, (Provider) SessionComponentImpl.this.balanceActivitySubcomponentFactoryProvider);
        builder.put(EmailEditFragment.class, (Provider) emailEditFragmentSubcomponentFactoryProvider);
        builder.put(PhoneEditFragment.class, (Provider) phoneEditFragmentSubcomponentFactoryProvider);
        builder.put(FieldEditFragment.class, (Provider) fieldEditFragmentSubcomponentFactoryProvider);
        builder.put(PasswordEditFragment.class, (Provider) passwordEditFragmentSubcomponentFactoryProvider);
        builder.put(DropdownEditFragment.class, (Provider) dropdownEditFragmentSubcomponentFactoryProvider);
        builder.put(AppSettingsFragment.class, (Provider) appSettingsFragmentSubcomponentFactoryProvider);
        builder.put(LicensesFragment.class, (Provider) licensesFragmentSubcomponentFactoryProvider);
        builder.put(LogoutFragment.class, (Provider) logoutFragmentSubcomponentFactoryProvider);
        builder.put(SettingsProfileFragment.class, (Provider) settingsProfileFragmentSubcomponentFactoryProvider);
        return builder.build();
      }

      private void initialize(SettingsActivity activity) {
        this.emailEditFragmentSubcomponentFactoryProvider = new Provider<EmailEditFragmentSubcomponent.Factory>() {
          @Override
          public EmailEditFragmentSubcomponent.Factory get() {
            return new EmailEditFragmentSubcomponentFactory();
          }
        };
        this.phoneEditFragmentSubcomponentFactoryProvider = new Provider<PhoneEditFragmentSubcomponent.Factory>() {
          @Override
          public PhoneEditFragmentSubcomponent.Factory get() {
            return new PhoneEditFragmentSubcomponentFactory();
          }
        };
        this.fieldEditFragmentSubcomponentFactoryProvider = new Provider<FieldEditFragmentSubcomponent.Factory>() {
          @Override
          public FieldEditFragmentSubcomponent.Factory get() {
            return new FieldEditFragmentSubcomponentFactory();
          }
        };
        this.passwordEditFragmentSubcomponentFactoryProvider = new Provider<PasswordEditFragmentSubcomponent.Factory>() {
          @Override
          public PasswordEditFragmentSubcomponent.Factory get() {
            return new PasswordEditFragmentSubcomponentFactory();
          }
        };
        this.dropdownEditFragmentSubcomponentFactoryProvider = new Provider<DropdownEditFragmentSubcomponent.Factory>() {
          @Override
          public DropdownEditFragmentSubcomponent.Factory get() {
            return new DropdownEditFragmentSubcomponentFactory();
          }
        };
        this.appSettingsFragmentSubcomponentFactoryProvider = new Provider<AppSettingsFragmentSubcomponent.Factory>() {
          @Override
          public AppSettingsFragmentSubcomponent.Factory get() {
            return new AppSettingsFragmentSubcomponentFactory();
          }
        };
        this.licensesFragmentSubcomponentFactoryProvider = new Provider<LicensesFragmentSubcomponent.Factory>() {
          @Override
          public LicensesFragmentSubcomponent.Factory get() {
            return new LicensesFragmentSubcomponentFactory();
          }
        };
        this.logoutFragmentSubcomponentFactoryProvider = new Provider<LogoutFragmentSubcomponent.Factory>() {
          @Override
          public LogoutFragmentSubcomponent.Factory get() {
            return new LogoutFragmentSubcomponentFactory();
          }
        };
        this.settingsProfileFragmentSubcomponentFactoryProvider = new Provider<SettingsProfileFragmentSubcomponent.Factory>() {
          @Override
          public SettingsProfileFragmentSubcomponent.Factory get() {
            return new SettingsProfileFragmentSubcomponentFactory();
          }
        };
      }

      private SettingsActivity injectSettingsActivity(SettingsActivity activity) {
        BaseSessionActivity_MembersInjector.injectViewModelFactory(activity, SessionComponentImpl.this.settingsPresenterFactoryProvider.get());
        BaseSessionActivity_MembersInjector.injectAndroidInjector(activity, dispatchingAndroidInjector());
        SettingsActivity_MembersInjector.injectSubscriptionSelector(activity, SessionComponentImpl.this.subscriptionSelectorProvider.get());
        SettingsActivity_MembersInjector.injectPopupManager(activity, AppComponentImpl.this.popupManagerProvider.get());
        return activity;
      }

      @Override
      public void inject(SettingsActivity activity) {
        injectSettingsActivity(activity);
      }

      private SettingsActivitySubcomponentImpl(SettingsActivity activity) {
        initialize(activity);
      }

      private final class SettingsProfileFragmentSubcomponentImpl implements SettingsProfileFragmentSubcomponent {
        private SettingsProfileFragment injectSettingsProfileFragment(SettingsProfileFragment fragment) {
          BaseSessionFragment_MembersInjector.injectViewModelFactory(fragment, SessionComponentImpl.this.settingsProfilePresenterFactoryProvider.get());
          BaseSessionFragment_MembersInjector.injectAnalyticsTracker(fragment, AppComponentImpl.this.analyticsTrackerProvider.get());
          SettingsProfileFragment_MembersInjector.injectUserSession(fragment, SessionComponentImpl.this.userSession);
          SettingsProfileFragment_MembersInjector.injectPopupManager(fragment, AppComponentImpl.this.popupManagerProvider.get());
          SettingsProfileFragment_MembersInjector.injectPrefsStore(fragment, AppComponentImpl.this.prefsStoreProvider.get());
          return fragment;
        }

        @Override
        public void inject(SettingsProfileFragment fragment) {
          injectSettingsProfileFragment(fragment);
        }

        private SettingsProfileFragmentSubcomponentImpl(SettingsProfileFragment fragment) {
        }
      }

      private final class SettingsProfileFragmentSubcomponentFactory implements SettingsProfileFragmentSubcomponent.Factory {
        @Override
        public SettingsProfileFragmentSubcomponent create(SettingsProfileFragment fragment) {
          Preconditions.checkNotNull(fragment);
          return new SettingsProfileFragmentSubcomponentImpl(fragment);
        }
      }

      private final class LogoutFragmentSubcomponentImpl implements LogoutFragmentSubcomponent {
        private LogoutFragment injectLogoutFragment(LogoutFragment fragment) {
          BaseSessionFragment_MembersInjector.injectViewModelFactory(fragment, SessionComponentImpl.this.logoutPresenterFactoryProvider.get());
          BaseSessionFragment_MembersInjector.injectAnalyticsTracker(fragment, AppComponentImpl.this.analyticsTrackerProvider.get());
          return fragment;
        }

        @Override
        public void inject(LogoutFragment fragment) {
          injectLogoutFragment(fragment);
        }

        private LogoutFragmentSubcomponentImpl(LogoutFragment fragment) {
        }
      }

      private final class LogoutFragmentSubcomponentFactory implements LogoutFragmentSubcomponent.Factory {
        @Override
        public LogoutFragmentSubcomponent create(LogoutFragment fragment) {
          Preconditions.checkNotNull(fragment);
          return new LogoutFragmentSubcomponentImpl(fragment);
        }
      }

      private final class LicensesFragmentSubcomponentImpl implements LicensesFragmentSubcomponent {
        private LicensesFragmentSubcomponentImpl(LicensesFragment fragment) {
        }

        @Override
        public void inject(LicensesFragment fragment) {
        }
      }

      private final class LicensesFragmentSubcomponentFactory implements LicensesFragmentSubcomponent.Factory {
        @Override
        public LicensesFragmentSubcomponent create(LicensesFragment fragment) {
          Preconditions.checkNotNull(fragment);
          return new LicensesFragmentSubcomponentImpl(fragment);
        }
      }

      private final class AppSettingsFragmentSubcomponentImpl implements AppSettingsFragmentSubcomponent {
        private AppSettingsFragment injectAppSettingsFragment(AppSettingsFragment fragment) {
          BaseSessionFragment_MembersInjector.injectViewModelFactory(fragment, SessionComponentImpl.this.appSettingsPresenterFactoryProvider.get());
          BaseSessionFragment_MembersInjector.injectAnalyticsTracker(fragment, AppComponentImpl.this.analyticsTrackerProvider.get());
          return fragment;
        }

        @Override
        public void inject(AppSettingsFragment fragment) {
          injectAppSettingsFragment(fragment);
        }

        private AppSettingsFragmentSubcomponentImpl(AppSettingsFragment fragment) {
        }
      }

      private final class AppSettingsFragmentSubcomponentFactory implements AppSettingsFragmentSubcomponent.Factory {
        @Override
        public AppSettingsFragmentSubcomponent create(AppSettingsFragment fragment) {
          Preconditions.checkNotNull(fragment);
          return new AppSettingsFragmentSubcomponentImpl(fragment);
        }
      }

      private final class DropdownEditFragmentSubcomponentImpl implements DropdownEditFragmentSubcomponent {
        private DropdownEditFragment injectDropdownEditFragment(DropdownEditFragment fragment) {
          BaseSessionFragment_MembersInjector.injectViewModelFactory(fragment, SessionComponentImpl.this.subscriptionEditPresenterFactoryProvider.get());
          BaseSessionFragment_MembersInjector.injectAnalyticsTracker(fragment, AppComponentImpl.this.analyticsTrackerProvider.get());
          return fragment;
        }

        @Override
        public void inject(DropdownEditFragment fragment) {
          injectDropdownEditFragment(fragment);
        }

        private DropdownEditFragmentSubcomponentImpl(DropdownEditFragment fragment) {
        }
      }

      private final class DropdownEditFragmentSubcomponentFactory implements DropdownEditFragmentSubcomponent.Factory {
        @Override
        public DropdownEditFragmentSubcomponent create(DropdownEditFragment fragment) {
          Preconditions.checkNotNull(fragment);
          return new DropdownEditFragmentSubcomponentImpl(fragment);
        }
      }

      private final class PasswordEditFragmentSubcomponentImpl implements PasswordEditFragmentSubcomponent {
        private PasswordEditFragment injectPasswordEditFragment(PasswordEditFragment fragment) {
          BaseSessionFragment_MembersInjector.injectViewModelFactory(fragment, SessionComponentImpl.this.passwordEditPresenterFactoryProvider.get());
          BaseSessionFragment_MembersInjector.injectAnalyticsTracker(fragment, AppComponentImpl.this.analyticsTrackerProvider.get());
          return fragment;
        }

        @Override
        public void inject(PasswordEditFragment fragment) {
          injectPasswordEditFragment(fragment);
        }

        private PasswordEditFragmentSubcomponentImpl(PasswordEditFragment fragment) {
        }
      }

      private final class PasswordEditFragmentSubcomponentFactory implements PasswordEditFragmentSubcomponent.Factory {
        @Override
        public PasswordEditFragmentSubcomponent create(PasswordEditFragment fragment) {
          Preconditions.checkNotNull(fragment);
          return new PasswordEditFragmentSubcomponentImpl(fragment);
        }
      }

      private final class FieldEditFragmentSubcomponentImpl implements FieldEditFragmentSubcomponent {
        private FieldEditFragment injectFieldEditFragment(FieldEditFragment fragment) {
          BaseSessionFragment_MembersInjector.injectViewModelFactory(fragment, SessionComponentImpl.this.fieldEditPresenterFactoryProvider.get());
          BaseSessionFragment_MembersInjector.injectAnalyticsTracker(fragment, AppComponentImpl.this.analyticsTrackerProvider.get());
          return fragment;
        }

        @Override
        public void inject(FieldEditFragment fragment) {
          injectFieldEditFragment(fragment);
        }

        private FieldEditFragmentSubcomponentImpl(FieldEditFragment fragment) {
        }
      }

      private final class FieldEditFragmentSubcomponentFactory implements FieldEditFragmentSubcomponent.Factory {
        @Override
        public FieldEditFragmentSubcomponent create(FieldEditFragment fragment) {
          Preconditions.checkNotNull(fragment);
          return new FieldEditFragmentSubcomponentImpl(fragment);
        }
      }

      private final class PhoneEditFragmentSubcomponentImpl implements PhoneEditFragmentSubcomponent {
        private PhoneEditFragment injectPhoneEditFragment(PhoneEditFragment fragment) {
          BaseSessionFragment_MembersInjector.injectViewModelFactory(fragment, SessionComponentImpl.this.phoneEditPresenterFactoryProvider.get());
          BaseSessionFragment_MembersInjector.injectAnalyticsTracker(fragment, AppComponentImpl.this.analyticsTrackerProvider.get());
          return fragment;
        }

        @Override
        public void inject(PhoneEditFragment fragment) {
          injectPhoneEditFragment(fragment);
        }

        private PhoneEditFragmentSubcomponentImpl(PhoneEditFragment fragment) {
        }
      }

      private final class PhoneEditFragmentSubcomponentFactory implements PhoneEditFragmentSubcomponent.Factory {
        @Override
        public PhoneEditFragmentSubcomponent create(PhoneEditFragment fragment) {
          Preconditions.checkNotNull(fragment);
          return new PhoneEditFragmentSubcomponentImpl(fragment);
        }
      }

      private final class EmailEditFragmentSubcomponentImpl implements EmailEditFragmentSubcomponent {
        private EmailEditFragment injectEmailEditFragment(EmailEditFragment fragment) {
          BaseSessionFragment_MembersInjector.injectViewModelFactory(fragment, SessionComponentImpl.this.emailEditPresenterFactoryProvider.get());
          BaseSessionFragment_MembersInjector.injectAnalyticsTracker(fragment, AppComponentImpl.this.analyticsTrackerProvider.get());
          return fragment;
        }

        @Override
        public void inject(EmailEditFragment fragment) {
          injectEmailEditFragment(fragment);
        }

        private EmailEditFragmentSubcomponentImpl(EmailEditFragment fragment) {
        }
      }

      private final class EmailEditFragmentSubcomponentFactory implements EmailEditFragmentSubcomponent.Factory {
        @Override
        public EmailEditFragmentSubcomponent create(EmailEditFragment fragment) {
          Preconditions.checkNotNull(fragment);
          return new EmailEditFragmentSubcomponentImpl(fragment);
        }
      }
    }

    private final class SettingsActivitySubcomponentFactory implements SettingsActivitySubcomponent.Factory {
      @Override
      public SettingsActivitySubcomponent create(SettingsActivity activity) {
        Preconditions.checkNotNull(activity);
        return new SettingsActivitySubcomponentImpl(activity);
      }
    }

    private final class PdfRenderActivitySubcomponentImpl implements PdfRenderActivitySubcomponent {
      private Provider<PdfRenderFragmentSubcomponent.Factory> pdfRenderFragmentSubcomponentFactoryProvider;

      private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(androidInjectorFactories(), ImmutableMap.of());
      }

      @SuppressWarnings("unchecked")
      private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> androidInjectorFactories() {
        ImmutableMap.Builder<Class<?>, Provider<AndroidInjector.Factory<?>>> builder = ImmutableMap.builderWithExpectedSize(13);
        builder.put(SplashActivity.class, (Provider) AppComponentImpl.this.splashActivitySubcomponentFactoryProvider);
        builder.put(LoginAuthActivity.class, (Provider) AppComponentImpl.this.loginAuthActivitySubcomponentFactoryProvider);
        builder.put(RecoverCredentialsActivity.class, (Provider) AppComponentImpl.this.recoverCredentialsActivitySubcomponentFactoryProvider);
        builder.put(AnonymousWebActivity.class, (Provider) AppComponentImpl.this.anonymousWebActivitySubcomponentFactoryProvider);
        builder.put(AppIndexingUpdateService.class, (Provider) AppComponentImpl.this.appIndexingUpdateServiceSubcomponentFactoryProvider);
        builder.put(WebActivity.class, (Provider) SessionComponentImpl.this.webActivitySubcomponentFactoryProvider);
        builder.put(LoginConfigActivity.class, (Provider) SessionComponentImpl.this.loginConfigActivitySubcomponentFactoryProvider);
        builder.put(PdfRenderActivity.class, (Provider) SessionComponentImpl.this.pdfRenderActivitySubcomponentFactoryProvider);
        builder.put(SettingsActivity.class, (Provider) SessionComponentImpl.this.settingsActivitySubcomponentFactoryProvider);
        builder.put(GroupActivity.class, (Provider) SessionComponentImpl.this.groupActivitySubcomponentFactoryProvider);
        builder.put(DashboardActivity.class, (Provider) SessionComponentImpl.this.dashboardActivitySubcomponentFactoryProvider);
        builder.put(BalanceActivity.class, (Provider) SessionComponentImpl.this.balanceActivitySubcomponentFactoryProvider);
        builder.put(PdfRenderFragment.class, (Provider) pdfRenderFragmentSubcomponentFactoryProvider);
        return builder.build();
      }

      private void initialize(PdfRenderActivity activity) {
        this.pdfRenderFragmentSubcomponentFactoryProvider = new Provider<PdfRenderFragmentSubcomponent.Factory>() {
          @Override
          public PdfRenderFragmentSubcomponent.Factory get() {
            return new PdfRenderFragmentSubcomponentFactory();
          }
        };
      }

      private PdfRenderActivity injectPdfRenderActivity(PdfRenderActivity activity) {
        BaseSessionActivity_MembersInjector.injectViewModelFactory(activity, SessionComponentImpl.this.pdfRenderViewModelFactoryProvider.get());
        BaseSessionActivity_MembersInjector.injectAndroidInjector(activity, dispatchingAndroidInjector());
        return activity;
      }

      @Override
      public void inject(PdfRenderActivity activity) {
        injectPdfRenderActivity(activity);
      }

      private PdfRenderActivitySubcomponentImpl(PdfRenderActivity activity) {
        initialize(activity);
      }

      private final class PdfRenderFragmentSubcomponentImpl implements PdfRenderFragmentSubcomponent {
        private PdfRenderFragment injectPdfRenderFragment(PdfRenderFragment fragment) {
          BaseSessionFragment_MembersInjector.injectViewModelFactory(fragment, SessionComponentImpl.this.pdfRenderFragmentViewModelFactoryProvider.get());
          BaseSessionFragment_MembersInjector.injectAnalyticsTracker(fragment, AppComponentImpl.this.analyticsTrackerProvider.get());
          PdfRenderFragment_MembersInjector.injectOkHttpClient(fragment, AppComponentImpl.this.pdfHttpClientProvider.get());
          PdfRenderFragment_MembersInjector.injectPopupManager(fragment, AppComponentImpl.this.popupManagerProvider.get());
          PdfRenderFragment_MembersInjector.injectUserSession(fragment, SessionComponentImpl.this.userSession);
          return fragment;
        }

        @Override
        public void inject(PdfRenderFragment fragment) {
          injectPdfRenderFragment(fragment);
        }

        private PdfRenderFragmentSubcomponentImpl(PdfRenderFragment fragment) {
        }
      }

      private final class PdfRenderFragmentSubcomponentFactory implements PdfRenderFragmentSubcomponent.Factory {
        @Override
        public PdfRenderFragmentSubcomponent create(PdfRenderFragment fragment) {
          Preconditions.checkNotNull(fragment);
          return new PdfRenderFragmentSubcomponentImpl(fragment);
        }
      }
    }

    private final class PdfRenderActivitySubcomponentFactory implements PdfRenderActivitySubcomponent.Factory {
      @Override
      public PdfRenderActivitySubcomponent create(PdfRenderActivity activity) {
        Preconditions.checkNotNull(activity);
        return new PdfRenderActivitySubcomponentImpl(activity);
      }
    }

    private final class LoginConfigActivitySubcomponentImpl implements LoginConfigActivitySubcomponent {
      private Provider<FingerprintConfigFragmentSubcomponent.Factory> fingerprintConfigFragmentSubcomponentFactoryProvider;

      private Provider<LoginConfigFragmentSubcomponent.Factory> loginConfigFragmentSubcomponentFactoryProvider;

      private Provider<LoginConfigLoaderFragmentSubcomponent.Factory> loginConfigLoaderFragmentSubcomponentFactoryProvider;

      private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(androidInjectorFactories(), ImmutableMap.of());
      }

      @SuppressWarnings("unchecked")
      private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> androidInjectorFactories() {
        ImmutableMap.Builder<Class<?>, Provider<AndroidInjector.Factory<?>>> builder = ImmutableMap.builderWithExpectedSize(15);
        builder.put(SplashActivity.class, (Provider) AppComponentImpl.this.splashActivitySubcomponentFactoryProvider);
        builder.put(LoginAuthActivity.class, (Provider) AppComponentImpl.this.loginAuthActivitySubcomponentFactoryProvider);
        builder.put(RecoverCredentialsActivity.class, (Provider) AppComponentImpl.this.recoverCredentialsActivitySubcomponentFactoryProvider);
        builder.put(AnonymousWebActivity.class, (Provider) AppComponentImpl.this.anonymousWebActivitySubcomponentFactoryProvider);
        builder.put(AppIndexingUpdateService.class, (Provider) AppComponentImpl.this.appIndexingUpdateServiceSubcomponentFactoryProvider);
        builder.put(WebActivity.class, (Provider) SessionComponentImpl.this.webActivitySubcomponentFactoryProvider);
        builder.put(LoginConfigActivity.class, (Provider) SessionComponentImpl.this.loginConfigActivitySubcomponentFactoryProvider);
        builder.put(PdfRenderActivity.class, (Provider) SessionComponentImpl.this.pdfRenderActivitySubcomponentFactoryProvider);
        builder.put(SettingsActivity.class, (Provider) SessionComponentImpl.this.settingsActivitySubcomponentFactoryProvider);
        builder.put(GroupActivity.class, (Provider) SessionComponentImpl.this.groupActivitySubcomponentFactoryProvider);
        builder.put(DashboardActivity.class, (Provider) SessionComponentImpl.this.dashboardActivitySubcomponentFactoryProvider);
        builder.put(BalanceActivity.class, (Provider) SessionComponentImpl.this.balanceActivitySubcomponentFactoryProvider);
        builder.put(FingerprintConfigFragment.class, (Provider) fingerprintConfigFragmentSubcomponentFactoryProvider);
        builder.put(LoginConfigFragment.class, (Provider) loginConfigFragmentSubcomponentFactoryProvider);
        builder.put(LoginConfigLoaderFragment.class, (Provider) loginConfigLoaderFragmentSubcomponentFactoryProvider);
        return builder.build();
      }

      private void initialize(LoginConfigActivity activity) {
        this.fingerprintConfigFragmentSubcomponentFactoryProvider = new Provider<FingerprintConfigFragmentSubcomponent.Factory>() {
          @Override
          public FingerprintConfigFragmentSubcomponent.Factory get() {
            return new FingerprintConfigFragmentSubcomponentFactory();
          }
        };
        this.loginConfigFragmentSubcomponentFactoryProvider = new Provider<LoginConfigFragmentSubcomponent.Factory>() {
          @Override
          public LoginConfigFragmentSubcomponent.Factory get() {
            return new LoginConfigFragmentSubcomponentFactory();
          }
        };
        this.loginConfigLoaderFragmentSubcomponentFactoryProvider = new Provider<LoginConfigLoaderFragmentSubcomponent.Factory>() {
          @Override
          public LoginConfigLoaderFragmentSubcomponent.Factory get() {
            return new LoginConfigLoaderFragmentSubcomponentFactory();
          }
        };
      }

      private LoginConfigActivity injectLoginConfigActivity(LoginConfigActivity activity) {
        BaseSessionActivity_MembersInjector.injectViewModelFactory(activity, SessionComponentImpl.this.loginConfigViewModelFactoryProvider.get());
        BaseSessionActivity_MembersInjector.injectAndroidInjector(activity, dispatchingAndroidInjector());
        LoginConfigActivity_MembersInjector.injectSessionManager(activity, AppComponentImpl.this.sessionManagerProvider.get());
        return activity;
      }

      @Override
      public void inject(LoginConfigActivity activity) {
        injectLoginConfigActivity(activity);
      }

      private LoginConfigActivitySubcomponentImpl(LoginConfigActivity activity) {
        initialize(activity);
      }

      private final class LoginConfigLoaderFragmentSubcomponentImpl implements LoginConfigLoaderFragmentSubcomponent {
        private LoginConfigLoaderFragment injectLoginConfigLoaderFragment(LoginConfigLoaderFragment fragment) {
          BaseSessionFragment_MembersInjector.injectViewModelFactory(fragment, SessionComponentImpl.this.loginConfigLoaderPresenterFactoryProvider.get());
          BaseSessionFragment_MembersInjector.injectAnalyticsTracker(fragment, AppComponentImpl.this.analyticsTrackerProvider.get());
          return fragment;
        }

        @Override
        public void inject(LoginConfigLoaderFragment fragment) {
          injectLoginConfigLoaderFragment(fragment);
        }

        private LoginConfigLoaderFragmentSubcomponentImpl(LoginConfigLoaderFragment fragment) {
        }
      }

      private final class LoginConfigLoaderFragmentSubcomponentFactory implements LoginConfigLoaderFragmentSubcomponent.Factory {
        @Override
        public LoginConfigLoaderFragmentSubcomponent create(LoginConfigLoaderFragment fragment) {
          Preconditions.checkNotNull(fragment);
          return new LoginConfigLoaderFragmentSubcomponentImpl(fragment);
        }
      }

      private final class LoginConfigFragmentSubcomponentImpl implements LoginConfigFragmentSubcomponent {
        private LoginConfigFragment injectLoginConfigFragment(LoginConfigFragment fragment) {
          BaseSessionFragment_MembersInjector.injectViewModelFactory(fragment, SessionComponentImpl.this.subscriptionCandidatesViewModelFactoryProvider.get());
          BaseSessionFragment_MembersInjector.injectAnalyticsTracker(fragment, AppComponentImpl.this.analyticsTrackerProvider.get());
          return fragment;
        }

        @Override
        public void inject(LoginConfigFragment fragment) {
          injectLoginConfigFragment(fragment);
        }

        private LoginConfigFragmentSubcomponentImpl(LoginConfigFragment fragment) {
        }
      }

      private final class LoginConfigFragmentSubcomponentFactory implements LoginConfigFragmentSubcomponent.Factory {
        @Override
        public LoginConfigFragmentSubcomponent create(LoginConfigFragment fragment) {
          Preconditions.checkNotNull(fragment);
          return new LoginConfigFragmentSubcomponentImpl(fragment);
        }
      }

      private final class FingerprintConfigFragmentSubcomponentImpl implements FingerprintConfigFragmentSubcomponent {
        private FingerprintConfigFragment injectFingerprintConfigFragment(FingerprintConfigFragment fragment) {
          BaseSessionFragment_MembersInjector.injectViewModelFactory(fragment, SessionComponentImpl.this.loginFingerprintConfigPresenterFactoryProvider.get());
          BaseSessionFragment_MembersInjector.injectAnalyticsTracker(fragment, AppComponentImpl.this.analyticsTrackerProvider.get());
          return fragment;
        }

        @Override
        public void inject(FingerprintConfigFragment fragment) {
          injectFingerprintConfigFragment(fragment);
        }

        private FingerprintConfigFragmentSubcomponentImpl(FingerprintConfigFragment fragment) {
        }
      }

      private final class FingerprintConfigFragmentSubcomponentFactory implements FingerprintConfigFragmentSubcomponent.Factory {
        @Override
        public FingerprintConfigFragmentSubcomponent create(FingerprintConfigFragment fragment) {
          Preconditions.checkNotNull(fragment);
          return new FingerprintConfigFragmentSubcomponentImpl(fragment);
        }
      }
    }

    private final class LoginConfigActivitySubcomponentFactory implements LoginConfigActivitySubcomponent.Factory {
      @Override
      public LoginConfigActivitySubcomponent create(LoginConfigActivity activity) {
        Preconditions.checkNotNull(activity);
        return new LoginConfigActivitySubcomponentImpl(activity);
      }
    }

    private final class WebActivitySubcomponentImpl implements WebActivitySubcomponent {
      private Provider<WebFragmentSubcomponent.Factory> webFragmentSubcomponentFactoryProvider;

      private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(androidInjectorFactories(), ImmutableMap.of());
      }

      @SuppressWarnings("unchecked")
      private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> androidInjectorFactories() {
        ImmutableMap.Builder<Class<?>, Provider<AndroidInjector.Factory<?>>> builder = ImmutableMap.builderWithExpectedSize(13);
        builder.put(SplashActivity.class, (Provider) AppComponentImpl.this.splashActivitySubcomponentFactoryProvider);
        builder.put(LoginAuthActivity.class, (Provider) AppComponentImpl.this.loginAuthActivitySubcomponentFactoryProvider);
        builder.put(RecoverCredentialsActivity.class, (Provider) AppComponentImpl.this.recoverCredentialsActivitySubcomponentFactoryProvider);
        builder.put(AnonymousWebActivity.class, (Provider) AppComponentImpl.this.anonymousWebActivitySubcomponentFactoryProvider);
        builder.put(AppIndexingUpdateService.class, (Provider) AppComponentImpl.this.appIndexingUpdateServiceSubcomponentFactoryProvider);
        builder.put(WebActivity.class, (Provider) SessionComponentImpl.this.webActivitySubcomponentFactoryProvider);
        builder.put(LoginConfigActivity.class, (Provider) SessionComponentImpl.this.loginConfigActivitySubcomponentFactoryProvider);
        builder.put(PdfRenderActivity.class, (Provider) SessionComponentImpl.this.pdfRenderActivitySubcomponentFactoryProvider);
        builder.put(SettingsActivity.class, (Provider) SessionComponentImpl.this.settingsActivitySubcomponentFactoryProvider);
        builder.put(GroupActivity.class, (Provider) SessionComponentImpl.this.groupActivitySubcomponentFactoryProvider);
        builder.put(DashboardActivity.class, (Provider) SessionComponentImpl.this.dashboardActivitySubcomponentFactoryProvider);
        builder.put(BalanceActivity.class, (Provider) SessionComponentImpl.this.balanceActivitySubcomponentFactoryProvider);
        builder.put(WebFragment.class, (Provider) webFragmentSubcomponentFactoryProvider);
        return builder.build();
      }

      private void initialize(WebActivity activity) {
        this.webFragmentSubcomponentFactoryProvider = new Provider<WebFragmentSubcomponent.Factory>() {
          @Override
          public WebFragmentSubcomponent.Factory get() {
            return new WebFragmentSubcomponentFactory();
          }
        };
      }

      private WebActivity injectWebActivity(WebActivity activity) {
        BaseSessionActivity_MembersInjector.injectViewModelFactory(activity, SessionComponentImpl.this.webViewModelFactoryProvider.get());
        BaseSessionActivity_MembersInjector.injectAndroidInjector(activity, dispatchingAndroidInjector());
        WebActivity_MembersInjector.injectAnalyticsTracker(activity, AppComponentImpl.this.analyticsTrackerProvider.get());
        return activity;
      }

      @Override
      public void inject(WebActivity activity) {
        injectWebActivity(activity);
      }

      private WebActivitySubcomponentImpl(WebActivity activity) {
        initialize(activity);
      }

      private final class WebFragmentSubcomponentImpl implements WebFragmentSubcomponent {
        private WebFragment injectWebFragment(WebFragment fragment) {
          BaseSessionFragment_MembersInjector.injectViewModelFactory(fragment, SessionComponentImpl.this.webFragmentViewModelFactoryProvider.get());
          BaseSessionFragment_MembersInjector.injectAnalyticsTracker(fragment, AppComponentImpl.this.analyticsTrackerProvider.get());
          WebFragment_MembersInjector.injectPopupManager(fragment, AppComponentImpl.this.popupManagerProvider.get());
          return fragment;
        }

        @Override
        public void inject(WebFragment fragment) {
          injectWebFragment(fragment);
        }

        private WebFragmentSubcomponentImpl(WebFragment fragment) {
        }
      }

      private final class WebFragmentSubcomponentFactory implements WebFragmentSubcomponent.Factory {
        @Override
        public WebFragmentSubcomponent create(WebFragment fragment) {
          Preconditions.checkNotNull(fragment);
          return new WebFragmentSubcomponentImpl(fragment);
        }
      }
    }

    private final class WebActivitySubcomponentFactory implements WebActivitySubcomponent.Factory {
      @Override
      public WebActivitySubcomponent create(WebActivity activity) {
        Preconditions.checkNotNull(activity);
        return new WebActivitySubcomponentImpl(activity);
      }
    }
  }

  private final class SessionComponentBuilder implements SessionComponent.UserComponentBuilder {
    private UserSession userSession;

    @Override
    public SessionComponent build() {
      Preconditions.checkBuilderRequirement(userSession, UserSession.class);
      return new SessionComponentImpl(new SessionModule(), new ApiModule.ServiceModule(), userSession);
    }

    @Override
    public SessionComponent.UserComponentBuilder setLoginSettings(UserSession userSessionParam) {
      setUserSession(userSessionParam);
      return this;
    }

    public SessionComponentBuilder setUserSession(UserSession userSessionParam) {
      Preconditions.checkNotNull(userSessionParam);
      this.userSession = userSessionParam;
      return this;
    }
  }

  private static final class Builder implements AppComponent.Builder {
    private Application application;

    @Override
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new AppComponentImpl(new AppModule(), new ApiModule.AuthenticationModule(), application);
    }

    @Override
    public AppComponent.Builder application(Application applicationParam) {
      setApplication(applicationParam);
      return this;
    }

    public Builder setApplication(Application applicationParam) {
      Preconditions.checkNotNull(applicationParam);
      this.application = applicationParam;
      return this;
    }
  }
}
