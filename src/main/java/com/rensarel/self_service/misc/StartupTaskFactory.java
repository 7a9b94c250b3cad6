package com.rensarel.self_service.misc;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import javax.annotation.processing.Generated;

@Generated(comments = "https://dagger.dev", value = "dagger.internal.codegen.ComponentProcessor")
public final class StartupTaskFactory implements Factory<StartupTask> {
	private final Provider<Context> contextProvider;

	private final Provider<PopupManager> popupManagerProvider;

	public StartupTaskFactory(Provider<Context> contextProvider, Provider<PopupManager> popupManagerProvider) {
		this.contextProvider = contextProvider;
		this.popupManagerProvider = popupManagerProvider;
	}

	@Override
	public StartupTask get() {
		StartupTask instance = newInstance(contextProvider.get());
		StartupTaskInjector.injectPopupManager(instance, popupManagerProvider.get());
		return instance;
	}

	public static StartupTaskFactory create(Provider<Context> contextProvider, Provider<PopupManager> popupManagerProvider) {
		return new StartupTaskFactory(contextProvider, popupManagerProvider);
	}

	/** Proxies {@link StartupTask#StartupTask(Context)}. */
	public static StartupTask newInstance(Context context) {
		return new StartupTask(context);
	}
}
