package com.rensarel.self_service.data;

import android.content.Context;

import com.rensarel.self_service.helpers.StringProvider;
import com.rensarel.self_service.misc.PopupManager;
import com.rensarel.self_service.prefs.PrefsStore;
import com.rensarel.self_service.session.SubscriptionStorage;

import com.salesforce.marketingcloud.p.c_2;

import f.a.a_2;

import javax.annotation.processing.Generated;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
public final class SubscriptionSelectorFactory implements c_2<SubscriptionSelector> {
  private final a_2<SubscriptionRepository> subscriptionSourceProvider;

  private final a_2<AccountRepository> accountRepositoryProvider;

  private final a_2<ProfileRepository> subscriptionRepositoryProvider;

  private final a_2<SmartTextRepository> billingRepositoryProvider;

  private final a_2<PopupManager> dialogHelperProvider;

  private final a_2<SubscriptionStorage> selectionStoreProvider;

  private final a_2<PrefsStore> prefsStoreProvider;

  private final a_2<Context> contextProvider;

  private final a_2<PaymentRepository> notificationRepositoryProvider;

  private final a_2<StringProvider> userSettingsProvider;

  public SubscriptionSelectorFactory(a_2<SubscriptionRepository> subscriptionSourceProvider,
      a_2<AccountRepository> accountRepositoryProvider,
      a_2<ProfileRepository> subscriptionRepositoryProvider,
      a_2<SmartTextRepository> billingRepositoryProvider,
      a_2<PopupManager> dialogHelperProvider,
      a_2<SubscriptionStorage> selectionStoreProvider,
      a_2<PrefsStore> prefsStoreProvider, a_2<Context> contextProvider,
      a_2<PaymentRepository> notificationRepositoryProvider,
      a_2<StringProvider> userSettingsProvider) {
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
      a_2<SubscriptionRepository> subscriptionSourceProvider,
      a_2<AccountRepository> accountRepositoryProvider,
      a_2<ProfileRepository> subscriptionRepositoryProvider,
      a_2<SmartTextRepository> billingRepositoryProvider,
      a_2<PopupManager> dialogHelperProvider,
      a_2<SubscriptionStorage> selectionStoreProvider,
      a_2<PrefsStore> prefsStoreProvider, a_2<Context> contextProvider,
      a_2<PaymentRepository> notificationRepositoryProvider,
      a_2<StringProvider> userSettingsProvider) {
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
