package com.rensarel.self_service.ui.balance.autorecharge;

import com.rensarel.self_service.helpers.StringProvider;
import com.rensarel.self_service.misc.PopupManager;
import com.rensarel.self_service.session.UserSession;
import com.rensarel.self_service.ws.CbbServiceApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import javax.annotation.processing.Generated;

@Generated(
        value = "dagger.internal.codegen.ComponentProcessor",
        comments = "https://dagger.dev"
)
public final class AutomaticRechargePresenterFactory implements Factory<AutomaticRechargePresenter> {
  private final Provider<PopupManager> errorHandlerProvider;

  private final Provider<CbbServiceApi> apiProvider;

  private final Provider<StringProvider> resourcesProvider;

  private final Provider<UserSession> configProvider;

  public AutomaticRechargePresenterFactory(Provider<PopupManager> errorHandlerProvider,
      Provider<CbbServiceApi> apiProvider, Provider<StringProvider> resourcesProvider,
      Provider<UserSession> configProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.apiProvider = apiProvider;
    this.resourcesProvider = resourcesProvider;
    this.configProvider = configProvider;
  }

  @Override
  public AutomaticRechargePresenter get() {
    return newInstance(errorHandlerProvider.get(), apiProvider.get(), resourcesProvider.get(), configProvider.get());
  }

  public static AutomaticRechargePresenterFactory create(
      Provider<PopupManager> errorHandlerProvider, Provider<CbbServiceApi> apiProvider,
      Provider<StringProvider> resourcesProvider, Provider<UserSession> configProvider) {
    return new AutomaticRechargePresenterFactory(errorHandlerProvider, apiProvider, resourcesProvider, configProvider);
  }

  public static AutomaticRechargePresenter newInstance(PopupManager errorHandler, CbbServiceApi api,
      StringProvider resources, UserSession settings) {
    return new AutomaticRechargePresenter(errorHandler, api, resources, settings);
  }
}
