package com.rensarel.self_service.data;

import com.rensarel.self_service.session.UserSession;
import com.rensarel.self_service.ws.CbbServiceApi;

import com.salesforce.marketingcloud.p.c_2;

import f.a.a_2;

import javax.annotation.processing.Generated;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
public final class AccountRepositoryFactory implements c_2<AccountRepository> {
  private final a_2<CbbServiceApi> apiProvider;

  private final a_2<UserSession> sessionProvider;

  private final a_2<SubscriptionRepository> subscriptionProvider;

  public AccountRepositoryFactory(a_2<CbbServiceApi> apiProvider,
      a_2<UserSession> sessionProvider, a_2<SubscriptionRepository> subscriptionProvider) {
    this.apiProvider = apiProvider;
    this.sessionProvider = sessionProvider;
    this.subscriptionProvider = subscriptionProvider;
  }

  @Override
  public AccountRepository get() {
    return newInstance(apiProvider.get(), sessionProvider.get(), subscriptionProvider.get());
  }

  public static AccountRepositoryFactory create(a_2<CbbServiceApi> apiProvider,
      a_2<UserSession> sessionProvider, a_2<SubscriptionRepository> subscriptionProvider) {
    return new AccountRepositoryFactory(apiProvider, sessionProvider, subscriptionProvider);
  }

  public static AccountRepository newInstance(CbbServiceApi api, UserSession session,
      SubscriptionRepository subscriptionSource) {
    return new AccountRepository(api, session, subscriptionSource);
  }
}
