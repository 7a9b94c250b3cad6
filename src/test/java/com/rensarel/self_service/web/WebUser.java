package com.rensarel.self_service.web;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.google.android.gms.measurement.AppMeasurementService;
import com.rensarel.self_service.AppDriver;
import com.rensarel.self_service.AppTest;
import com.rensarel.self_service.R;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/**
 * Shared steps of the web tests: a loopback web site (the selfservice.web_base_url setting) that serves an invoice PDF
 * to the session cookie, logging in through the credentials screen, following links as the page would, and reading what
 * reaches Firebase Analytics' measurement service (its own log, tag FA).
 */
public abstract class WebUser extends AppTest {

    /** Two pages; the first carries a line of text. */
    static final String PDF = "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n"
            + "2 0 obj<</Type/Pages/Kids[3 0 R 5 0 R]/Count 2>>endobj\n"
            + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 200]/Contents 4 0 R/Resources<</Font<</F1 6 0 R>>>>>>endobj\n"
            + "4 0 obj<</Length 37>>stream\nBT /F1 40 Tf 10 90 Td (Faktura) Tj ET\nendstream\nendobj\n"
            + "5 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 200]>>endobj\n"
            + "6 0 obj<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n";

    protected HttpServer site;
    protected String siteUrl;

    @Before
    public void startSite() throws Exception {
        site = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        site.createContext("/", exchange -> {
            String cookie = exchange.getRequestHeaders().getFirst("Cookie");
            boolean invoice = exchange.getRequestURI().getPath().endsWith(".pdf")
                    && cookie != null && cookie.contains("ASP.NET_SessionId=100000003");
            byte[] body = (invoice ? PDF : "<html>no invoice</html>").getBytes(StandardCharsets.ISO_8859_1);
            exchange.getResponseHeaders().set("Content-Type", invoice ? "application/pdf" : "text/html");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        site.start();
        siteUrl = "http://127.0.0.1:" + site.getAddress().getPort() + "/";
        System.setProperty("selfservice.web_base_url", siteUrl);
    }

    @After
    public void stopSite() {
        System.clearProperty("selfservice.web_base_url");
        site.stop(0);
    }

    /** Logs in as Carla (customer 100000003) and taps the navigation bar's services item: the logged-in web page. */
    protected Activity openServicesPage() throws Exception {
        return click(logInAs("44556677", "Carla-pass1").findViewById(R.id.navbar_services));
    }

    protected static WebView webView(Activity screen) {
        return screen.findViewById(R.id.web_view);
    }

    /** The page navigates to the link: the WebView asks its client first, as it does for each navigation. */
    protected boolean follow(Activity screen, String link) {
        WebView web = webView(screen);
        return shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request(link));
    }

    private static WebResourceRequest request(String link) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(link); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    /**
     * Lets Firebase Analytics reach its measurement service in the app (AppMeasurementService, as the platform binds
     * it) and log what it records. Call before the app starts.
     */
    protected void recordAnalytics() throws Exception {
        // Firebase Analytics keeps its instances in statics, tied to the first test's App; each test has a new App.
        for (String singleton : new String[] {"com.google.firebase.analytics.FirebaseAnalytics",
                "com.google.android.gms.internal.measurement.zzef", "com.google.android.gms.measurement.internal.zzgd"}) {
            Class<?> type = Class.forName(singleton);
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == type) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        ShadowLog.setLoggable("FA", Log.VERBOSE);
        shadowOf(AppDriver.app()).grantPermissions(android.Manifest.permission.INTERNET, android.Manifest.permission.ACCESS_NETWORK_STATE);
        Intent bind = new Intent("com.google.android.gms.measurement.START").setClassName(AppDriver.app(), AppMeasurementService.class.getName());
        IBinder binder = Robolectric.buildService(AppMeasurementService.class, bind).create().get().onBind(bind);
        shadowOf(AppDriver.app()).setComponentNameAndServiceForBindService(bind.getComponent(), binder);
    }

    /** The measurement service's log lines that contain all the parts, waiting (bounded) for them to be recorded. */
    protected List<String> analytics(String... parts) throws InterruptedException {
        List<String> found = new ArrayList<>();
        for (int i = 0; i < 40 && found.isEmpty(); i++) {
            driver.settle();
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FA")) {
                boolean all = true;
                for (String part : parts) {
                    all &= item.msg.contains(part);
                }
                if (all) {
                    found.add(item.msg);
                }
            }
            if (found.isEmpty()) {
                Thread.sleep(100);
            }
        }
        return found;
    }

    /** The activities the app creates from now on, in order. */
    protected static List<Activity> createdActivities() {
        List<Activity> created = new ArrayList<>();
        AppDriver.app().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle state) { created.add(activity); }
            public void onActivityStarted(Activity activity) { }
            public void onActivityResumed(Activity activity) { }
            public void onActivityPaused(Activity activity) { }
            public void onActivityStopped(Activity activity) { }
            public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            public void onActivityDestroyed(Activity activity) { }
        });
        return created;
    }
}
