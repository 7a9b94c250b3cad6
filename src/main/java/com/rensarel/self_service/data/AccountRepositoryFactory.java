package com.rensarel.self_service.data;

import com.rensarel.self_service.session.UserSession;
import com.rensarel.self_service.ws.CbbServiceApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import javax.annotation.processing.Generated;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
public final class AccountRepositoryFactory implements Factory<AccountRepository> {
  private final Provider<CbbServiceApi> apiProvider;

  private final Provider<UserSession> sessionProvider;

  private final Provider<SubscriptionRepository> subscriptionProvider;

  public AccountRepositoryFactory(Provider<CbbServiceApi> apiProvider,
      Provider<UserSession> sessionProvider, Provider<SubscriptionRepository> subscriptionProvider) {
    this.apiProvider = apiProvider;
    this.sessionProvider = sessionProvider;
    this.subscriptionProvider = subscriptionProvider;
  }

  @Override
  public AccountRepository get() {
    return newInstance(apiProvider.get(), sessionProvider.get(), subscriptionProvider.get());
  }

  public static AccountRepositoryFactory create(Provider<CbbServiceApi> apiProvider,
      Provider<UserSession> sessionProvider, Provider<SubscriptionRepository> subscriptionProvider) {
    return new AccountRepositoryFactory(apiProvider, sessionProvider, subscriptionProvider);
  }

  public static AccountRepository newInstance(CbbServiceApi api, UserSession session,
      SubscriptionRepository subscriptionSource) {
    return new AccountRepository(api, session, subscriptionSource);
  }
}
