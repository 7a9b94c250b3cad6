package com.rensarel.self_service.data;

import com.rensarel.self_service.session.SubscriptionStorage;
import com.rensarel.self_service.ws.CbbServiceApi;

import com.salesforce.marketingcloud.p.c_2;

import f.a.a_2;

import javax.annotation.processing.Generated;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
public final class SubscriptionRepositoryFactory implements c_2<SubscriptionRepository> {
  private final a_2<CbbServiceApi> apiProvider;

  private final a_2<SubscriptionStorage> settingsProvider;

  public SubscriptionRepositoryFactory(a_2<CbbServiceApi> apiProvider,
      a_2<SubscriptionStorage> settingsProvider) {
    this.apiProvider = apiProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public SubscriptionRepository get() {
    return newInstance(apiProvider.get(), settingsProvider.get());
  }

  public static SubscriptionRepositoryFactory create(a_2<CbbServiceApi> apiProvider,
      a_2<SubscriptionStorage> settingsProvider) {
    return new SubscriptionRepositoryFactory(apiProvider, settingsProvider);
  }

  public static SubscriptionRepository newInstance(CbbServiceApi api, SubscriptionStorage settings) {
    return new SubscriptionRepository(api, settings);
  }
}
