package com.rensarel.self_service.login;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;

import com.rensarel.self_service.App;
import com.rensarel.self_service.AppDriver;
import com.rensarel.self_service.AppTest;
import com.rensarel.self_service.R;
import com.rensarel.self_service.session.SessionManager;
import com.rensarel.self_service.ui.dashboard.DashboardActivity;
import com.rensarel.self_service.ui.login.auth.LoginAuthActivity;
import com.rensarel.self_service.ui.view.SpinnerButton;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.Predicate;

import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

/** Shared steps of the login tests: log in up to the first screen after login, log out, wait for a screen, the fingerprint sensor. */
abstract class LoginSteps extends AppTest {

    static final String ANNA = "22334455";
    static final String ANNA_PASSWORD = "Anna-2024";
    static final String BO = "33445566";
    static final String BO_PASSWORD = "Bo-secret1";
    static final String CARLA = "44556677";
    static final String CARLA_PASSWORD = "Carla-pass1";

    /** First login from the start: credentials screen, number and password, on to the first screen after login. */
    Activity logIn(String number, String password) throws Exception {
        return logIn(click(viewWithText(entryScreen(), "Log in")), number, password);
    }

    Activity logIn(Activity credentials, String number, String password) {
        if (credentials.findViewById(R.id.username_edit_textbox) == null) {
            credentials = click(viewWithText(credentials, "Log in"));
        }
        type(credentials.findViewById(R.id.username_edit_textbox), number);
        return logInAgain(credentials, password);
    }

    /** The credentials screen that a configured app opens with, prefilled with the number. */
    Activity logInAgain(String password) {
        return logInAgain(driver.current(), password);
    }

    private Activity logInAgain(Activity credentials, String password) {
        type(credentials.findViewById(R.id.password_edit_textbox), password);
        Activity screen = waitFor(a -> !(a instanceof LoginAuthActivity), submit(credentials));
        // the post-login setup first shows its loader, then one of its steps
        return waitFor(a -> a.findViewById(R.id.content_container) == null
                || AppDriver.visibleTexts(a).size() > 0, screen);
    }

    /** Logs out through the drawer's entry and the settings screen's button; returns the screen shown then. */
    Activity logOut(Activity screen) {
        Activity dashboard = waitFor(a -> a instanceof DashboardActivity, screen);
        Activity settings = click(dashboard.findViewById(R.id.logout));
        return waitFor(a -> a instanceof LoginAuthActivity, submit(settings));
    }

    Activity submit(Activity screen) {
        return click(byClass(screen, SpinnerButton.class).get(0));
    }

    /** Settles until the condition holds on the current screen (bounded: network replies and real-time timers). */
    Activity waitFor(Predicate<Activity> condition, Activity screen) {
        for (int i = 0; i < 100 && !condition.test(screen); i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            screen = driver.settle();
        }
        return screen;
    }

    static void assertDashboardOf(String number, Activity screen) {
        if (!AppDriver.visibleTexts(screen).contains(number)) {
            throw new AssertionError("expected the dashboard of " + number + ", saw " + screen.getClass().getSimpleName()
                    + " " + AppDriver.visibleTexts(screen));
        }
    }

    static SessionManager session() {
        return App.getAppComponent().getSettingsStore();
    }

    /** A fingerprint sensor with one enrolled finger (Robolectric's shadow stands in for the device). */
    static void fingerprintSensor() {
        Shadows.shadowOf(AppDriver.app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        fingerprint().setIsHardwareDetected(true);
        fingerprint().setDefaultFingerprints(1);
    }

    static ShadowFingerprintManager fingerprint() {
        return Shadow.extract(AppDriver.app().getSystemService(FingerprintManager.class));
    }

    /** The driver's controller of a screen it opened, to take the screen through stop and restart. */
    ActivityController<?> controllerOf(Activity screen) throws Exception {
        Field field = driver.getClass().getDeclaredField("controllers");
        field.setAccessible(true);
        for (Object controller : (List<?>) field.get(driver)) {
            if (((ActivityController<?>) controller).get() == screen) {
                return (ActivityController<?>) controller;
            }
        }
        throw new AssertionError("not opened by the driver: " + screen);
    }
}
