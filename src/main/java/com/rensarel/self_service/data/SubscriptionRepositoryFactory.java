package com.rensarel.self_service.data;

import com.rensarel.self_service.session.SubscriptionStorage;
import com.rensarel.self_service.ws.CbbServiceApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import javax.annotation.processing.Generated;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
public final class SubscriptionRepositoryFactory implements Factory<SubscriptionRepository> {
  private final Provider<CbbServiceApi> apiProvider;

  private final Provider<SubscriptionStorage> settingsProvider;

  public SubscriptionRepositoryFactory(Provider<CbbServiceApi> apiProvider,
      Provider<SubscriptionStorage> settingsProvider) {
    this.apiProvider = apiProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public SubscriptionRepository get() {
    return newInstance(apiProvider.get(), settingsProvider.get());
  }

  public static SubscriptionRepositoryFactory create(Provider<CbbServiceApi> apiProvider,
      Provider<SubscriptionStorage> settingsProvider) {
    return new SubscriptionRepositoryFactory(apiProvider, settingsProvider);
  }

  public static SubscriptionRepository newInstance(CbbServiceApi api, SubscriptionStorage settings) {
    return new SubscriptionRepository(api, settings);
  }
}
