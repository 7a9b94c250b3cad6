package com.rensarel.self_service.ui.settings.fieldedit;

import com.rensarel.self_service.data.AccountRepository;
import com.rensarel.self_service.data.SubscriptionRepository;
import com.rensarel.self_service.helpers.StringProvider;
import com.rensarel.self_service.misc.PopupManager;
import com.rensarel.self_service.session.SubscriptionStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

import javax.annotation.processing.Generated;

@Generated(comments = "https://dagger.dev", value = "dagger.internal.codegen.ComponentProcessor")
public final class SubscriptionEditPresenterFactory implements Factory<SubscriptionEditPresenter> {
  private final Provider<SubscriptionStorage> subscriptionStorageProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<PopupManager> errorHandlerProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<StringProvider> resourcesProvider;

  public SubscriptionEditPresenterFactory(
      Provider<SubscriptionStorage> subscriptionStorageProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<PopupManager> errorHandlerProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<StringProvider> resourcesProvider) {
    this.subscriptionStorageProvider = subscriptionStorageProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static SubscriptionEditPresenterFactory create(
      Provider<SubscriptionStorage> subscriptionStorageProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<PopupManager> errorHandlerProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<StringProvider> resourcesProvider) {
    return new SubscriptionEditPresenterFactory(
        subscriptionStorageProvider,
        subscriptionRepositoryProvider,
        errorHandlerProvider,
        accountRepositoryProvider,
        resourcesProvider);
  }

  public static SubscriptionEditPresenter newInstance(
      SubscriptionStorage subscriptionSelection,
      SubscriptionRepository contactRepository,
      PopupManager errorHandler,
      AccountRepository groupRepository,
      StringProvider resources) {
    return new SubscriptionEditPresenter(
        subscriptionSelection, contactRepository, errorHandler, groupRepository, resources);
  }

  @Override
  public SubscriptionEditPresenter get() {
    return newInstance(subscriptionStorageProvider.get(), subscriptionRepositoryProvider.get(), errorHandlerProvider.get(), accountRepositoryProvider.get(), resourcesProvider.get());
  }
}
