package com.rensarel.self_service.data;

import com.rensarel.self_service.ws.CbbServiceApi;

import com.salesforce.marketingcloud.p.c_2;

import f.a.a_2;

import javax.annotation.processing.Generated;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
public final class PaymentRepositoryFactory implements c_2<PaymentRepository> {
  private final a_2<CbbServiceApi> apiProvider;

  public PaymentRepositoryFactory(a_2<CbbServiceApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PaymentRepository get() {
    return newInstance(apiProvider.get());
  }

  public static PaymentRepositoryFactory create(a_2<CbbServiceApi> apiProvider) {
    return new PaymentRepositoryFactory(apiProvider);
  }

  public static PaymentRepository newInstance(CbbServiceApi api) {
    return new PaymentRepository(api);
  }
}
