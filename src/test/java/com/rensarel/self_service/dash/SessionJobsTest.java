/*
 * Drives the logged-in dashboard through three session jobs with the AppTest helpers (logInAs,
 * startFrom, startApp, driver, backend), and each test starts by logging in with the same number
 * and password. Dynamic links are built as launcher intents that carry serialized DynamicLinkData,
 * and openLink polls until the dashboard hands over to another screen. The rating test seeds the
 * login counter and runs the main looper ten virtual seconds ahead. The expiry test restarts the
 * backend on the same port, so the old token is unknown, moves the virtual clock a day ahead and
 * polls until the login screen is in front.
 */
package com.rensarel.self_service.dash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;
import com.rensarel.self_service.AppTest;
import com.rensarel.self_service.App;
import com.rensarel.self_service.helpers.AppUtils;
import com.rensarel.self_service.prefs.PrefsStore;
import com.rensarel.self_service.stubs.BackendStandIn;
import com.rensarel.self_service.ui.dashboard.DashboardActivity;
import com.rensarel.self_service.ui.login.auth.LoginAuthActivity;
import com.rensarel.self_service.ui.misc.WebActivity;
import com.rensarel.self_service.ui.settings.SettingsActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

/** Dashboard jobs around the session: dynamic-link redirects after load, the rating prompt, an expired session. */
public class SessionJobsTest extends AppTest {

    @Test
    public void dynamicLinksOpenTheirScreensOnceTheDashboardHasLoaded() throws Exception {
        // After this login a dashboard is in front, so every link below reaches a process that
        // already has a session.
        logInAs("22334455", "Anna-2024");

        // Each web page opens WebActivity, and only the tail of its URL is compared, query flags
        // included, so reordering those flags fails the assertion.
        assertWebPage(openLink("services"), "mitcbb/services/?hidefooterandmenu=true");
        assertWebPage(openLink("balance"), "mitcbb/betaling/?hidefooterandmenu=true");
        assertWebPage(openLink("detailed_usage"), "mitcbb/forbrug/?hidefooterandmenu=true&hidebasicconsumption=true");
        // Settings and logout both open SettingsActivity; only the visible text tells which of its
        // screens was shown.
        Activity profile = openLink("settings");
        assertEquals(SettingsActivity.class, profile.getClass());
        needText(profile, "ICC number");
        Activity logout = openLink("logout");
        assertEquals(SettingsActivity.class, logout.getClass());
        needText(logout, "You will be logged out of the app on this device.");
    }

    /** Opens a dynamic link with that page as the platform hands it to the launcher; returns the screen the dashboard opens for it. */
    private Activity openLink(String page) throws Exception {
        // The short link is both the intent's data and the first URL of the serialized payload;
        // only the two URLs are filled, and the payload goes under the extra key named in the
        // call.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://selfcare.page.link/" + page));
        SafeParcelableSerializer.serializeToIntentExtra(new DynamicLinkData("https://selfcare.page.link/" + page,
                "https://www.selfcare.example/app?page=" + page, 0, 0L, null, null), link,
                "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA");
        // startFrom begins at the dashboard, which redirects only after it has loaded; openLink
        // therefore cannot return the target screen at once.
        Activity screen = startFrom(link);
        // Up to 30 polls of 100 ms, about three seconds, while the dashboard is still in front; if
        // it never leaves, the dashboard is returned and the caller's class assertion fails.
        for (int i = 0; i < 30 && screen instanceof DashboardActivity; i++) {
            // A real sleep lets background work progress, then settle returns the screen now in
            // front.
            Thread.sleep(100);
            screen = driver.settle();
        }
        return screen;
    }

    private void assertWebPage(Activity page, String path) {
        assertEquals(WebActivity.class, page.getClass());
        // The URL itself is the failure message, so a wrong page shows which address actually
        // opened.
        assertTrue(page.getIntent().getStringExtra("extra_url"), page.getIntent().getStringExtra("extra_url").endsWith(path));
    }

    @Test
    public void theRatingPromptOpensTenSecondsIntoTheLoginAfterThreeCountedOnes() throws Exception {
        PrefsStore prefs = App.getAppComponent().getRepository();
        // Three logins are already counted, so this login is the fourth, as the last assertion
        // checks.
        prefs.setNumberOfLogins(3);
        AppUtils.setEnabled(false); // a new process: no login counted yet in it

        Activity dashboard = logInAs("22334455", "Anna-2024");
        // Runs the main looper ten virtual seconds ahead so the prompt's delayed post runs without
        // a real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        assertEquals(DashboardActivity.class, dashboard.getClass());
        // getLatestDialog is the last dialog created in this test; non-null and showing means the
        // prompt is up over the dashboard.
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The counter went from 3 to 4, so this login was counted exactly once.
        assertEquals(4, prefs.getNumberOfLogins());
    }

    @Test
    @Config(instrumentedPackages = "com.rensarel.self_service") // the app's own clock reads follow the virtual clock
    public void anExpiredSessionSendsTheReopenedAppToLogin() throws Exception {
        logInAs("22334455", "Anna-2024");

        // A day later the backend no longer knows the session's token, and the cached data is stale.
        int port = backend.port();
        backend.stop();
        backend = BackendStandIn.start(port);
        ShadowSystemClock.advanceBy(Duration.ofDays(1));

        // Relaunching from the launcher is the reopened app, which finds the token refused and the
        // data stale.
        Activity screen = startApp();
        // Up to 20 polls of 100 ms, stopping as soon as the login screen is in front.
        for (int i = 0; i < 20 && !(screen instanceof LoginAuthActivity); i++) {
            Thread.sleep(100);
            screen = driver.settle();
        }
        assertEquals(LoginAuthActivity.class, screen.getClass());
    }
}
