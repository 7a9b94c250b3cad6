package com.rensarel.self_service.settings;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rensarel.self_service.AppDriver;
import com.rensarel.self_service.AppTest;
import com.rensarel.self_service.R;
import com.rensarel.self_service.ui.dashboard.DashboardActivity;
import com.rensarel.self_service.ui.login.auth.LoginAuthActivity;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Shared steps of the settings and group tests: log in through the credentials screen, find views. */
public abstract class SettingsUser extends AppTest {

    /** Starts the app, logs in as the user through the credentials screen and passes the post-login offers. */
    protected Activity logInAs(String number, String password) throws Exception {
        Activity screen = startApp();
        for (int i = 0; i < 20 && !(screen instanceof LoginAuthActivity); i++) {
            Thread.sleep(100);
            screen = driver.settle();
        }
        screen = click(needText(screen, "Log in"));
        type(screen.findViewById(R.id.username_edit_textbox), number);
        type(screen.findViewById(R.id.password_edit_textbox), password);
        screen = click(clickable(needText(screen, "Log in")));
        for (int i = 0; i < 10 && !(screen instanceof DashboardActivity); i++) {
            View skip = viewWithText(screen, "No thanks");
            screen = skip != null ? click(clickable(skip)) : driver.settle();
        }
        return screen;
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

    /** The visible view with that text; fails with the screen's texts when there is none. */
    protected static View needText(Activity screen, String text) {
        View view = viewWithText(screen, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on " + screen.getClass().getSimpleName() + ": " + AppDriver.visibleTexts(screen));
        }
        return view;
    }

    /** The view itself or its nearest clickable ancestor (a row, a spinner button's label). */
    protected static View clickable(View view) {
        View at = view;
        while (!at.isClickable() && at.getParent() instanceof View) {
            at = (View) at.getParent();
        }
        return at.isClickable() ? at : view;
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

    protected static String texts(Activity screen) {
        return screen.getClass().getSimpleName() + " " + AppDriver.visibleTexts(screen);
    }
}
