package com.rensarel.self_service.ws;

import android.content.Context;

import com.rensarel.self_service.session.UserSession;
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
public final class ServiceApiFactory implements Factory<CbbServiceApi> {
  private final ApiModule.ServiceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<UserSession> userSessionProvider;

  public ServiceApiFactory(ApiModule.ServiceModule module, Provider<Context> contextProvider,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider,
      Provider<UserSession> userSessionProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public CbbServiceApi get() {
    return proxyProvideServiceApi(module, contextProvider.get(), clientProvider.get(), gsonProvider.get(), userSessionProvider.get());
  }

  public static ServiceApiFactory create(ApiModule.ServiceModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider, Provider<UserSession> userSessionProvider) {
    return new ServiceApiFactory(module, contextProvider, clientProvider, gsonProvider, userSessionProvider);
  }

  public static CbbServiceApi proxyProvideServiceApi(ApiModule.ServiceModule instance,
      Context context, OkHttpClient client, Gson gson, UserSession userSession) {
    return Preconditions.checkNotNull(instance.provideServiceApi(context, client, gson, userSession), "Cannot return null from a non-@Nullable @Provides method");
  }
}
