package com.rensarel.self_service.misc;

import javax.annotation.processing.Generated;

@Generated(comments = "https://dagger.dev", value = "dagger.internal.codegen.ComponentProcessor")
public final class StartupTaskInjector {
	public static void injectPopupManager(StartupTask instance, PopupManager popupManager) {
		instance.popupManager = popupManager;
	}
}
