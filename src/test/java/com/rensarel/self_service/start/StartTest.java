/*
 * Checks that a launch ends on LoginAuthActivity in two cases. With the backend up, the entry
 * screen must also show the version text. With the backend stopped before startApp, a failed
 * version check must still not block the way to login.
 */
package com.rensarel.self_service.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.rensarel.self_service.AppDriver;
import com.rensarel.self_service.AppTest;
import com.rensarel.self_service.ui.login.auth.LoginAuthActivity;

import java.time.Instant;

import org.junit.Test;

public class StartTest extends AppTest {

    @Test
    public void startShowsTheLoginEntryScreenThroughSplash() throws Exception {
        // the version check is a real request to the stand-in: entryScreen waits (bounded) for its answer
        Activity screen = entryScreen();

        assertEquals(LoginAuthActivity.class, screen.getClass());
        assertTrue(AppDriver.visibleTexts(screen).contains("1.9.0 (89)"));
    }

    @Test
    public void aFailedVersionCheckStillLeadsToLogin() throws Exception {
        backend.stop();

        assertEquals(LoginAuthActivity.class, startApp().getClass());
    }
}
