package com.rensarel.self_service.misc;

import com.rensarel.self_service.prefs.PrefsStore;
import com.rensarel.self_service.ws.CbbAuthenticationServiceApi;

import com.salesforce.marketingcloud.p.c_2;

import f.a.a_2;

import javax.annotation.processing.Generated;

@Generated(comments = "https://dagger.dev", value = "dagger.internal.codegen.ComponentProcessor")
public final class ServiceRequirementsManagerFactory implements c_2<ServiceRequirementsManager> {
	private final a_2<CbbAuthenticationServiceApi> apiProvider;

	private final a_2<PrefsStore> preferencesProvider;

	public ServiceRequirementsManagerFactory(a_2<CbbAuthenticationServiceApi> apiProvider, a_2<PrefsStore> preferencesProvider) {
		this.apiProvider = apiProvider;
		this.preferencesProvider = preferencesProvider;
	}

	@Override
	public ServiceRequirementsManager get() {
		return newInstance(apiProvider.get(), preferencesProvider.get());
	}

	public static ServiceRequirementsManagerFactory create(a_2<CbbAuthenticationServiceApi> apiProvider, a_2<PrefsStore> preferencesProvider) {
		return new ServiceRequirementsManagerFactory(apiProvider, preferencesProvider);
	}

	/** Proxies {@link ServiceRequirementsManager#ServiceRequirementsManager(CbbAuthenticationServiceApi, PrefsStore)}. */
	public static ServiceRequirementsManager newInstance(CbbAuthenticationServiceApi api, PrefsStore preferences) {
		return new ServiceRequirementsManager(api, preferences);
	}
}
