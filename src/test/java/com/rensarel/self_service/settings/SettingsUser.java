package com.rensarel.self_service.settings;

import android.app.Activity;

import com.rensarel.self_service.AppDriver;
import com.rensarel.self_service.AppTest;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Shared steps of the settings and group tests: log in through the credentials screen, find views. */
public abstract class SettingsUser extends AppTest {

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

    protected static String texts(Activity screen) {
        return screen.getClass().getSimpleName() + " " + AppDriver.visibleTexts(screen);
    }
}
