package com.rensarel.self_service;

import android.app.Activity;

import com.rensarel.self_service.stubs.BackendStandIn;
import com.rensarel.self_service.ui.splash.SplashActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start (README): Robolectric hosts it, with the real App from the manifest. Launches the launcher activity,
 * with the backend stand-in from stubs/ on loopback, waits for the screen to settle, prints the visible texts and saves target/start.png. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendStandIn backend = BackendStandIn.start();
        System.setProperty("selfservice.api_base_url", backend.baseUrl());
        System.setProperty("selfservice.payment_servers", backend.paymentServerUrl());
        Activity screen = new AppDriver().start(SplashActivity.class, null);
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        for (String text : AppDriver.visibleTexts(screen)) {
            System.out.println("  " + text);
        }
        File png = new File("target/start.png");
        AppDriver.screenshot(screen, png);
        System.out.println("Picture: " + png.getAbsolutePath());
        backend.stop();
    }
}
