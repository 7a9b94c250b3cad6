package com.rensarel.self_service.session;

import android.app.Application;

import com.rensarel.self_service.prefs.DynamicLinkTracker;
import com.rensarel.self_service.ws.CbbAuthenticationServiceApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import javax.annotation.processing.Generated;

/** Provides factories for {@link SessionManager}s. */
@Generated(
        value = "dagger.internal.codegen.ComponentProcessor",
        comments = "https://dagger.dev"
)
public final class SessionManagerFactory implements Factory<SessionManager> {
  private final Provider<Application> applicationProvider;

  private final Provider<CbbAuthenticationServiceApi> apiProvider;

  private final Provider<DynamicLinkTracker> storeProvider;

  public SessionManagerFactory(Provider<Application> applicationProvider, Provider<CbbAuthenticationServiceApi> apiProvider, Provider<DynamicLinkTracker> storeProvider) {
    this.applicationProvider = applicationProvider;
    this.apiProvider = apiProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public SessionManager get() {
    return newInstance(applicationProvider.get(), apiProvider.get(), storeProvider.get());
  }

  public static SessionManagerFactory create(Provider<Application> applicationProvider, Provider<CbbAuthenticationServiceApi> apiProvider, Provider<DynamicLinkTracker> storeProvider) {
    return new SessionManagerFactory(applicationProvider, apiProvider, storeProvider);
  }

  public static SessionManager newInstance(Application application, CbbAuthenticationServiceApi api,
      DynamicLinkTracker store) {
    return new SessionManager(application, api, store);
  }
}
