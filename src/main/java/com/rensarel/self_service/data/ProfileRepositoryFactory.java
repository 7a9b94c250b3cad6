package com.rensarel.self_service.data;

import com.rensarel.self_service.prefs.PrefsStore;
import com.rensarel.self_service.ws.CbbServiceApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import javax.annotation.processing.Generated;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
public final class ProfileRepositoryFactory implements Factory<ProfileRepository> {
  private final Provider<CbbServiceApi> apiProvider;

  private final Provider<PrefsStore> sessionProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  public ProfileRepositoryFactory(Provider<CbbServiceApi> apiProvider,
      Provider<PrefsStore> sessionProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.sessionProvider = sessionProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  @Override
  public ProfileRepository get() {
    return newInstance(apiProvider.get(), sessionProvider.get(), subscriptionRepositoryProvider.get());
  }

  public static ProfileRepositoryFactory create(Provider<CbbServiceApi> apiProvider,
      Provider<PrefsStore> sessionProvider, Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    return new ProfileRepositoryFactory(apiProvider, sessionProvider, subscriptionRepositoryProvider);
  }

  public static ProfileRepository newInstance(CbbServiceApi api, PrefsStore sessionStore,
      SubscriptionRepository subscriptionRepository) {
    return new ProfileRepository(api, sessionStore, subscriptionRepository);
  }
}
