/*
 * Queues background work whose only step asks the injected StickerInstaller to install stickers;
 * startIndexing is the entry point.
 */
package com.rensarel.self_service.sticker;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import dagger.android.AndroidInjection;

public class AppIndexingUpdateService extends JobIntentService {

    StickerInstaller stickerService;

    public static void startIndexing(Context context) {
        enqueueWork(context, AppIndexingUpdateService.class, 70, new Intent());
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so stickerService is set before any work is
        // handled.
        AndroidInjection.inject(this);
        super.onCreate();
    }

    @Override
    protected void onHandleWork(Intent intent) {
        stickerService.installStickers();
    }
}
