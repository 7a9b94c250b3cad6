package com.rensarel.self_service.data;

import com.rensarel.self_service.prefs.PrefsStore;
import com.rensarel.self_service.ws.CbbServiceApi;

import com.salesforce.marketingcloud.p.c_2;

import f.a.a_2;

import javax.annotation.processing.Generated;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
public final class ProfileRepositoryFactory implements c_2<ProfileRepository> {
  private final a_2<CbbServiceApi> apiProvider;

  private final a_2<PrefsStore> sessionProvider;

  private final a_2<SubscriptionRepository> subscriptionRepositoryProvider;

  public ProfileRepositoryFactory(a_2<CbbServiceApi> apiProvider,
      a_2<PrefsStore> sessionProvider,
      a_2<SubscriptionRepository> subscriptionRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.sessionProvider = sessionProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  @Override
  public ProfileRepository get() {
    return newInstance(apiProvider.get(), sessionProvider.get(), subscriptionRepositoryProvider.get());
  }

  public static ProfileRepositoryFactory create(a_2<CbbServiceApi> apiProvider,
      a_2<PrefsStore> sessionProvider, a_2<SubscriptionRepository> subscriptionRepositoryProvider) {
    return new ProfileRepositoryFactory(apiProvider, sessionProvider, subscriptionRepositoryProvider);
  }

  public static ProfileRepository newInstance(CbbServiceApi api, PrefsStore sessionStore,
      SubscriptionRepository subscriptionRepository) {
    return new ProfileRepository(api, sessionStore, subscriptionRepository);
  }
}
