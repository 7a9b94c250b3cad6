package com.rensarel.self_service.ws;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

import okhttp3.OkHttpClient;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthenticationServiceApiFactory implements Factory<CbbAuthenticationServiceApi> {
  private final ApiModule.AuthenticationModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public AuthenticationServiceApiFactory(ApiModule.AuthenticationModule module,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CbbAuthenticationServiceApi get() {
    return proxyProvideAuthenticationServiceApi(module, clientProvider.get(), gsonProvider.get());
  }

  public static AuthenticationServiceApiFactory create(ApiModule.AuthenticationModule module,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    return new AuthenticationServiceApiFactory(module, clientProvider, gsonProvider);
  }

  public static CbbAuthenticationServiceApi proxyProvideAuthenticationServiceApi(
      ApiModule.AuthenticationModule instance, OkHttpClient client, Gson gson) {
    return Preconditions.checkNotNull(instance.provideAuthenticationServiceApi(client, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
