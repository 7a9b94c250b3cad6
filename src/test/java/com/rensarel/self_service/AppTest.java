package com.rensarel.self_service;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.rensarel.self_service.stubs.BackendStandIn;
import com.rensarel.self_service.ui.dashboard.DashboardActivity;
import com.rensarel.self_service.ui.splash.SplashActivity;
import com.rensarel.self_service.ui.view.DropdownView;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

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

    /**
     * Starts the app and logs in as the user through the credentials screen, declining the setup's fingerprint offer;
     * returns the dashboard, or the setup's subscription choice for a user with several subscriptions.
     */
    protected Activity logInAs(String number, String password) throws Exception {
        Activity screen = startApp();
        for (int i = 0; i < 20 && viewWithText(screen, "Log in") == null; i++) {
            Thread.sleep(100);
            screen = driver.settle();
        }
        screen = click(needText(screen, "Log in"));
        type(screen.findViewById(R.id.username_edit_textbox), number);
        type(screen.findViewById(R.id.password_edit_textbox), password);
        screen = click(clickableWithText(screen, "Log in"));
        for (int i = 0; i < 10 && !(screen instanceof DashboardActivity); i++) {
            View skip = viewWithText(screen, "No thanks");
            screen = skip != null ? click(clickable(skip)) : driver.settle();
        }
        return screen;
    }

    /** Starts the app and takes the entry screen's demo link; returns the dashboard. */
    protected Activity logInAsDemo() throws Exception {
        Activity screen = startApp();
        for (int i = 0; i < 20 && viewWithText(screen, "Try the app in demo mode") == null; i++) {
            Thread.sleep(100);
            screen = driver.settle();
        }
        screen = click(needText(screen, "Try the app in demo mode"));
        for (int i = 0; i < 10 && !(screen instanceof DashboardActivity); i++) {
            screen = driver.settle();
        }
        return screen;
    }

    /** The visible view with that text; fails with the screen's texts when there is none. */
    protected static View needText(Activity screen, String text) {
        View view = viewWithText(screen, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on " + screen.getClass().getSimpleName() + ": " + AppDriver.visibleTexts(screen));
        }
        return view;
    }

    /** The visible view with that text, or its nearest clickable ancestor (a row, a spinner button's label). */
    protected static View clickableWithText(Activity screen, String text) {
        return clickable(needText(screen, text));
    }

    protected static View clickable(View view) {
        View at = view;
        while (!at.isClickable() && at.getParent() instanceof View) {
            at = (View) at.getParent();
        }
        return at.isClickable() ? at : view;
    }

    /** Opens the screen's dropdown as a tap does and picks the item at that position. */
    protected void pick(Activity screen, int position) {
        ListView list = openDropdown(screen);
        list.performItemClick(null, position, list.getItemIdAtPosition(position));
        driver.settle();
    }

    protected static ListView openDropdown(Activity screen) {
        first(screen, DropdownView.class).onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        return (ListView) Shadows.shadowOf(AppDriver.app()).getLatestPopupWindow().getContentView();
    }

    /** The first visible view of the class in the screen's window, or null. */
    protected static <T extends View> T first(Activity screen, Class<T> type) {
        return first(screen.getWindow().getDecorView(), type);
    }

    private static <T extends View> T first(View view, Class<T> type) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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
