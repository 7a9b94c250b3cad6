package com.rensarel.self_service.data;

import com.rensarel.self_service.ws.CbbServiceApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import javax.annotation.processing.Generated;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
public final class SmartTextRepositoryFactory implements Factory<SmartTextRepository> {
  private final Provider<CbbServiceApi> apiProvider;

  public SmartTextRepositoryFactory(Provider<CbbServiceApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SmartTextRepository get() {
    return newInstance(apiProvider.get());
  }

  public static SmartTextRepositoryFactory create(Provider<CbbServiceApi> apiProvider) {
    return new SmartTextRepositoryFactory(apiProvider);
  }

  public static SmartTextRepository newInstance(CbbServiceApi api) {
    return new SmartTextRepository(api);
  }
}
