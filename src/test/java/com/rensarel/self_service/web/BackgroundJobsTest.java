/*
 * Starts the app by routes other than a plain launch and checks where each one leads: a launch
 * intent with a URL extra, a push message handed to NotificationService, and the first start's
 * sticker indexing job, with analytics recorded along the way. The sticker test uses reflection
 * twice: it clears JobIntentService's private static map before startApp, then calls onHandleWork
 * itself on a built service instead of waiting for the job scheduler to start the job.
 */
package com.rensarel.self_service.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.appindexing.FirebaseAppIndex;
import com.google.firebase.appindexing.Indexable;
import com.google.firebase.appindexing.builders.IndexableBuilder;
import com.rensarel.self_service.App;
import com.rensarel.self_service.AppDriver;
import com.rensarel.self_service.misc.NotificationService;
import com.rensarel.self_service.sticker.AppIndexingUpdateService;
import com.rensarel.self_service.ui.misc.AnonymousWebActivity;
import com.rensarel.self_service.ui.splash.SplashActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import androidx.core.app.JobIntentService;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The anonymous web page, push messages, the sticker pack and analytics, from the app's start. */
public class BackgroundJobsTest extends WebUser {

    @Test
    public void splashExtrasOpenTheAnonymousWebPage() throws Exception {
        Intent launch = new Intent().putExtra("URL", siteUrl + "kampagne/");

        // A URL extra on the launch intent must take the start to AnonymousWebActivity, whose
        // WebView's last loaded URL must be exactly that address.
        Activity page = startFrom(launch);

        assertEquals(AnonymousWebActivity.class, page.getClass());
        assertEquals(siteUrl + "kampagne/", shadowOf(webView(page)).getLastLoadedUrl());
    }

    @Test
    public void pushMessageWithUrlOpensTheAnonymousPageAndTracksItsKey() throws Exception {
        recordAnalytics();
        startApp();
        // The intent has the action of a Firebase Cloud Messaging delivery. handleIntent is called
        // directly on a built service, so no broadcast is sent, and settle brings up the screen it
        // starts.
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("from", "1234567890")
                .putExtra("URL", siteUrl + "nyhed/")
                .putExtra("TRACKING_KEY", "notifikation_nyhed");

        Robolectric.buildService(NotificationService.class).create().get().handleIntent(push);
        Activity page = driver.settle();

        assertEquals(AnonymousWebActivity.class, page.getClass());
        assertEquals(siteUrl + "nyhed/", shadowOf(webView(page)).getLastLoadedUrl());
        // The TRACKING_KEY value becomes the event name, logged with the not logged in status, and
        // it is followed by a webview screen view.
        assertFalse(analytics("Logging event: origin=app,name=notifikation_nyhed,", "customerStatus=not logged in").isEmpty());
        assertFalse(analytics("Logging event", "ga_screen(_sn)=webview").isEmpty());
    }

    @Test
    public void firstStartIndexesTheStickerPack() throws Exception {
        // JobIntentService keeps the job scheduler of the first app it saw (a static); each test has a new app.
        Field enqueuers = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        // The map must be cleared before startApp enqueues the job; otherwise the job would go to
        // the scheduler of an earlier test's app.
        enqueuers.setAccessible(true);
        ((Map<?, ?>) enqueuers.get(null)).clear();
        startApp();
        JobScheduler jobs = (JobScheduler) AppDriver.app().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // The pending job's service must be AppIndexingUpdateService; if no job is pending under
        // that id, job is null and the next line throws.
        JobInfo job = jobs.getPendingJob(70);
        assertEquals(AppIndexingUpdateService.class.getName(), job.getService().getClassName());

        runJob(AppIndexingUpdateService.class);

        Indexable pack = indexed("sticker://shop.example/pack/Listig");
        // The pack's hasSticker property holds one entry per sticker. Fifteen are expected, and
        // after the run the repository's stored sticker version code must be 89.
        List<?> stickers = (List<?>) ((IndexableBuilder.Thing) pack).getProperties().get("hasSticker");
        assertEquals(15, stickers.size());
        assertEquals(89, App.getAppComponent().getRepository().getStickersVersionCode());
    }

    /** Runs the work the job scheduler holds for the service, as the platform does once it starts the job. */
    private void runJob(Class<? extends JobIntentService> type) throws Exception {
        JobIntentService service = Robolectric.buildService(type).create().get();
        // onHandleWork is protected, so it is looked up on JobIntentService itself and made
        // accessible; it is called with an empty Intent, and settle then drains the work it posted
        // to the main thread.
        Method work = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
        work.invoke(service, new Intent());
        driver.settle();
    }

    private static Indexable indexed(String url) {
        for (Indexable indexable : FirebaseAppIndex.getInstance().getIndexed()) {
            // Indexed items are matched by URL; a miss fails with the whole indexed list in the
            // message.
            if (url.equals(((IndexableBuilder.Thing) indexable).getUrl())) {
                return indexable;
            }
        }
        throw new AssertionError(url + " is not indexed: " + FirebaseAppIndex.getInstance().getIndexed());
    }
}
