package com.rensarel.self_service.data;

import com.rensarel.self_service.ws.CbbServiceApi;

import com.salesforce.marketingcloud.p.c_2;

import f.a.a_2;

import javax.annotation.processing.Generated;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
public final class SmartTextRepositoryFactory implements c_2<SmartTextRepository> {
  private final a_2<CbbServiceApi> apiProvider;

  public SmartTextRepositoryFactory(a_2<CbbServiceApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SmartTextRepository get() {
    return newInstance(apiProvider.get());
  }

  public static SmartTextRepositoryFactory create(a_2<CbbServiceApi> apiProvider) {
    return new SmartTextRepositoryFactory(apiProvider);
  }

  public static SmartTextRepository newInstance(CbbServiceApi api) {
    return new SmartTextRepository(api);
  }
}
