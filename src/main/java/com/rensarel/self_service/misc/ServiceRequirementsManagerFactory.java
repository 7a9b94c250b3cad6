package com.rensarel.self_service.misc;

import com.rensarel.self_service.prefs.PrefsStore;
import com.rensarel.self_service.ws.CbbAuthenticationServiceApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import javax.annotation.processing.Generated;

@Generated(comments = "https://dagger.dev", value = "dagger.internal.codegen.ComponentProcessor")
public final class ServiceRequirementsManagerFactory implements Factory<ServiceRequirementsManager> {
	private final Provider<CbbAuthenticationServiceApi> apiProvider;

	private final Provider<PrefsStore> preferencesProvider;

	public ServiceRequirementsManagerFactory(Provider<CbbAuthenticationServiceApi> apiProvider, Provider<PrefsStore> preferencesProvider) {
		this.apiProvider = apiProvider;
		this.preferencesProvider = preferencesProvider;
	}

	@Override
	public ServiceRequirementsManager get() {
		return newInstance(apiProvider.get(), preferencesProvider.get());
	}

	public static ServiceRequirementsManagerFactory create(Provider<CbbAuthenticationServiceApi> apiProvider, Provider<PrefsStore> preferencesProvider) {
		return new ServiceRequirementsManagerFactory(apiProvider, preferencesProvider);
	}

	/** Proxies {@link ServiceRequirementsManager#ServiceRequirementsManager(CbbAuthenticationServiceApi, PrefsStore)}. */
	public static ServiceRequirementsManager newInstance(CbbAuthenticationServiceApi api, PrefsStore preferences) {
		return new ServiceRequirementsManager(api, preferences);
	}
}
