package com.rensarel.self_service.data;

import com.rensarel.self_service.ws.CbbServiceApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import javax.annotation.processing.Generated;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
public final class PaymentRepositoryFactory implements Factory<PaymentRepository> {
  private final Provider<CbbServiceApi> apiProvider;

  public PaymentRepositoryFactory(Provider<CbbServiceApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PaymentRepository get() {
    return newInstance(apiProvider.get());
  }

  public static PaymentRepositoryFactory create(Provider<CbbServiceApi> apiProvider) {
    return new PaymentRepositoryFactory(apiProvider);
  }

  public static PaymentRepository newInstance(CbbServiceApi api) {
    return new PaymentRepository(api);
  }
}
