package com.rensarel.self_service.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.processing.Generated;

import okhttp3.OkHttpClient;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvideTimeoutHttpClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  public ProvideTimeoutHttpClientFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return proxyProvideTimeoutHttpClient(module);
  }

  public static ProvideTimeoutHttpClientFactory create(AppModule module) {
    return new ProvideTimeoutHttpClientFactory(module);
  }

  public static OkHttpClient proxyProvideTimeoutHttpClient(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideTimeoutHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
