package com.rensarel.self_service.data;

import android.content.Context;

import com.rensarel.self_service.helpers.StringProvider;
import com.rensarel.self_service.misc.PopupManager;
import com.rensarel.self_service.prefs.PrefsStore;
import com.rensarel.self_service.session.SubscriptionStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

import javax.annotation.processing.Generated;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
public final class SubscriptionSelectorFactory implements Factory<SubscriptionSelector> {
  private final Provider<SubscriptionRepository> subscriptionSourceProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<ProfileRepository> subscriptionRepositoryProvider;

  private final Provider<SmartTextRepository> billingRepositoryProvider;

  private final Provider<PopupManager> dialogHelperProvider;

  private final Provider<SubscriptionStorage> selectionStoreProvider;

  private final Provider<PrefsStore> prefsStoreProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PaymentRepository> notificationRepositoryProvider;

  private final Provider<StringProvider> userSettingsProvider;

  public SubscriptionSelectorFactory(Provider<SubscriptionRepository> subscriptionSourceProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ProfileRepository> subscriptionRepositoryProvider,
      Provider<SmartTextRepository> billingRepositoryProvider,
      Provider<PopupManager> dialogHelperProvider,
      Provider<SubscriptionStorage> selectionStoreProvider,
      Provider<PrefsStore> prefsStoreProvider, Provider<Context> contextProvider,
      Provider<PaymentRepository> notificationRepositoryProvider,
      Provider<StringProvider> userSettingsProvider) {
    this.subscriptionSourceProvider = subscriptionSourceProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.selectionStoreProvider = selectionStoreProvider;
    this.prefsStoreProvider = prefsStoreProvider;
    this.contextProvider = contextProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.userSettingsProvider = userSettingsProvider;
  }

  @Override
  public SubscriptionSelector get() {
    SubscriptionSelector instance =
        newInstance(
            subscriptionSourceProvider.get(),
            accountRepositoryProvider.get(),
            subscriptionRepositoryProvider.get(),
            billingRepositoryProvider.get(),
            dialogHelperProvider.get(),
            selectionStoreProvider.get(),
            prefsStoreProvider.get(),
            contextProvider.get(),
            notificationRepositoryProvider.get());
    SubscriptionSelectorInjector.injectUserSettings(instance, userSettingsProvider.get());
    return instance;
  }

  public static SubscriptionSelectorFactory create(
      Provider<SubscriptionRepository> subscriptionSourceProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ProfileRepository> subscriptionRepositoryProvider,
      Provider<SmartTextRepository> billingRepositoryProvider,
      Provider<PopupManager> dialogHelperProvider,
      Provider<SubscriptionStorage> selectionStoreProvider,
      Provider<PrefsStore> prefsStoreProvider, Provider<Context> contextProvider,
      Provider<PaymentRepository> notificationRepositoryProvider,
      Provider<StringProvider> userSettingsProvider) {
    return new SubscriptionSelectorFactory(subscriptionSourceProvider, accountRepositoryProvider, subscriptionRepositoryProvider, billingRepositoryProvider, dialogHelperProvider, selectionStoreProvider, prefsStoreProvider, contextProvider, notificationRepositoryProvider, userSettingsProvider);
  }

  public static SubscriptionSelector newInstance(SubscriptionRepository subscriptionSource,
      AccountRepository accountRepository, ProfileRepository repository,
      SmartTextRepository billingRepository, PopupManager dialogHelper,
      SubscriptionStorage selectionStore, PrefsStore store, Context context,
      PaymentRepository notificationRepository) {
    return new SubscriptionSelector(subscriptionSource, accountRepository, repository, billingRepository, dialogHelper, selectionStore, store, context, notificationRepository);
  }
}
