package com.rensarel.self_service;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.rensarel.self_service.stubs.BackendStandIn;
import com.rensarel.self_service.ui.dashboard.DashboardActivity;
import com.rensarel.self_service.ui.login.auth.LoginAuthActivity;
import com.rensarel.self_service.ui.splash.SplashActivity;
import com.rensarel.self_service.ui.view.DropdownView;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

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
        return startFrom(null);
    }

    /** Starts the app from its launcher with the intent and returns the screen the splash hands on to. */
    protected Activity startFrom(Intent launch) throws Exception {
        Activity screen = driver.start(SplashActivity.class, launch);
        // the splash waits at least a second of real time beside the version check
        for (int i = 0; i < 50 && screen instanceof SplashActivity; i++) {
            Thread.sleep(100);
            screen = driver.settle();
        }
        return screen;
    }

    /** Starts the app and waits (bounded) until the splash has handed over to the login entry screen. */
    protected Activity entryScreen() throws Exception {
        Activity screen = startApp();
        for (int i = 0; i < 20 && !(screen instanceof LoginAuthActivity); i++) {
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
        Activity screen = click(needText(entryScreen(), "Log in"));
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
        Activity screen = click(needText(entryScreen(), "Try the app in demo mode"));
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
        List<T> found = byClass(screen, type);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The visible views of the class in the screen's window, in layout order. */
    protected static <T extends View> List<T> byClass(Activity screen, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), type, found);
        return found;
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    /** The hint of the input layout around the view with that id (the screens show their field errors there). */
    protected static String hintOf(Activity screen, int id) {
        return hintOf(screen.findViewById(id));
    }

    protected static String hintOf(View field) {
        ViewParent view = field instanceof TextInputLayout ? (ViewParent) field : field.getParent();
        while (view != null && !(view instanceof TextInputLayout)) {
            view = view.getParent();
        }
        return String.valueOf(((TextInputLayout) view).getHint());
    }

    /** The hints (and the errors shown in their place) of the screen's input fields. */
    protected static List<String> hints(Activity screen) {
        List<String> hints = new ArrayList<>();
        for (EditText field : byClass(screen, EditText.class)) {
            hints.add(hintOf(field));
        }
        return hints;
    }

    /**
     * One request to the backend stand-in as a second client would send it (not through the app): returns the status
     * code, a space and the body, e.g. "200 {...}".
     */
    protected String backendCall(String method, String path, String token, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("Content-Type", "application/json");
        if (token != null) {
            connection.setRequestProperty("accessToken", token);
        }
        if (json != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        int status = connection.getResponseCode();
        InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
        return status + " " + (in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8));
    }

    /** A direct login at the backend stand-in: its status code and body. */
    protected String backendLogin(String number, String password) throws Exception {
        return backendCall("POST", "auth/login", null, "{\"username\":\"" + number + "\",\"password\":\"" + password + "\"}");
    }

    /** The access token of a login reply ("200 {...}") from the backend stand-in. */
    protected static String accessToken(String loginReply) {
        return JsonParser.parseString(loginReply.substring(4)).getAsJsonObject().get("accessToken").getAsString();
    }

    /** The customer's data at that path, read over the stand-in's REST calls after a login of its own. */
    protected JsonElement backendGet(String number, String password, String path) throws Exception {
        String token = accessToken(backendLogin(number, password));
        return JsonParser.parseString(backendCall("GET", path, token, null).substring(4));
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
