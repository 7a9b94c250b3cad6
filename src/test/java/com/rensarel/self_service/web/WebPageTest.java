/*
 * Robolectric tests that log in, open the logged-in WebActivity from the dashboard, and then act
 * as its WebView would: they hand links to the page's WebViewClient, start downloads through its
 * DownloadListener, and check which screen, intent or message follows. WebUser starts a loopback
 * site before each test and points the app at it through siteUrl, so page URLs and downloads
 * resolve there. After each action the tests call driver.settle() and treat the activity it
 * returns as the screen now shown. The download tests then inspect the PdfRenderActivity that the
 * download opens.
 */
package com.rensarel.self_service.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.rensarel.self_service.AppDriver;
import com.rensarel.self_service.R;
import com.rensarel.self_service.ui.dashboard.DashboardActivity;
import com.rensarel.self_service.ui.login.auth.LoginAuthActivity;
import com.rensarel.self_service.ui.misc.PdfRenderActivity;
import com.rensarel.self_service.ui.misc.WebActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** The logged-in web page, opened from the dashboard, and the PDF viewer its downloads open. */
public class WebPageTest extends WebUser {

    @Test
    public void dashboardOpensTheLoggedInPageWithTheSessionAndItsCloseCommand() throws Exception {
        Activity page = openServicesPage();

        assertEquals(WebActivity.class, page.getClass());
        // The page URL is built on siteUrl, the loopback site's address, with the query that hides
        // the site's own footer and menu.
        assertEquals(siteUrl + "mitcbb/services/?hidefooterandmenu=true", shadowOf(webView(page)).getLastLoadedUrl());
        // One secure session cookie for the site's host: sent over https, never over plain http.
        assertEquals("ASP.NET_SessionId=100000003", CookieManager.getInstance().getCookie(siteUrl.replace("http:", "https:")));
        assertNull(CookieManager.getInstance().getCookie(siteUrl));

        // follow returns true when the client takes the link itself and the WebView does not load
        // it; the close command must lead back to the dashboard.
        assertTrue(follow(page, "cbb://app?close"));
        assertEquals(DashboardActivity.class, driver.settle().getClass());
    }

    @Test
    public void showErrorCommandShowsThePagesMessage() throws Exception {
        Activity page = openServicesPage();

        // Uri parses the query, so the unencoded spaces in the message still arrive as one value;
        // only the message text is checked.
        assertTrue(follow(page, "cbb://showError?type=network&title=Nede&message=Siden svarer ikke"));
        driver.settle();

        assertNotNull(viewWithText(page, "Siden svarer ikke"));
    }

    @Test
    public void unauthorizedLinkLogsOutToLogin() throws Exception {
        Activity page = openServicesPage();

        assertTrue(follow(page, "cbb://app/unauthorized"));
        Activity screen = driver.settle();

        assertEquals(LoginAuthActivity.class, screen.getClass());
        assertTrue(AppDriver.visibleTexts(screen).contains("You have been logged out"));
    }

    @Test
    public void phoneAndSmsLinksLeaveTheAppOtherLinksLoadInThePage() throws Exception {
        Activity page = openServicesPage();

        // getNextStartedActivity takes intents in the order they were started, so each check reads
        // the intent of the link just followed.
        assertTrue(follow(page, "tel:70101010"));
        Intent dial = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:70101010", dial.getDataString());
        assertTrue(follow(page, "sms:1230"));
        assertEquals(Intent.ACTION_SENDTO, shadowOf(AppDriver.app()).getNextStartedActivity().getAction());
        // A link on the site itself returns false, which lets the WebView load it inside the page.
        assertFalse(follow(page, siteUrl + "mitcbb/overblik/"));
    }

    @Test
    public void backButtonGoesBackInThePageHistory() throws Exception {
        Activity page = openServicesPage();
        WebView web = webView(page);
        View navigation = page.findViewById(R.id.webview_navigation);
        assertEquals(View.INVISIBLE, navigation.getVisibility());

        // Two entries are pushed so the shadow has a page to go back to before the client is told
        // of the visit; the navigation bar is expected to show only after that.
        shadowOf(web).pushEntryToHistory(siteUrl + "mitcbb/services/?hidefooterandmenu=true");
        shadowOf(web).pushEntryToHistory(siteUrl + "mitcbb/overblik/");
        shadowOf(web).getWebViewClient().doUpdateVisitedHistory(web, siteUrl + "mitcbb/overblik/", false);
        assertEquals(View.VISIBLE, navigation.getVisibility());
        click(page.findViewById(R.id.webview_backward));

        // One tap must give exactly one goBack, counted by the shadow.
        assertEquals(1, shadowOf(web).getGoBackInvocations());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void downloadFromThePageShowsThePdfFetchedWithTheSession() throws Exception {
        Activity page = openServicesPage();

        // The site sends the PDF only for a path ending in .pdf with the session cookie, so a
        // drawn page shows the download carried the session.
        Activity viewer = download(page, siteUrl + "faktura/2024-05.pdf");

        assertEquals(PdfRenderActivity.class, viewer.getClass());
        View pdf = viewer.findViewById(R.id.pdf_view);
        // The page is rendered off the main thread, so this polls up to 100 times at 100 ms (about
        // 10 s) and stops at the first dark pixel found. Every second pixel in each direction is
        // sampled, and a pixel counts when it is opaque with an RGB sum below 200: black text
        // (0+0+0) counts, white (765) does not.
        int dark = 0;
        for (int i = 0; i < 100 && dark == 0; i++) {
            Thread.sleep(100);
            driver.settle();
            Bitmap drawn = Bitmap.createBitmap(pdf.getWidth(), pdf.getHeight(), Bitmap.Config.ARGB_8888);
            pdf.draw(new Canvas(drawn));
            for (int y = 0; y < drawn.getHeight(); y += 2) {
                for (int x = 0; x < drawn.getWidth(); x += 2) {
                    int pixel = drawn.getPixel(x, y);
                    dark += Color.alpha(pixel) == 255 && Color.red(pixel) + Color.green(pixel) + Color.blue(pixel) < 200 ? 1 : 0;
                }
            }
        }
        assertFalse(viewer.isFinishing());
        assertTrue("the first page's text is drawn", dark > 0);
    }

    @Test
    public void aDownloadThatIsNoPdfGivesTheInvoiceErrorAndCloses() throws Exception {
        Activity page = openServicesPage();
        // Registered before the download, so the viewer is recorded even though it finishes
        // straight away; the first entry is that viewer.
        List<Activity> started = createdActivities();

        // This path has no .pdf ending, so the site answers with HTML, which the viewer cannot
        // read as a PDF.
        download(page, siteUrl + "faktura/oversigt");
        Activity viewer = started.get(0);
        // Polls for at most 20 × 100 ms, about 2 s, for the viewer to finish after its error.
        for (int i = 0; i < 20 && !viewer.isFinishing(); i++) {
            Thread.sleep(100);
            driver.settle();
        }

        assertEquals(PdfRenderActivity.class, viewer.getClass());
        assertTrue(viewer.isFinishing());
        // Robolectric moves no activity through pause when another finishes: the popup stays on the viewer's window.
        assertTrue(AppDriver.visibleTexts(viewer).contains("Could not load the bill"));
    }

    private Activity download(Activity page, String url) {
        // The MIME type passed is always application/pdf and the length 0, so the app opens the
        // viewer whatever the site actually returns.
        shadowOf(webView(page)).getDownloadListener().onDownloadStart(url, "WebView", "attachment", "application/pdf", 0);
        return driver.settle();
    }
}
