package com.rensarel.self_service.misc;

import android.content.Context;

import com.salesforce.marketingcloud.p.c_2;

import f.a.a_2;

import javax.annotation.processing.Generated;

@Generated(comments = "https://dagger.dev", value = "dagger.internal.codegen.ComponentProcessor")
public final class StartupTaskFactory implements c_2<StartupTask> {
	private final a_2<Context> contextProvider;

	private final a_2<PopupManager> popupManagerProvider;

	public StartupTaskFactory(a_2<Context> contextProvider, a_2<PopupManager> popupManagerProvider) {
		this.contextProvider = contextProvider;
		this.popupManagerProvider = popupManagerProvider;
	}

	@Override
	public StartupTask get() {
		StartupTask instance = newInstance(contextProvider.get());
		StartupTaskInjector.injectPopupManager(instance, popupManagerProvider.get());
		return instance;
	}

	public static StartupTaskFactory create(a_2<Context> contextProvider, a_2<PopupManager> popupManagerProvider) {
		return new StartupTaskFactory(contextProvider, popupManagerProvider);
	}

	/** Proxies {@link StartupTask#StartupTask(Context)}. */
	public static StartupTask newInstance(Context context) {
		return new StartupTask(context);
	}
}
