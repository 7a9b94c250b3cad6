package com.rensarel.self_service.misc;

import android.content.Context;

import com.rensarel.self_service.prefs.PrefsStore;

import dagger.internal.Factory;

import javax.inject.Provider;

import javax.annotation.processing.Generated;

@Generated(comments = "https://dagger.dev", value = "dagger.internal.codegen.ComponentProcessor")
public final class PopupManagerFactory implements Factory<PopupManager> {
	private final Provider<Context> contextProvider;

	private final Provider<PrefsStore> preferencesProvider;

	public PopupManagerFactory(Provider<Context> contextProvider, Provider<PrefsStore> preferencesProvider) {
		this.contextProvider = contextProvider;
		this.preferencesProvider = preferencesProvider;
	}

	@Override
	public PopupManager get() {
		return newInstance(contextProvider.get(), preferencesProvider.get());
	}

	public static PopupManagerFactory create(Provider<Context> contextProvider, Provider<PrefsStore> preferencesProvider) {
		return new PopupManagerFactory(contextProvider, preferencesProvider);
	}

	/** Proxies {@link PopupManager#PopupManager(Context, PrefsStore)}. */
	public static PopupManager newInstance(Context context, PrefsStore preferences) {
		return new PopupManager(context, preferences);
	}
}
