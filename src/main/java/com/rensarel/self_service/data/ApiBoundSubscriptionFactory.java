package com.rensarel.self_service.data;

import com.rensarel.self_service.ws.CbbServiceApi;

import com.salesforce.marketingcloud.p.c_2;

import f.a.a_2;

import javax.annotation.processing.Generated;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
public final class ApiBoundSubscriptionFactory implements c_2<NotificationRepository> {
  private final a_2<CbbServiceApi> apiProvider;

  public ApiBoundSubscriptionFactory(a_2<CbbServiceApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public NotificationRepository get() {
    NotificationRepository instance = newInstance();
    ApiMembersInjector.injectApi(instance, apiProvider.get());
    return instance;
  }

  public static ApiBoundSubscriptionFactory create(a_2<CbbServiceApi> apiProvider) {
    return new ApiBoundSubscriptionFactory(apiProvider);
  }

  public static NotificationRepository newInstance() {
    return new NotificationRepository();
  }
}
