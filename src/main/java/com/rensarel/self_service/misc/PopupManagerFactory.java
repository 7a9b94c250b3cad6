package com.rensarel.self_service.misc;

import android.content.Context;

import com.rensarel.self_service.prefs.PrefsStore;

import com.salesforce.marketingcloud.p.c_2;

import f.a.a_2;

import javax.annotation.processing.Generated;

@Generated(comments = "https://dagger.dev", value = "dagger.internal.codegen.ComponentProcessor")
public final class PopupManagerFactory implements c_2<PopupManager> {
	private final a_2<Context> contextProvider;

	private final a_2<PrefsStore> preferencesProvider;

	public PopupManagerFactory(a_2<Context> contextProvider, a_2<PrefsStore> preferencesProvider) {
		this.contextProvider = contextProvider;
		this.preferencesProvider = preferencesProvider;
	}

	@Override
	public PopupManager get() {
		return newInstance(contextProvider.get(), preferencesProvider.get());
	}

	public static PopupManagerFactory create(a_2<Context> contextProvider, a_2<PrefsStore> preferencesProvider) {
		return new PopupManagerFactory(contextProvider, preferencesProvider);
	}

	/** Proxies {@link PopupManager#PopupManager(Context, PrefsStore)}. */
	public static PopupManager newInstance(Context context, PrefsStore preferences) {
		return new PopupManager(context, preferences);
	}
}
