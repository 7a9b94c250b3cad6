package com.rensarel.self_service;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.rensarel.self_service.stubs.BackendStandIn;
import com.rensarel.self_service.ui.splash.SplashActivity;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of the app-level tests: each test gets a freshly seeded backend stand-in on loopback (always on the same port,
 * since the payment library reads its server setting once) and drives the real App through {@link AppDriver}.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    private static int port;

    protected BackendStandIn backend;
    protected final AppDriver driver = new AppDriver();

    /** Picks the port before the first App of the class is created: App reads the base URL setting at its start. */
    @BeforeClass
    public static void choosePort() {
        if (port == 0) {
            BackendStandIn probe = BackendStandIn.start(0);
            port = probe.port();
            probe.stop();
        }
        System.setProperty("selfservice.api_base_url", "http://127.0.0.1:" + port + "/");
        System.setProperty("selfservice.payment_servers", "http://127.0.0.1:" + port);
    }

    @Before
    public void startBackend() {
        backend = BackendStandIn.start(port);
        port = backend.port();
        System.setProperty("selfservice.api_base_url", backend.baseUrl());
        System.setProperty("selfservice.payment_servers", backend.paymentServerUrl());
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
        // App keeps its component in a static field and refuses a second one; each test creates a new App.
        Field component = App.class.getDeclaredField("appComponent");
        component.setAccessible(true);
        component.set(null, null);
    }

    /** Starts the app from its launcher and returns the screen it settles on. */
    protected Activity startApp() throws Exception {
        Activity screen = driver.start(SplashActivity.class, null);
        // the splash waits at least a second of real time beside the version check
        for (int i = 0; i < 50 && screen instanceof SplashActivity; i++) {
            Thread.sleep(100);
            screen = driver.settle();
        }
        return screen;
    }

    /** Clicks the view and lets the app settle; returns the screen shown then. */
    protected Activity click(View view) {
        view.performClick();
        return driver.settle();
    }

    protected Activity type(TextView field, String text) {
        field.setText(text);
        return driver.settle();
    }

    /** The visible view whose text is the given string, or null. */
    protected static View viewWithText(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
