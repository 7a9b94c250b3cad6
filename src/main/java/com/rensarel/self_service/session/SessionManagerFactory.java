package com.rensarel.self_service.session;

import android.app.Application;

import com.rensarel.self_service.prefs.DynamicLinkTracker;
import com.rensarel.self_service.ws.CbbAuthenticationServiceApi;

import com.salesforce.marketingcloud.p.c_2;

import f.a.a_2;

import javax.annotation.processing.Generated;

/** Provides factories for {@link SessionManager}s. */
@Generated(
        value = "dagger.internal.codegen.ComponentProcessor",
        comments = "https://dagger.dev"
)
public final class SessionManagerFactory implements c_2<SessionManager> {
  private final a_2<Application> applicationProvider;

  private final a_2<CbbAuthenticationServiceApi> apiProvider;

  private final a_2<DynamicLinkTracker> storeProvider;

  public SessionManagerFactory(a_2<Application> applicationProvider, a_2<CbbAuthenticationServiceApi> apiProvider, a_2<DynamicLinkTracker> storeProvider) {
    this.applicationProvider = applicationProvider;
    this.apiProvider = apiProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public SessionManager get() {
    return newInstance(applicationProvider.get(), apiProvider.get(), storeProvider.get());
  }

  public static SessionManagerFactory create(a_2<Application> applicationProvider, a_2<CbbAuthenticationServiceApi> apiProvider, a_2<DynamicLinkTracker> storeProvider) {
    return new SessionManagerFactory(applicationProvider, apiProvider, storeProvider);
  }

  public static SessionManager newInstance(Application application, CbbAuthenticationServiceApi api,
      DynamicLinkTracker store) {
    return new SessionManager(application, api, store);
  }
}
