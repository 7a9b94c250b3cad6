package com.rensarel.self_service.data;

import com.rensarel.self_service.ws.CbbServiceApi;

import javax.annotation.processing.Generated;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
public final class ApiMembersInjector  {
  public static void injectApi(NotificationRepository instance, CbbServiceApi api) {
    instance.api = api;
  }
}
