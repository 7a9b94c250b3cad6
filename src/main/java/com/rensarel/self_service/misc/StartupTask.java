package com.rensarel.self_service.misc;

import android.content.Context;

import e.b.b_2;

public class StartupTask {
	PopupManager popupManager;

	/**
	 * The context argument is not kept.
	 */
	StartupTask(Context context) {}

	public b_2 start() {
		return b_2.f();
	}
}
