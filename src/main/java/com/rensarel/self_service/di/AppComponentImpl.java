package com.rensarel.self_service.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.rensarel.self_service.App;
import com.rensarel.self_service.AppMembersInjector;
import com.rensarel.self_service.tracking.AnalyticsTracker;
import com.rensarel.self_service.tracking.PaymentViewModelFactory;
import com.rensarel.self_service.base.BindingInjectors;
import com.rensarel.self_service.base.ViewInjectors;
import com.rensarel.self_service.base.DialogInjectors;
import com.rensarel.self_service.base.FragmentInjectors;
import com.rensarel.self_service.base.UserViewModelFactory;
import com.rensarel.self_service.base.ViewModelFactory2;
import com.rensarel.self_service.base.ViewModelFactory;
import com.rensarel.self_service.base.ObservableViewModelFactory;
import com.rensarel.self_service.data.AccountRepository;
import com.rensarel.self_service.data.AccountRepositoryFactory;
import com.rensarel.self_service.data.NotificationRepository;
import com.rensarel.self_service.data.ApiBoundSubscriptionFactory;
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
import com.rensarel.self_service.di.module.ProvideInjectorBuilderFactory;
import com.rensarel.self_service.di.module.ProvideCompatHelperFactory;
import com.rensarel.self_service.di.module.ProvideContextFactory;
import com.rensarel.self_service.di.module.ProvideGsonFactory;
import com.rensarel.self_service.di.module.ProvideStorageFactory;
import com.rensarel.self_service.di.module.ProvideOkHttpClientFactory;
import com.rensarel.self_service.di.module.ProvideTimeoutHttpClientFactory;
import com.rensarel.self_service.di.module.ProvideSharedPreferencesFactory;
import com.rensarel.self_service.di.module.SessionModule;
import com.rensarel.self_service.di.module.CreateSessionFactory;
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
import com.rensarel.self_service.session.SubscriptionStorage;
import com.rensarel.self_service.session.UserSession;
import com.rensarel.self_service.sticker.AppIndexingUpdateService;
import com.rensarel.self_service.sticker.AppIndexingUpdateServiceMembersInjector;
import com.rensarel.self_service.sticker.StickerInstaller;
import com.rensarel.self_service.sticker.StickerFactory;
import com.rensarel.self_service.prefs.DynamicLinkTracker;
import com.rensarel.self_service.prefs.DefaultsFactory;
import com.rensarel.self_service.prefs.PrefsStore;
import com.rensarel.self_service.prefs.PrefsStoreFactory;
import com.rensarel.self_service.ui.balance.BalanceActivity;
import com.rensarel.self_service.ui.balance.BalanceActivityMembersInjector;
import com.rensarel.self_service.ui.balance.BalanceFragment;
import com.rensarel.self_service.ui.balance.BalanceFragmentMembersInjector;
import com.rensarel.self_service.ui.balance.BalancePresenter;
import com.rensarel.self_service.ui.balance.BalancePresenterFactory;
import com.rensarel.self_service.ui.balance.BalanceViewModel;
import com.rensarel.self_service.ui.balance.BalanceViewModelFactory;
import com.rensarel.self_service.ui.balance.autorecharge.AutomaticRechargeFragment;
import com.rensarel.self_service.ui.balance.autorecharge.AutomaticRechargePresenter;
import com.rensarel.self_service.ui.balance.autorecharge.AutomaticRechargePresenterFactory;
import com.rensarel.self_service.ui.balance.confirmation.ConfirmationPresenter;
import com.rensarel.self_service.ui.balance.confirmation.ConfirmationPresenter_Factory;
import com.rensarel.self_service.ui.balance.confirmation.PurchaseConfirmedFragment;
import com.rensarel.self_service.ui.balance.creditcard.CreditCardFragment;
import com.rensarel.self_service.ui.balance.creditcard.CreditCardFragment_MembersInjector;
import com.rensarel.self_service.ui.balance.dibs.DibsPaymentFragment;
import com.rensarel.self_service.ui.balance.dibs.DibsPaymentFragment_MembersInjector;
import com.rensarel.self_service.ui.balance.dibs.DibsPaymentPresenter;
import com.rensarel.self_service.ui.balance.dibs.DibsPaymentPresenterFactory;
import com.rensarel.self_service.ui.balance.payment.PaymentChooseFragment;
import com.rensarel.self_service.ui.balance.payment.PaymentChoosePresenter;
import com.rensarel.self_service.ui.balance.payment.PaymentChoosePresenter_Factory;
import com.rensarel.self_service.ui.dashboard.DashboardActivity;
import com.rensarel.self_service.ui.dashboard.DashboardActivityMembersInjector;
import com.rensarel.self_service.ui.dashboard.DashboardPresenter;
import com.rensarel.self_service.ui.dashboard.DashboardPresenter_Factory;
import com.rensarel.self_service.ui.group.GroupActivity;
import com.rensarel.self_service.ui.group.GroupActivityInjector;
import com.rensarel.self_service.ui.group.GroupFragment;
import com.rensarel.self_service.ui.group.GroupListPresenter;
import com.rensarel.self_service.ui.group.GroupListPresenterFactory;
import com.rensarel.self_service.ui.group.GroupActivityPresenter;
import com.rensarel.self_service.ui.group.GroupActivityPresenterFactory;
import com.rensarel.self_service.ui.login.auth.LoginAuthActivity;
import com.rensarel.self_service.ui.login.auth.LoginFingerprintFragment;
import com.rensarel.self_service.ui.login.auth.LoginAuthPresenter;
import com.rensarel.self_service.ui.login.auth.LoginAuthPresenterFactory;
import com.rensarel.self_service.ui.login.auth.LoginAuthViewModel;
import com.rensarel.self_service.ui.login.auth.LoginAuthViewModel_Factory;
import com.rensarel.self_service.ui.login.auth.LoginCredentialsFragment;
import com.rensarel.self_service.ui.login.auth.LoginCredentialsViewModel;
import com.rensarel.self_service.ui.login.auth.LoginCredentialsViewModelFactory;
import com.rensarel.self_service.ui.login.auth.LoginAuthInitializerFragment;
import com.rensarel.self_service.ui.login.auth.LoginEntryViewModel;
import com.rensarel.self_service.ui.login.auth.LoginEntryViewModelFactory;
import com.rensarel.self_service.ui.login.config.LoginFingerprintConfigFragment;
import com.rensarel.self_service.ui.login.config.LoginConfigActivity;
import com.rensarel.self_service.ui.login.config.LoginConfigActivity_MembersInjector;
import com.rensarel.self_service.ui.login.config.SubscriptionConfigFragment;
import com.rensarel.self_service.ui.login.config.LoginConfigLoaderFragment;
import com.rensarel.self_service.ui.login.config.LoginConfigLoaderPresenter;
import com.rensarel.self_service.ui.login.config.SubscriptionCandidatesPresenter;
import com.rensarel.self_service.ui.login.config.LoginConfigViewModel;
import com.rensarel.self_service.ui.login.config.LoginConfigViewModelFactory;
import com.rensarel.self_service.ui.login.config.LoginFingerprintConfigPresenter;
import com.rensarel.self_service.ui.login.config.SubscriptionCandidatesPresenterFactory;
import com.rensarel.self_service.ui.login.config.LoginFingerprintConfigPresenter_Factory;
import com.rensarel.self_service.ui.login.config.LoginConfigLoaderPresenter_Factory;
import com.rensarel.self_service.ui.login.recover.RecoverCredentialsActivity;
import com.rensarel.self_service.ui.login.recover.RecoverCredentialsPresenter;
import com.rensarel.self_service.ui.login.recover.RecoverCredentialsPresenterFactory;
import com.rensarel.self_service.ui.login.recover.ResetPasswordChangeFragment;
import com.rensarel.self_service.ui.login.recover.ResetPasswordChangeViewModel;
import com.rensarel.self_service.ui.login.recover.PasswordResetPresenterFactory;
import com.rensarel.self_service.ui.login.recover.ResetPasswordConfirmFragment;
import com.rensarel.self_service.ui.login.recover.ResetPasswordConfirmPresenter;
import com.rensarel.self_service.ui.login.recover.ResetPasswordConfirmPresenterFactory;
import com.rensarel.self_service.ui.login.recover.ResetPasswordRequestFragment;
import com.rensarel.self_service.ui.login.recover.ResetPasswordRequestPresenter;
import com.rensarel.self_service.ui.login.recover.ResetPasswordRequestPresenterFactory;
import com.rensarel.self_service.ui.misc.AnonymousWebActivity;
import com.rensarel.self_service.ui.misc.AnonymousWebActivityMembersInjector;
import com.rensarel.self_service.ui.misc.WebFragmentMembersInjector;
import com.rensarel.self_service.ui.misc.PdfViewModel;
import com.rensarel.self_service.ui.misc.PdfRenderActivity;
import com.rensarel.self_service.ui.misc.PdfRenderFragment;
import com.rensarel.self_service.ui.misc.PdfRenderFragmentMembersInjector;
import com.rensarel.self_service.ui.misc.PdfRenderFragmentViewModelFactory;
import com.rensarel.self_service.ui.misc.WebActivityMembersInjector;
import com.rensarel.self_service.ui.misc.PdfRenderViewModel;
import com.rensarel.self_service.ui.misc.PdfRenderViewModelFactory;
import com.rensarel.self_service.ui.misc.WebActivity;
import com.rensarel.self_service.ui.misc.WebFragment2;
import com.rensarel.self_service.ui.misc.WebFragment;
import com.rensarel.self_service.ui.misc.WebPresenter;
import com.rensarel.self_service.ui.misc.WebPresenterFactory;
import com.rensarel.self_service.ui.misc.WebFragmentInjector;
import com.rensarel.self_service.ui.misc.WebViewModel;
import com.rensarel.self_service.ui.misc.WebViewModelFactory;
import com.rensarel.self_service.ui.settings.AppSettingsFragment;
import com.rensarel.self_service.ui.settings.AppSettingsPresenter;
import com.rensarel.self_service.ui.settings.AppSettingsPresenter_Factory;
import com.rensarel.self_service.ui.settings.LicensesFragment;
import com.rensarel.self_service.ui.settings.LogoutFragment;
import com.rensarel.self_service.ui.settings.LogoutPresenter;
import com.rensarel.self_service.ui.settings.LogoutPresenter_Factory;
import com.rensarel.self_service.ui.settings.SettingsActivity;
import com.rensarel.self_service.ui.settings.SettingsActivity_MembersInjector;
import com.rensarel.self_service.ui.settings.PlaceholderPresenter;
import com.rensarel.self_service.ui.settings.PlaceholderPresenter_Factory;
import com.rensarel.self_service.ui.settings.SettingsProfileFragment;
import com.rensarel.self_service.ui.settings.SettingsProfileFragment_MembersInjector;
import com.rensarel.self_service.ui.settings.SettingsProfilePresenter;
import com.rensarel.self_service.ui.settings.SettingsProfilePresenter_Factory;
import com.rensarel.self_service.ui.settings.fieldedit.DropdownEditFragment;
import com.rensarel.self_service.ui.settings.fieldedit.EmailEditFragment;
import com.rensarel.self_service.ui.settings.fieldedit.EmailEditPresenter;
import com.rensarel.self_service.ui.settings.fieldedit.EmailEditPresenterFactory;
import com.rensarel.self_service.ui.settings.fieldedit.FieldEditFragment;
import com.rensarel.self_service.ui.settings.fieldedit.FingerprintEditPresenter;
import com.rensarel.self_service.ui.settings.fieldedit.FieldEditPresenterFactory;
import com.rensarel.self_service.ui.settings.fieldedit.PasswordEditFragment;
import com.rensarel.self_service.ui.settings.fieldedit.PasswordEditPresenter;
import com.rensarel.self_service.ui.settings.fieldedit.PasswordEditPresenterFactory;
import com.rensarel.self_service.ui.settings.fieldedit.PhoneEditFragment;
import com.rensarel.self_service.ui.settings.fieldedit.PhoneEditPresenter;
import com.rensarel.self_service.ui.settings.fieldedit.SettingsEditFactory;
import com.rensarel.self_service.ui.settings.fieldedit.SubscriptionEditPresenter;
import com.rensarel.self_service.ui.settings.fieldedit.SubscriptionEditPresenterFactory;
import com.rensarel.self_service.ui.splash.SplashActivity;
import com.rensarel.self_service.ui.splash.SplashActivityInjector;
import com.rensarel.self_service.ui.splash.SplashPresenter;
import com.rensarel.self_service.ui.splash.SplashPresenterFactory;
import com.rensarel.self_service.helpers.StringProvider;
import com.rensarel.self_service.helpers.StringProviderFactory;
import com.rensarel.self_service.helpers.crypto.KeyCipher;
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

  private Provider<ViewModelFactory2<LoginAuthPresenter>> loginAuthPresenterFactoryProvider;

  private Provider<StartupTask> startupTaskProvider;

  private Provider<LoginCredentialsViewModel> loginCredentialsViewModelProvider;

  private Provider<ViewModelFactory2<LoginCredentialsViewModel>> loginCredentialsViewModelFactoryProvider;

  private Provider<LoginAuthViewModel> loginAuthViewModelProvider;

  private Provider<ViewModelFactory2<LoginAuthViewModel>> loginAuthViewModelFactoryProvider;

  private Provider<LoginEntryViewModel> loginEntryViewModelProvider;

  private Provider<ViewModelFactory2<LoginEntryViewModel>> loginEntryViewModelFactoryProvider;

  private Provider<ViewModelFactory2<RecoverCredentialsPresenter>> recoverCredentialsPresenterFactoryProvider;

  private Provider<ResetPasswordRequestPresenter> resetPasswordRequestPresenterProvider;

  private Provider<ViewModelFactory2<ResetPasswordRequestPresenter>> resetPasswordRequestPresenterFactoryProvider;

  private Provider<ViewModelFactory2<ResetPasswordConfirmPresenter>> resetPasswordConfirmPresenterFactoryProvider;

  private Provider<ResetPasswordChangeViewModel> resetPasswordChangeViewModelProvider;

  private Provider<ViewModelFactory2<ResetPasswordChangeViewModel>> resetPasswordChangeViewModelFactoryProvider;

  private Provider<ViewModelFactory2<WebViewModel>> anonymousWebViewModelFactoryProvider;

  private Provider<WebPresenter> anonymousWebFragmentViewModelProvider;

  private Provider<ViewModelFactory2<WebPresenter>> anonymousWebFragmentViewModelFactoryProvider;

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

  private Provider<AnalyticsTracker.TrackingBackend> analyticsBackendProvider;

  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  private Provider<StringProvider> stringProvider;

  private Provider<androidx.core.hardware.fingerprint.FingerprintManagerCompat> compatHelperProvider;

  private Provider<OkHttpClient> pdfHttpClientProvider;

  private Provider<ServiceRequirementsManager> serviceRequirementsManagerProvider;

  private Provider<SplashPresenter> splashViewModelProvider;

  private Provider<ViewModelFactory2<SplashPresenter>> splashViewModelFactoryProvider;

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
    this.okHttpClientProvider = DoubleCheck.provider(ProvideOkHttpClientFactory.create(appModule));
    this.gsonProvider = DoubleCheck.provider(ProvideGsonFactory.create(appModule));
    this.cbbAuthenticationServiceApi = DoubleCheck.provider(AuthenticationServiceApiFactory.create(authenticationModule, okHttpClientProvider, gsonProvider));
    this.dynamicLinkTrackerProvider = DoubleCheck.provider(DefaultsFactory.getInstance());
    this.sessionManagerProvider = DoubleCheck.provider(SessionManagerFactory.create(application, cbbAuthenticationServiceApi, dynamicLinkTrackerProvider));
    this.contextProvider = ProvideContextFactory.create(appModule, application);
    this.sharedPreferencesProvider = ProvideSharedPreferencesFactory.create(appModule, contextProvider);
    this.keyCipherProvider = DoubleCheck.provider(ProvideStorageFactory.create(appModule, contextProvider));
    this.prefsStoreProvider = DoubleCheck.provider(PrefsStoreFactory.create(sharedPreferencesProvider, keyCipherProvider, gsonProvider));
    this.popupManagerProvider = DoubleCheck.provider(PopupManagerFactory.create(contextProvider, prefsStoreProvider));
    this.customerPageOpenerProvider = DoubleCheck.provider(CustomerPageOpenerFactory.create(contextProvider, popupManagerProvider));
    this.stickerInstallerProvider = DoubleCheck.provider(StickerFactory.create(contextProvider, prefsStoreProvider));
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
    this.analyticsBackendProvider = DoubleCheck.provider(ProvideInjectorBuilderFactory.create(appModule, application));
    this.analyticsTrackerProvider = DoubleCheck.provider(PaymentViewModelFactory.create(sessionManagerProvider, dynamicLinkTrackerProvider, analyticsBackendProvider));
    this.stringProvider = DoubleCheck.provider(StringProviderFactory.create(contextProvider));
    this.compatHelperProvider = ProvideCompatHelperFactory.create(appModule, contextProvider);
    this.pdfHttpClientProvider = DoubleCheck.provider(ProvideTimeoutHttpClientFactory.create(appModule));
    this.serviceRequirementsManagerProvider = DoubleCheck.provider(ServiceRequirementsManagerFactory.create(cbbAuthenticationServiceApi, prefsStoreProvider));
    this.splashViewModelProvider = SplashPresenterFactory.create(sessionManagerProvider, serviceRequirementsManagerProvider, keyCipherProvider, prefsStoreProvider, contextProvider);
    this.splashViewModelFactoryProvider = DoubleCheck.provider(ObservableViewModelFactory.create(splashViewModelProvider));
    this.loginAuthPresenterProvider = LoginAuthPresenterFactory.create(prefsStoreProvider, sessionManagerProvider, analyticsTrackerProvider);
    this.loginAuthPresenterFactoryProvider = DoubleCheck.provider(ObservableViewModelFactory.create(loginAuthPresenterProvider));
    this.startupTaskProvider = DoubleCheck.provider(StartupTaskFactory.create(contextProvider, popupManagerProvider));
    this.loginCredentialsViewModelProvider = LoginCredentialsViewModelFactory.create(sessionManagerProvider, popupManagerProvider, startupTaskProvider, analyticsTrackerProvider, stringProvider, prefsStoreProvider);
    this.loginCredentialsViewModelFactoryProvider = DoubleCheck.provider(ObservableViewModelFactory.create(loginCredentialsViewModelProvider));
    this.loginAuthViewModelProvider = LoginAuthViewModel_Factory.create(sessionManagerProvider, prefsStoreProvider, compatHelperProvider, startupTaskProvider, popupManagerProvider, analyticsTrackerProvider,
        stringProvider);
    this.loginAuthViewModelFactoryProvider = DoubleCheck.provider(ObservableViewModelFactory.create(loginAuthViewModelProvider));
    this.loginEntryViewModelProvider = LoginEntryViewModelFactory.create(sessionManagerProvider);
    this.loginEntryViewModelFactoryProvider = DoubleCheck.provider(ObservableViewModelFactory.create(loginEntryViewModelProvider));
    this.recoverCredentialsPresenterFactoryProvider = DoubleCheck.provider(ObservableViewModelFactory.create(RecoverCredentialsPresenterFactory.create()));
    this.resetPasswordRequestPresenterProvider = ResetPasswordRequestPresenterFactory.create(sessionManagerProvider, popupManagerProvider, stringProvider);
    this.resetPasswordRequestPresenterFactoryProvider = DoubleCheck.provider(ObservableViewModelFactory.create(resetPasswordRequestPresenterProvider));
    this.resetPasswordConfirmPresenterFactoryProvider = DoubleCheck.provider(ObservableViewModelFactory.create(ResetPasswordConfirmPresenterFactory.create()));
    this.resetPasswordChangeViewModelProvider = PasswordResetPresenterFactory.create(stringProvider, analyticsTrackerProvider, startupTaskProvider, sessionManagerProvider, popupManagerProvider);
    this.resetPasswordChangeViewModelFactoryProvider = DoubleCheck.provider(ObservableViewModelFactory.create(resetPasswordChangeViewModelProvider));
    this.anonymousWebViewModelFactoryProvider = DoubleCheck.provider(ObservableViewModelFactory.create(WebViewModelFactory.getInstance()));
    this.anonymousWebFragmentViewModelProvider = WebPresenterFactory.create(sessionManagerProvider, popupManagerProvider);
    this.anonymousWebFragmentViewModelFactoryProvider = DoubleCheck.provider(ObservableViewModelFactory.create(anonymousWebFragmentViewModelProvider));
  }

  private App injectApp(App instance) {
    AppMembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjector());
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

  @Override
  public AnalyticsTracker getTracker() {
    return analyticsTrackerProvider.get();
  }

  private AppComponentImpl(AppModule appModule, ApiModule.AuthenticationModule authenticationModule,
      Application applicationParam) {
    initialize(appModule, authenticationModule, applicationParam);
  }

  private final class AppIndexingUpdateServiceSubcomponentImpl implements AppIndexingUpdateServiceSubcomponent {
    private AppIndexingUpdateService injectAppIndexingUpdateService(AppIndexingUpdateService service) {
      AppIndexingUpdateServiceMembersInjector.injectService(service, AppComponentImpl.this.stickerInstallerProvider.get());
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
      builder.put(WebFragment.class, (Provider) anonymousWebFragmentSubcomponentFactoryProvider);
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
      BindingInjectors.injectViewModel(activity, AppComponentImpl.this.anonymousWebViewModelFactoryProvider.get());
      BindingInjectors.injectAndroidInjector(activity, dispatchingAndroidInjector());
      AnonymousWebActivityMembersInjector.injectTracker(activity, AppComponentImpl.this.analyticsTrackerProvider.get());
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
      private WebFragment injectAnonymousWebFragment(WebFragment fragment) {
        ViewInjectors.injectViewModelHolder(fragment, AppComponentImpl.this.anonymousWebFragmentViewModelFactoryProvider.get());
        ViewInjectors.injectPaymentViewModel(fragment, AppComponentImpl.this.analyticsTrackerProvider.get());
        WebFragmentMembersInjector.injectNavigator(fragment, AppComponentImpl.this.popupManagerProvider.get());
        return fragment;
      }

      @Override
      public void inject(WebFragment fragment) {
        injectAnonymousWebFragment(fragment);
      }

      private AnonymousWebFragmentSubcomponentImpl(WebFragment fragment) {
      }
    }

    private final class AnonymousWebFragmentSubcomponentFactory implements AnonymousWebFragmentSubcomponent.Factory {
      @Override
      public AnonymousWebFragmentSubcomponent create(WebFragment fragment) {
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
      BindingInjectors.injectViewModel(activity, AppComponentImpl.this.recoverCredentialsPresenterFactoryProvider.get());
      BindingInjectors.injectAndroidInjector(activity, dispatchingAndroidInjector());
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
        ViewInjectors.injectViewModelHolder(fragment, AppComponentImpl.this.resetPasswordChangeViewModelFactoryProvider.get());
        ViewInjectors.injectPaymentViewModel(fragment, AppComponentImpl.this.analyticsTrackerProvider.get());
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
        ViewInjectors.injectViewModelHolder(fragment, AppComponentImpl.this.resetPasswordConfirmPresenterFactoryProvider.get());
        ViewInjectors.injectPaymentViewModel(fragment, AppComponentImpl.this.analyticsTrackerProvider.get());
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
        ViewInjectors.injectViewModelHolder(fragment, AppComponentImpl.this.resetPasswordRequestPresenterFactoryProvider.get());
        ViewInjectors.injectPaymentViewModel(fragment, AppComponentImpl.this.analyticsTrackerProvider.get());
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
      builder.put(LoginFingerprintFragment.class, (Provider) loginAuthFragmentSubcomponentFactoryProvider);
      builder.put(LoginAuthInitializerFragment.class, (Provider) loginEntryFragmentSubcomponentFactoryProvider);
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
      BindingInjectors.injectViewModel(activity, AppComponentImpl.this.loginAuthPresenterFactoryProvider.get());
      BindingInjectors.injectAndroidInjector(activity, dispatchingAndroidInjector());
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
      private LoginAuthInitializerFragment injectLoginEntryFragment(LoginAuthInitializerFragment fragment) {
        ViewInjectors.injectViewModelHolder(fragment, AppComponentImpl.this.loginEntryViewModelFactoryProvider.get());
        ViewInjectors.injectPaymentViewModel(fragment, AppComponentImpl.this.analyticsTrackerProvider.get());
        return fragment;
      }

      @Override
      public void inject(LoginAuthInitializerFragment fragment) {
        injectLoginEntryFragment(fragment);
      }

      private LoginEntryFragmentSubcomponentImpl(LoginAuthInitializerFragment fragment) {
      }
    }

    private final class LoginEntryFragmentSubcomponentFactory implements LoginEntryFragmentSubcomponent.Factory {
      @Override
      public LoginEntryFragmentSubcomponent create(LoginAuthInitializerFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new LoginEntryFragmentSubcomponentImpl(fragment);
      }
    }

    private final class LoginAuthFragmentSubcomponentImpl implements LoginAuthFragmentSubcomponent {
      private LoginFingerprintFragment injectLoginAuthFragment(LoginFingerprintFragment fragment) {
        ViewInjectors.injectViewModelHolder(fragment, AppComponentImpl.this.loginAuthViewModelFactoryProvider.get());
        ViewInjectors.injectPaymentViewModel(fragment, AppComponentImpl.this.analyticsTrackerProvider.get());
        return fragment;
      }

      @Override
      public void inject(LoginFingerprintFragment fragment) {
        injectLoginAuthFragment(fragment);
      }

      private LoginAuthFragmentSubcomponentImpl(LoginFingerprintFragment fragment) {
      }
    }

    private final class LoginAuthFragmentSubcomponentFactory implements LoginAuthFragmentSubcomponent.Factory {
      @Override
      public LoginAuthFragmentSubcomponent create(LoginFingerprintFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new LoginAuthFragmentSubcomponentImpl(fragment);
      }
    }

    private final class LoginCredentialsFragmentSubcomponentImpl implements LoginCredentialsFragmentSubcomponent {
      private LoginCredentialsFragment injectLoginCredentialsFragment(LoginCredentialsFragment fragment) {
        ViewInjectors.injectViewModelHolder(fragment, AppComponentImpl.this.loginCredentialsViewModelFactoryProvider.get());
        ViewInjectors.injectPaymentViewModel(fragment, AppComponentImpl.this.analyticsTrackerProvider.get());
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
      BindingInjectors.injectViewModel(activity, AppComponentImpl.this.splashViewModelFactoryProvider.get());
      BindingInjectors.injectAndroidInjector(activity, AppComponentImpl.this.dispatchingAndroidInjector());
      SplashActivityInjector.injectNavigator(activity, AppComponentImpl.this.dynamicLinkTrackerProvider.get());
      SplashActivityInjector.injectTracker(activity, AppComponentImpl.this.analyticsTrackerProvider.get());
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

    private Provider<SubscriptionStorage> sessionStorageProvider;

    private Provider<SubscriptionRepository> subscriptionRepositoryProvider;

    private Provider<ProfileRepository> profileRepositoryProvider;

    private Provider<WebActivitySubcomponent.Factory> webActivitySubcomponentFactoryProvider;

    private Provider<LoginConfigActivitySubcomponent.Factory> loginConfigActivitySubcomponentFactoryProvider;

    private Provider<PdfRenderActivitySubcomponent.Factory> pdfRenderActivitySubcomponentFactoryProvider;

    private Provider<SettingsActivitySubcomponent.Factory> settingsActivitySubcomponentFactoryProvider;

    private Provider<GroupActivitySubcomponent.Factory> groupActivitySubcomponentFactoryProvider;

    private Provider<DashboardActivitySubcomponent.Factory> dashboardActivitySubcomponentFactoryProvider;

    private Provider<BalanceActivitySubcomponent.Factory> balanceActivitySubcomponentFactoryProvider;

    private Provider<UserViewModelFactory<WebViewModel>> webViewModelFactoryProvider;

    private Provider<WebPresenter> webFragmentViewModelProvider;

    private Provider<UserViewModelFactory<WebPresenter>> webFragmentViewModelFactoryProvider;

    private Provider<SubscriptionCandidatesPresenter> loginConfigViewModelProvider;

    private Provider<UserViewModelFactory<SubscriptionCandidatesPresenter>> loginConfigViewModelFactoryProvider;

    private Provider<LoginFingerprintConfigPresenter> loginFingerprintConfigPresenterProvider;

    private Provider<UserViewModelFactory<LoginFingerprintConfigPresenter>> loginFingerprintConfigPresenterFactoryProvider;

    private Provider<AccountRepository> accountRepositoryProvider;

    private Provider<SmartTextRepository> smartTextRepositoryProvider;

    private Provider<PaymentRepository> paymentRepositoryProvider;

    private Provider<SubscriptionSelector> subscriptionSelectorProvider;

    private Provider<LoginConfigLoaderPresenter> subscriptionCandidatesViewModelProvider;

    private Provider<UserViewModelFactory<LoginConfigLoaderPresenter>> subscriptionCandidatesViewModelFactoryProvider;

    private Provider<LoginConfigViewModel> loginConfigLoaderPresenterProvider;

    private Provider<UserViewModelFactory<LoginConfigViewModel>> loginConfigLoaderPresenterFactoryProvider;

    private Provider<UserViewModelFactory<PdfRenderViewModel>> pdfRenderViewModelFactoryProvider;

    private Provider<UserViewModelFactory<PdfViewModel>> pdfRenderFragmentViewModelFactoryProvider;

    private Provider<UserViewModelFactory<PlaceholderPresenter>> settingsPresenterFactoryProvider;

    private Provider<EmailEditPresenter> emailEditPresenterProvider;

    private Provider<UserViewModelFactory<EmailEditPresenter>> emailEditPresenterFactoryProvider;

    private Provider<PhoneEditPresenter> phoneEditPresenterProvider;

    private Provider<UserViewModelFactory<PhoneEditPresenter>> phoneEditPresenterFactoryProvider;

    private Provider<FingerprintEditPresenter> fieldEditPresenterProvider;

    private Provider<UserViewModelFactory<FingerprintEditPresenter>> fieldEditPresenterFactoryProvider;

    private Provider<PasswordEditPresenter> passwordEditPresenterProvider;

    private Provider<UserViewModelFactory<PasswordEditPresenter>> passwordEditPresenterFactoryProvider;

    private Provider<SubscriptionEditPresenter> subscriptionEditPresenterProvider;

    private Provider<UserViewModelFactory<SubscriptionEditPresenter>> subscriptionEditPresenterFactoryProvider;

    private Provider<AppSettingsPresenter> appSettingsPresenterProvider;

    private Provider<UserViewModelFactory<AppSettingsPresenter>> appSettingsPresenterFactoryProvider;

    private Provider<LogoutPresenter> logoutPresenterProvider;

    private Provider<UserViewModelFactory<LogoutPresenter>> logoutPresenterFactoryProvider;

    private Provider<SettingsProfilePresenter> settingsProfilePresenterProvider;

    private Provider<UserViewModelFactory<SettingsProfilePresenter>> settingsProfilePresenterFactoryProvider;

    private Provider<GroupActivityPresenter> groupViewModelProvider;

    private Provider<UserViewModelFactory<GroupActivityPresenter>> groupViewModelFactoryProvider;

    private Provider<GroupListPresenter> groupListViewModelProvider;

    private Provider<UserViewModelFactory<GroupListPresenter>> groupListViewModelFactoryProvider;

    private Provider<NotificationRepository> notificationRepositoryProvider;

    private Provider<DashboardPresenter> dashboardPresenterProvider;

    private Provider<UserViewModelFactory<DashboardPresenter>> dashboardPresenterFactoryProvider;

    private Provider<UserViewModelFactory<BalanceViewModel>> balancePresenterFactoryProvider;

    private Provider<BalancePresenter> balanceViewModelProvider;

    private Provider<UserViewModelFactory<BalancePresenter>> balanceViewModelFactoryProvider;

    private Provider<PaymentChoosePresenter> paymentChooseViewModelProvider;

    private Provider<UserViewModelFactory<PaymentChoosePresenter>> paymentChooseViewModelFactoryProvider;

    private Provider<UserViewModelFactory<ConfirmationPresenter>> confirmationViewModelFactoryProvider;

    private Provider<DibsPaymentPresenter> dibsPaymentViewModelProvider;

    private Provider<UserViewModelFactory<DibsPaymentPresenter>> dibsPaymentViewModelFactoryProvider;

    private Provider<AutomaticRechargePresenter> automaticRechargePresenterProvider;

    private Provider<UserViewModelFactory<AutomaticRechargePresenter>> automaticRechargePresenterFactoryProvider;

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
      this.sessionStorageProvider = DoubleCheck.provider(CreateSessionFactory.create(sessionModule, userSessionProvider, AppComponentImpl.this.prefsStoreProvider));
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
      this.webViewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory.create(WebViewModelFactory.getInstance()));
      this.webFragmentViewModelProvider = WebPresenterFactory.create(AppComponentImpl.this.sessionManagerProvider, AppComponentImpl.this.popupManagerProvider);
      this.webFragmentViewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory.create(webFragmentViewModelProvider));
      this.loginConfigViewModelProvider = SubscriptionCandidatesPresenterFactory.create(AppComponentImpl.this.sessionManagerProvider, AppComponentImpl.this.popupManagerProvider);
      this.loginConfigViewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory.create(loginConfigViewModelProvider));
      this.loginFingerprintConfigPresenterProvider = LoginFingerprintConfigPresenter_Factory.create(AppComponentImpl.this.prefsStoreProvider, userSessionProvider, AppComponentImpl.this.analyticsTrackerProvider);
      this.loginFingerprintConfigPresenterFactoryProvider = DoubleCheck.provider(ViewModelFactory.create(loginFingerprintConfigPresenterProvider));
      this.accountRepositoryProvider = DoubleCheck.provider(AccountRepositoryFactory.create(serviceApiProvider, userSessionProvider, subscriptionRepositoryProvider));
      this.smartTextRepositoryProvider = DoubleCheck.provider(SmartTextRepositoryFactory.create(serviceApiProvider));
      this.paymentRepositoryProvider = DoubleCheck.provider(PaymentRepositoryFactory.create(serviceApiProvider));
      this.subscriptionSelectorProvider = DoubleCheck.provider(SubscriptionSelectorFactory.create(subscriptionRepositoryProvider, accountRepositoryProvider, profileRepositoryProvider, smartTextRepositoryProvider,
          AppComponentImpl.this.popupManagerProvider, sessionStorageProvider, AppComponentImpl.this.prefsStoreProvider, AppComponentImpl.this.contextProvider, paymentRepositoryProvider, AppComponentImpl.this.stringProvider));
      this.subscriptionCandidatesViewModelProvider = LoginConfigLoaderPresenter_Factory.create(subscriptionSelectorProvider, userSessionProvider, AppComponentImpl.this.compatHelperProvider,
          AppComponentImpl.this.sessionManagerProvider, subscriptionRepositoryProvider, profileRepositoryProvider, AppComponentImpl.this.popupManagerProvider, AppComponentImpl.this.prefsStoreProvider);
      this.subscriptionCandidatesViewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory.create(subscriptionCandidatesViewModelProvider));
      this.loginConfigLoaderPresenterProvider = LoginConfigViewModelFactory.create(AppComponentImpl.this.prefsStoreProvider, AppComponentImpl.this.compatHelperProvider, profileRepositoryProvider,
          subscriptionRepositoryProvider, AppComponentImpl.this.popupManagerProvider, userSessionProvider, AppComponentImpl.this.analyticsTrackerProvider, AppComponentImpl.this.stringProvider, sessionStorageProvider);
      this.loginConfigLoaderPresenterFactoryProvider = DoubleCheck.provider(ViewModelFactory.create(loginConfigLoaderPresenterProvider));
      this.pdfRenderViewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory.create(PdfRenderViewModelFactory.getInstance()));
      this.pdfRenderFragmentViewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory.create(PdfRenderFragmentViewModelFactory.getInstance()));
      this.settingsPresenterFactoryProvider = DoubleCheck.provider(ViewModelFactory.create(PlaceholderPresenter_Factory.create()));
      this.emailEditPresenterProvider = EmailEditPresenterFactory.create(profileRepositoryProvider, AppComponentImpl.this.popupManagerProvider,
          AppComponentImpl.this.analyticsTrackerProvider, AppComponentImpl.this.stringProvider);
      this.emailEditPresenterFactoryProvider = DoubleCheck.provider(ViewModelFactory.create(emailEditPresenterProvider));
      this.phoneEditPresenterProvider = FieldEditPresenterFactory.create(profileRepositoryProvider, AppComponentImpl.this.popupManagerProvider,
          AppComponentImpl.this.analyticsTrackerProvider, AppComponentImpl.this.stringProvider, subscriptionRepositoryProvider);
      this.phoneEditPresenterFactoryProvider = DoubleCheck.provider(ViewModelFactory.create(phoneEditPresenterProvider));
      this.fieldEditPresenterProvider = SettingsEditFactory.create(AppComponentImpl.this.prefsStoreProvider,
          AppComponentImpl.this.popupManagerProvider, AppComponentImpl.this.sessionManagerProvider, AppComponentImpl.this.analyticsTrackerProvider, AppComponentImpl.this.stringProvider);
      this.fieldEditPresenterFactoryProvider = DoubleCheck.provider(ViewModelFactory.create(fieldEditPresenterProvider));
      this.passwordEditPresenterProvider = PasswordEditPresenterFactory.create(profileRepositoryProvider, AppComponentImpl.this.popupManagerProvider, AppComponentImpl.this.analyticsTrackerProvider, AppComponentImpl.this.stringProvider);
      this.passwordEditPresenterFactoryProvider = DoubleCheck.provider(ViewModelFactory.create(passwordEditPresenterProvider));
      this.subscriptionEditPresenterProvider = SubscriptionEditPresenterFactory.create(sessionStorageProvider, subscriptionRepositoryProvider, AppComponentImpl.this.popupManagerProvider, accountRepositoryProvider, AppComponentImpl.this.stringProvider);
      this.subscriptionEditPresenterFactoryProvider = DoubleCheck.provider(ViewModelFactory.create(subscriptionEditPresenterProvider));
      this.appSettingsPresenterProvider = AppSettingsPresenter_Factory.create(subscriptionRepositoryProvider, AppComponentImpl.this.prefsStoreProvider, userSessionProvider,
          AppComponentImpl.this.analyticsTrackerProvider, AppComponentImpl.this.compatHelperProvider, AppComponentImpl.this.popupManagerProvider, AppComponentImpl.this.stringProvider);
      this.appSettingsPresenterFactoryProvider = DoubleCheck.provider(ViewModelFactory.create(appSettingsPresenterProvider));
      this.logoutPresenterProvider = LogoutPresenter_Factory.create(AppComponentImpl.this.sessionManagerProvider, AppComponentImpl.this.popupManagerProvider, AppComponentImpl.this.analyticsTrackerProvider);
      this.logoutPresenterFactoryProvider = DoubleCheck.provider(ViewModelFactory.create(logoutPresenterProvider));
      this.settingsProfilePresenterProvider = SettingsProfilePresenter_Factory.create(profileRepositoryProvider, AppComponentImpl.this.analyticsTrackerProvider, userSessionProvider, AppComponentImpl.this.popupManagerProvider, AppComponentImpl.this.stringProvider, subscriptionRepositoryProvider, paymentRepositoryProvider);
      this.settingsProfilePresenterFactoryProvider = DoubleCheck.provider(ViewModelFactory.create(settingsProfilePresenterProvider));
      this.groupViewModelProvider = GroupActivityPresenterFactory.create(AppComponentImpl.this.sessionManagerProvider, AppComponentImpl.this.popupManagerProvider);
      this.groupViewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory.create(groupViewModelProvider));
      this.groupListViewModelProvider = GroupListPresenterFactory.create(AppComponentImpl.this.stringProvider, serviceApiProvider,
          AppComponentImpl.this.prefsStoreProvider, AppComponentImpl.this.popupManagerProvider, subscriptionSelectorProvider, userSessionProvider, AppComponentImpl.this.sessionManagerProvider, AppComponentImpl.this.analyticsTrackerProvider);
      this.groupListViewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory.create(groupListViewModelProvider));
      this.notificationRepositoryProvider = DoubleCheck.provider(ApiBoundSubscriptionFactory.create(serviceApiProvider));
      this.dashboardPresenterProvider = DashboardPresenter_Factory.create(subscriptionRepositoryProvider, accountRepositoryProvider, profileRepositoryProvider, smartTextRepositoryProvider, notificationRepositoryProvider, AppComponentImpl.this.analyticsTrackerProvider, subscriptionSelectorProvider, AppComponentImpl.this.popupManagerProvider,
          AppComponentImpl.this.stringProvider, AppComponentImpl.this.prefsStoreProvider, sessionStorageProvider, userSessionProvider, paymentRepositoryProvider, AppComponentImpl.this.sessionManagerProvider, AppComponentImpl.this.dynamicLinkTrackerProvider, AppComponentImpl.this.keyCipherProvider);
      this.dashboardPresenterFactoryProvider = DoubleCheck.provider(ViewModelFactory.create(dashboardPresenterProvider));
      this.balancePresenterFactoryProvider = DoubleCheck.provider(ViewModelFactory.create(BalanceViewModelFactory.create()));
      this.balanceViewModelProvider = BalancePresenterFactory.create(AppComponentImpl.this.sessionManagerProvider, paymentRepositoryProvider,
          AppComponentImpl.this.popupManagerProvider, AppComponentImpl.this.stringProvider);
      this.balanceViewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory.create(balanceViewModelProvider));
      this.paymentChooseViewModelProvider = PaymentChoosePresenter_Factory.create(serviceApiProvider, AppComponentImpl.this.popupManagerProvider,
          paymentRepositoryProvider, AppComponentImpl.this.analyticsTrackerProvider, AppComponentImpl.this.stringProvider);
      this.paymentChooseViewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory.create(paymentChooseViewModelProvider));
      this.confirmationViewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory.create(ConfirmationPresenter_Factory.create()));
      this.dibsPaymentViewModelProvider = DibsPaymentPresenterFactory.create(paymentRepositoryProvider, AppComponentImpl.this.popupManagerProvider,
          serviceApiProvider, AppComponentImpl.this.analyticsTrackerProvider);
      this.dibsPaymentViewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory.create(dibsPaymentViewModelProvider));
      this.automaticRechargePresenterProvider = AutomaticRechargePresenterFactory.create(AppComponentImpl.this.popupManagerProvider, serviceApiProvider,
          AppComponentImpl.this.stringProvider, userSessionProvider);
      this.automaticRechargePresenterFactoryProvider = DoubleCheck.provider(ViewModelFactory.create(automaticRechargePresenterProvider));
    }

    private App injectApp(App app) {
      AppMembersInjector.injectDispatchingAndroidInjector(app, dispatchingAndroidInjector());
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
        DialogInjectors.injectViewModel(activity, SessionComponentImpl.this.balancePresenterFactoryProvider.get());
        DialogInjectors.injectAndroidInjector(activity, dispatchingAndroidInjector());
        BalanceActivityMembersInjector.injectMessageHelper(activity, AppComponentImpl.this.popupManagerProvider.get());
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
          FragmentInjectors.injectViewModelHolder(fragment, SessionComponentImpl.this.automaticRechargePresenterFactoryProvider.get());
          FragmentInjectors.injectPaymentViewModel(fragment, AppComponentImpl.this.analyticsTrackerProvider.get());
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
          CreditCardFragment_MembersInjector.injectResourceResolver(fragment, AppComponentImpl.this.stringProvider.get());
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
          FragmentInjectors.injectViewModelHolder(fragment, SessionComponentImpl.this.dibsPaymentViewModelFactoryProvider.get());
          FragmentInjectors.injectPaymentViewModel(fragment, AppComponentImpl.this.analyticsTrackerProvider.get());
          DibsPaymentFragment_MembersInjector.injectBalanceStore(fragment, SessionComponentImpl.this.paymentRepositoryProvider.get());
          DibsPaymentFragment_MembersInjector.injectMessageHandler(fragment, AppComponentImpl.this.popupManagerProvider.get());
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
          FragmentInjectors.injectViewModelHolder(fragment, SessionComponentImpl.this.confirmationViewModelFactoryProvider.get());
          FragmentInjectors.injectPaymentViewModel(fragment, AppComponentImpl.this.analyticsTrackerProvider.get());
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
          FragmentInjectors.injectViewModelHolder(fragment, SessionComponentImpl.this.paymentChooseViewModelFactoryProvider.get());
          FragmentInjectors.injectPaymentViewModel(fragment, AppComponentImpl.this.analyticsTrackerProvider.get());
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
          FragmentInjectors.injectViewModelHolder(fragment, SessionComponentImpl.this.balanceViewModelFactoryProvider.get());
          FragmentInjectors.injectPaymentViewModel(fragment, AppComponentImpl.this.analyticsTrackerProvider.get());
          BalanceFragmentMembersInjector.injectDataSource(fragment, SessionComponentImpl.this.paymentRepositoryProvider.get());
          BalanceFragmentMembersInjector.injectMessageHelper(fragment, AppComponentImpl.this.popupManagerProvider.get());
          BalanceFragmentMembersInjector.injectDataStore(fragment, SessionComponentImpl.this.subscriptionRepositoryProvider.get());
          BalanceFragmentMembersInjector.injectSession(fragment, SessionComponentImpl.this.userSession);
          BalanceFragmentMembersInjector.injectConfig(fragment, AppComponentImpl.this.stringProvider.get());
          BalanceFragmentMembersInjector.injectApi(fragment, SessionComponentImpl.this.serviceApiProvider.get());
          BalanceFragmentMembersInjector.injectCardType(fragment, AppComponentImpl.this.dynamicLinkTrackerProvider.get());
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
        DialogInjectors.injectViewModel(activity, SessionComponentImpl.this.dashboardPresenterFactoryProvider.get());
        DialogInjectors.injectAndroidInjector(activity, SessionComponentImpl.this.dispatchingAndroidInjector());
        DashboardActivityMembersInjector.injectLinkHandler(activity, AppComponentImpl.this.customerPageOpenerProvider.get());
        DashboardActivityMembersInjector.injectDialogHelper(activity, AppComponentImpl.this.popupManagerProvider.get());
        DashboardActivityMembersInjector.injectSyncService(activity, SessionComponentImpl.this.paymentRepositoryProvider.get());
        DashboardActivityMembersInjector.injectTracker(activity, AppComponentImpl.this.analyticsTrackerProvider.get());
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
        DialogInjectors.injectViewModel(activity, SessionComponentImpl.this.groupViewModelFactoryProvider.get());
        DialogInjectors.injectAndroidInjector(activity, dispatchingAndroidInjector());
        GroupActivityInjector.injectErrorHandler(activity, AppComponentImpl.this.popupManagerProvider.get());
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
          FragmentInjectors.injectViewModelHolder(fragment, SessionComponentImpl.this.groupListViewModelFactoryProvider.get());
          FragmentInjectors.injectPaymentViewModel(fragment, AppComponentImpl.this.analyticsTrackerProvider.get());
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
        DialogInjectors.injectViewModel(activity, SessionComponentImpl.this.settingsPresenterFactoryProvider.get());
        DialogInjectors.injectAndroidInjector(activity, dispatchingAndroidInjector());
        SettingsActivity_MembersInjector.injectUserData(activity, SessionComponentImpl.this.subscriptionSelectorProvider.get());
        SettingsActivity_MembersInjector.injectMessageDisplayer(activity, AppComponentImpl.this.popupManagerProvider.get());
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
          FragmentInjectors.injectViewModelHolder(fragment, SessionComponentImpl.this.settingsProfilePresenterFactoryProvider.get());
          FragmentInjectors.injectPaymentViewModel(fragment, AppComponentImpl.this.analyticsTrackerProvider.get());
          SettingsProfileFragment_MembersInjector.injectLoginInfo(fragment, SessionComponentImpl.this.userSession);
          SettingsProfileFragment_MembersInjector.injectMessageDisplayer(fragment, AppComponentImpl.this.popupManagerProvider.get());
          SettingsProfileFragment_MembersInjector.injectPermissionRequester(fragment, AppComponentImpl.this.prefsStoreProvider.get());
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
          FragmentInjectors.injectViewModelHolder(fragment, SessionComponentImpl.this.logoutPresenterFactoryProvider.get());
          FragmentInjectors.injectPaymentViewModel(fragment, AppComponentImpl.this.analyticsTrackerProvider.get());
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
          FragmentInjectors.injectViewModelHolder(fragment, SessionComponentImpl.this.appSettingsPresenterFactoryProvider.get());
          FragmentInjectors.injectPaymentViewModel(fragment, AppComponentImpl.this.analyticsTrackerProvider.get());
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
          FragmentInjectors.injectViewModelHolder(fragment, SessionComponentImpl.this.subscriptionEditPresenterFactoryProvider.get());
          FragmentInjectors.injectPaymentViewModel(fragment, AppComponentImpl.this.analyticsTrackerProvider.get());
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
          FragmentInjectors.injectViewModelHolder(fragment, SessionComponentImpl.this.passwordEditPresenterFactoryProvider.get());
          FragmentInjectors.injectPaymentViewModel(fragment, AppComponentImpl.this.analyticsTrackerProvider.get());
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
          FragmentInjectors.injectViewModelHolder(fragment, SessionComponentImpl.this.fieldEditPresenterFactoryProvider.get());
          FragmentInjectors.injectPaymentViewModel(fragment, AppComponentImpl.this.analyticsTrackerProvider.get());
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
          FragmentInjectors.injectViewModelHolder(fragment, SessionComponentImpl.this.phoneEditPresenterFactoryProvider.get());
          FragmentInjectors.injectPaymentViewModel(fragment, AppComponentImpl.this.analyticsTrackerProvider.get());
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
          FragmentInjectors.injectViewModelHolder(fragment, SessionComponentImpl.this.emailEditPresenterFactoryProvider.get());
          FragmentInjectors.injectPaymentViewModel(fragment, AppComponentImpl.this.analyticsTrackerProvider.get());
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
        DialogInjectors.injectViewModel(activity, SessionComponentImpl.this.pdfRenderViewModelFactoryProvider.get());
        DialogInjectors.injectAndroidInjector(activity, dispatchingAndroidInjector());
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
          FragmentInjectors.injectViewModelHolder(fragment, SessionComponentImpl.this.pdfRenderFragmentViewModelFactoryProvider.get());
          FragmentInjectors.injectPaymentViewModel(fragment, AppComponentImpl.this.analyticsTrackerProvider.get());
          PdfRenderFragmentMembersInjector.injectHttpClient(fragment, AppComponentImpl.this.pdfHttpClientProvider.get());
          PdfRenderFragmentMembersInjector.injectNavigator(fragment, AppComponentImpl.this.popupManagerProvider.get());
          PdfRenderFragmentMembersInjector.injectSession(fragment, SessionComponentImpl.this.userSession);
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
        builder.put(LoginFingerprintConfigFragment.class, (Provider) fingerprintConfigFragmentSubcomponentFactoryProvider);
        builder.put(LoginConfigLoaderFragment.class, (Provider) loginConfigFragmentSubcomponentFactoryProvider);
        builder.put(SubscriptionConfigFragment.class, (Provider) loginConfigLoaderFragmentSubcomponentFactoryProvider);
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
        DialogInjectors.injectViewModel(activity, SessionComponentImpl.this.loginConfigViewModelFactoryProvider.get());
        DialogInjectors.injectAndroidInjector(activity, dispatchingAndroidInjector());
        LoginConfigActivity_MembersInjector.injectLoginManager(activity, AppComponentImpl.this.sessionManagerProvider.get());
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
        private SubscriptionConfigFragment injectLoginConfigLoaderFragment(SubscriptionConfigFragment fragment) {
          FragmentInjectors.injectViewModelHolder(fragment, SessionComponentImpl.this.loginConfigLoaderPresenterFactoryProvider.get());
          FragmentInjectors.injectPaymentViewModel(fragment, AppComponentImpl.this.analyticsTrackerProvider.get());
          return fragment;
        }

        @Override
        public void inject(SubscriptionConfigFragment fragment) {
          injectLoginConfigLoaderFragment(fragment);
        }

        private LoginConfigLoaderFragmentSubcomponentImpl(SubscriptionConfigFragment fragment) {
        }
      }

      private final class LoginConfigLoaderFragmentSubcomponentFactory implements LoginConfigLoaderFragmentSubcomponent.Factory {
        @Override
        public LoginConfigLoaderFragmentSubcomponent create(SubscriptionConfigFragment fragment) {
          Preconditions.checkNotNull(fragment);
          return new LoginConfigLoaderFragmentSubcomponentImpl(fragment);
        }
      }

      private final class LoginConfigFragmentSubcomponentImpl implements LoginConfigFragmentSubcomponent {
        private LoginConfigLoaderFragment injectLoginConfigFragment(LoginConfigLoaderFragment fragment) {
          FragmentInjectors.injectViewModelHolder(fragment, SessionComponentImpl.this.subscriptionCandidatesViewModelFactoryProvider.get());
          FragmentInjectors.injectPaymentViewModel(fragment, AppComponentImpl.this.analyticsTrackerProvider.get());
          return fragment;
        }

        @Override
        public void inject(LoginConfigLoaderFragment fragment) {
          injectLoginConfigFragment(fragment);
        }

        private LoginConfigFragmentSubcomponentImpl(LoginConfigLoaderFragment fragment) {
        }
      }

      private final class LoginConfigFragmentSubcomponentFactory implements LoginConfigFragmentSubcomponent.Factory {
        @Override
        public LoginConfigFragmentSubcomponent create(LoginConfigLoaderFragment fragment) {
          Preconditions.checkNotNull(fragment);
          return new LoginConfigFragmentSubcomponentImpl(fragment);
        }
      }

      private final class FingerprintConfigFragmentSubcomponentImpl implements FingerprintConfigFragmentSubcomponent {
        private LoginFingerprintConfigFragment injectFingerprintConfigFragment(LoginFingerprintConfigFragment fragment) {
          FragmentInjectors.injectViewModelHolder(fragment, SessionComponentImpl.this.loginFingerprintConfigPresenterFactoryProvider.get());
          FragmentInjectors.injectPaymentViewModel(fragment, AppComponentImpl.this.analyticsTrackerProvider.get());
          return fragment;
        }

        @Override
        public void inject(LoginFingerprintConfigFragment fragment) {
          injectFingerprintConfigFragment(fragment);
        }

        private FingerprintConfigFragmentSubcomponentImpl(LoginFingerprintConfigFragment fragment) {
        }
      }

      private final class FingerprintConfigFragmentSubcomponentFactory implements FingerprintConfigFragmentSubcomponent.Factory {
        @Override
        public FingerprintConfigFragmentSubcomponent create(LoginFingerprintConfigFragment fragment) {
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
        builder.put(WebFragment2.class, (Provider) webFragmentSubcomponentFactoryProvider);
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
        DialogInjectors.injectViewModel(activity, SessionComponentImpl.this.webViewModelFactoryProvider.get());
        DialogInjectors.injectAndroidInjector(activity, dispatchingAndroidInjector());
        WebActivityMembersInjector.injectTracker(activity, AppComponentImpl.this.analyticsTrackerProvider.get());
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
        private WebFragment2 injectWebFragment(WebFragment2 fragment) {
          FragmentInjectors.injectViewModelHolder(fragment, SessionComponentImpl.this.webFragmentViewModelFactoryProvider.get());
          FragmentInjectors.injectPaymentViewModel(fragment, AppComponentImpl.this.analyticsTrackerProvider.get());
          WebFragmentInjector.injectErrorDisplay(fragment, AppComponentImpl.this.popupManagerProvider.get());
          return fragment;
        }

        @Override
        public void inject(WebFragment2 fragment) {
          injectWebFragment(fragment);
        }

        private WebFragmentSubcomponentImpl(WebFragment2 fragment) {
        }
      }

      private final class WebFragmentSubcomponentFactory implements WebFragmentSubcomponent.Factory {
        @Override
        public WebFragmentSubcomponent create(WebFragment2 fragment) {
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
