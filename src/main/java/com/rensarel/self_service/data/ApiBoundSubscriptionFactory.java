package com.rensarel.self_service.data;

import com.rensarel.self_service.ws.CbbServiceApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import javax.annotation.processing.Generated;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
public final class ApiBoundSubscriptionFactory implements Factory<NotificationRepository> {
  private final Provider<CbbServiceApi> apiProvider;

  public ApiBoundSubscriptionFactory(Provider<CbbServiceApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public NotificationRepository get() {
    NotificationRepository instance = newInstance();
    ApiMembersInjector.injectApi(instance, apiProvider.get());
    return instance;
  }

  public static ApiBoundSubscriptionFactory create(Provider<CbbServiceApi> apiProvider) {
    return new ApiBoundSubscriptionFactory(apiProvider);
  }

  public static NotificationRepository newInstance() {
    return new NotificationRepository();
  }
}
