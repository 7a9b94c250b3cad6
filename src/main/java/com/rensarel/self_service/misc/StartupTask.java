/*
 * Startup step whose start() returns an already completed Completable and does no work.
 */
package com.rensarel.self_service.misc;

import android.content.Context;

import io.reactivex.Completable;

public class StartupTask {
	PopupManager popupManager;

	StartupTask(Context context) {}

	public Completable start() {
		return Completable.complete();
	}
}
