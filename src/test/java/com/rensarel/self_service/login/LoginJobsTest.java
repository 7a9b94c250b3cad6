/*
 * Drives the login flows end to end through the UI, from the launcher as a user would: entry
 * screen, password validation, first-login setup, group choice, demo mode, fingerprint login,
 * password reset by link, logout, and a screen left without a session. Shared steps and the
 * account constants come from LoginSteps, and the backend supplies accounts and reset tokens. Each
 * step returns the activity now in front, which the next step acts on, and waitFor polls from a
 * given screen until its predicate holds.
 */
package com.rensarel.self_service.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.rensarel.self_service.App;
import com.rensarel.self_service.AppDriver;
import com.rensarel.self_service.R;
import com.rensarel.self_service.ui.dashboard.DashboardActivity;
import com.rensarel.self_service.ui.group.GroupActivity;
import com.rensarel.self_service.ui.login.auth.LoginAuthActivity;
import com.rensarel.self_service.ui.login.config.LoginConfigActivity;
import com.rensarel.self_service.ui.login.recover.RecoverCredentialsActivity;
import com.rensarel.self_service.ui.view.InputEditText;

import java.util.List;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** The login jobs, each driven from the launcher as a user does it (see {@link LoginSteps}). */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // legacy graphics can spin forever on the text fields' outline paths
public class LoginJobsTest extends LoginSteps {

    @Test
    public void entryScreenShowsVersionAndLeadsToCredentials() throws Exception {
        Activity entry = entryScreen();
        // The version label is pinned here, so a version change also changes this test.
        assertTrue(AppDriver.visibleTexts(entry).contains("1.9.0 (89)"));
        assertNotNull(viewWithText(entry, "Try the app in demo mode"));

        // click returns the screen in front after the click.
        Activity screen = click(viewWithText(entry, "Log in"));
        assertTrue(AppDriver.visibleTexts(screen).contains("Log in with your phone number"));

        // Closing the credentials screen leads back to the entry screen, recognised by its version
        // text.
        screen = click(screen.findViewById(R.id.close_btn));
        assertNotNull(viewWithText(screen, "1.9.0 (89)"));
    }

    @Test
    public void passwordLoginRefusesBadInputThenFirstLoginGoesThroughSetupToDashboard() throws Exception {
        Activity screen = click(viewWithText(entryScreen(), "Log in"));
        // Seven digits are refused before any request, with the hint set on the number field.
        type(screen.findViewById(R.id.username_edit_textbox), "4455667");
        submit(screen);
        assertEquals("Enter a valid 8-digit phone number", hintOf(screen, R.id.username_edit_textbox));

        // A valid number with an empty password puts the hint on the password field instead.
        type(screen.findViewById(R.id.username_edit_textbox), CARLA);
        submit(screen);
        assertEquals("Enter your password", hintOf(screen, R.id.password_edit_textbox));

        type(screen.findViewById(R.id.password_edit_textbox), "Carla-pass2");
        // A wrong password does reach the backend, so waitFor polls until the error text is
        // visible.
        screen = waitFor(a -> AppDriver.visibleTexts(a).contains("The phone number or password is wrong."), submit(screen));
        assertEquals(LoginAuthActivity.class, screen.getClass());
        // A refused login leaves no session.
        assertFalse(session().hasUserComponent());

        type(screen.findViewById(R.id.password_edit_textbox), CARLA_PASSWORD);
        // The dashboard shows the number grouped in pairs.
        assertDashboardOf("44 55 66 77", waitFor(a -> a instanceof DashboardActivity, submit(screen)));
        assertFalse(session().getUserComponent().getLoginSettings().getAccessToken().isEmpty());
        // the post-login setup (nothing to ask here: one subscription, no fingerprint sensor) configured the app
        assertTrue(App.getAppComponent().getRepository().isAppConfigured());
        // The number is now stored for the next login.
        assertEquals(CARLA, App.getAppComponent().getRepository().getUsername());
    }

    @Test
    public void configuredUserWithSeveralAccountsGoesToTheGroupScreen() throws Exception {
        // The first login configures the app and logout keeps that, so the next login takes the
        // returning-user path.
        logOut(logIn(ANNA, ANNA_PASSWORD));

        // Only the password is entered, since the number is already stored.
        Activity screen = logInAgain(ANNA_PASSWORD);

        assertEquals(GroupActivity.class, screen.getClass());
        assertTrue(AppDriver.visibleTexts(screen).contains("22334455 - Anna Hansen"));
        // turned, the screen still lists the accounts
        screen = driver.recreate();
        assertEquals(GroupActivity.class, screen.getClass());
        assertTrue(AppDriver.visibleTexts(screen).contains("22334455 - Anna Hansen"));
    }

    @Test
    public void demoLinkOpensTheDashboardFromTheDemoAssetsWithoutNetwork() throws Exception {
        Activity entry = entryScreen();
        // Stopped after the entry screen is up, so any network call would fail; the demo path must
        // not need one.
        backend.stop();

        Activity screen = waitFor(a -> a instanceof DashboardActivity, click(viewWithText(entry, "Try the app in demo mode")));

        assertDashboardOf("20 30 40 50", screen);
        assertTrue(AppDriver.visibleTexts(screen).contains("Hej Demo Bruger"));
    }

    @Test
    public void fingerprintLoginUsesTheStoredCredentialsOnAMatch() throws Exception {
        // The sensor is set up before login so that setup offers fingerprint login.
        fingerprintSensor();
        Activity screen = logIn(CARLA, CARLA_PASSWORD);
        screen = waitFor(a -> a instanceof DashboardActivity, click(viewWithText(screen, "Yes, use fingerprint")));
        screen = logOut(screen);
        assertTrue(AppDriver.visibleTexts(screen).contains("Hi Carla, log in with your fingerprint"));

        // A failed match shows a message and starts no session.
        fingerprint().authenticationFails();
        screen = driver.settle();
        assertTrue(AppDriver.visibleTexts(screen).contains("Fingerprint not recognised"));
        assertFalse(session().hasUserComponent());

        // A match logs in with the stored credentials and gets a fresh token.
        fingerprint().authenticationSucceeds();
        assertDashboardOf("44 55 66 77", waitFor(a -> a instanceof DashboardActivity, driver.settle()));
        assertFalse(session().getUserComponent().getLoginSettings().getAccessToken().isEmpty());
    }

    @Test
    public void setupAsksForASubscriptionWhenThereAreSeveral() throws Exception {
        // This account has several subscriptions, so setup asks which one to use.
        Activity screen = waitFor(a -> AppDriver.visibleTexts(a).contains("Hi Bo, choose a subscription"), logIn(BO, BO_PASSWORD));
        assertEquals(LoginConfigActivity.class, screen.getClass());

        // Continue without a choice stays on the setup screen and sets a hint on the dropdown.
        screen = click(viewWithText(screen, "Continue"));
        assertEquals(LoginConfigActivity.class, screen.getClass());
        assertEquals("Choose a subscription", hintOf(screen, R.id.dropdown_input_layout));

        // Index 1 is the second subscription in the dropdown, whose label is then shown.
        pick(screen, 1);
        assertNotNull(viewWithText(screen, "33 44 55 77 (Mobil 5 GB)"));
        Activity dashboard = waitFor(a -> a instanceof DashboardActivity, click(viewWithText(screen, "Continue")));
        assertTrue(App.getAppComponent().getRepository().isAppConfigured());
        // the greeting reads the chosen primary subscription's data: 1 of 5 GB used (33445566 has used 86 %)
        String greeting = AppDriver.visibleTexts(dashboard).get(0);
        // The greeting is the dashboard's first visible text.
        assertTrue(greeting, greeting.startsWith("Hej Bo") && greeting.contains("20 %"));
    }

    @Test
    public void withAFingerprintSensorTheSubscriptionChoiceIsFollowedByTheFingerprintOffer() throws Exception {
        fingerprintSensor();
        Activity screen = waitFor(a -> AppDriver.visibleTexts(a).contains("Hi Bo, choose a subscription"), logIn(BO, BO_PASSWORD));
        // Index 0 picks the first subscription, which the dashboard then shows.
        pick(screen, 0);

        screen = click(viewWithText(screen, "Continue"));
        // With a sensor present, the fingerprint offer follows the subscription choice.
        screen = waitFor(a -> a instanceof DashboardActivity, click(viewWithText(screen, "Yes, use fingerprint")));

        assertDashboardOf("33 44 55 66", screen);
        assertTrue(App.getAppComponent().getRepository().isFingerprintConfigured());
    }

    @Test
    public void setupWithoutFingerprintKeepsOnlyTheNumberForTheNextLogin() throws Exception {
        fingerprintSensor();
        Activity screen = logIn(CARLA, CARLA_PASSWORD);
        // Declining the offer still finishes setup and opens the dashboard.
        screen = waitFor(a -> a instanceof DashboardActivity, click(viewWithText(screen, "No thanks")));

        screen = logOut(screen);

        assertFalse(App.getAppComponent().getRepository().isFingerprintConfigured());
        // After logout only the number is prefilled on the login screen.
        assertEquals(CARLA, ((TextView) screen.findViewById(R.id.username_edit_textbox)).getText().toString());
    }

    @Test
    public void resetPasswordByRequestAndLinkThenLogInWithTheNewPassword() throws Exception {
        // Reached via the entry screen, Log in, then "Forgot your password?".
        Activity screen = click(viewWithText(click(viewWithText(entryScreen(), "Log in")), "Forgot your password?"));
        TextView number = byClass(screen, InputEditText.class).get(0);
        // Seven digits are refused locally, so no token is issued.
        type(number, "2233445");
        submit(screen);
        assertEquals("Enter a valid 8-digit phone number", hintOf(number));

        type(number, ANNA);
        screen = waitFor(a -> viewWithText(a, "Check your email") != null, submit(screen));
        // The backend holds a reset token only after a valid request.
        String token = backend.resetTokenFor(ANNA);
        assertNotNull(token);

        // Built from the app's web base URL; resolving it through the package manager checks that
        // the manifest routes it to RecoverCredentialsActivity before the activity is started with
        // it.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(app().getString(R.string.web_base_url) + "resetPassword/" + token));
        link.setPackage(app().getPackageName());
        assertEquals(RecoverCredentialsActivity.class.getName(), app().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        screen = driver.start(RecoverCredentialsActivity.class, link);
        List<InputEditText> fields = byClass(screen, InputEditText.class);
        // Too short: focus stays on the first field.
        type(fields.get(0), "Short-1");
        submit(screen);
        assertTrue(fields.get(0).hasFocus());
        type(fields.get(0), "Anna-2025!");
        // The two passwords differ, so focus moves to the second field and the token stays unused.
        type(fields.get(1), "Anna-2025?");
        submit(screen);
        assertTrue(fields.get(1).hasFocus());
        assertEquals(token, backend.resetTokenFor(ANNA));

        type(fields.get(1), "Anna-2025!");
        screen = waitFor(a -> a instanceof LoginAuthActivity, submit(screen));
        // A successful change uses up the token.
        assertEquals(null, backend.resetTokenFor(ANNA));
        // Logging in with the new password proves the change took effect.
        assertDashboardOf("22 33 44 55", waitFor(a -> a instanceof DashboardActivity, logIn(screen, ANNA, "Anna-2025!")));
    }

    @Test
    public void logoutSendsToLogin() throws Exception {
        Activity screen = logOut(logIn(CARLA, CARLA_PASSWORD));

        assertEquals(LoginAuthActivity.class, screen.getClass());
        assertFalse(session().hasUserComponent());
    }

    @Test
    public void anAuthenticatedScreenWithoutSessionSendsToLogin() throws Exception {
        Activity dashboard = waitFor(a -> a instanceof DashboardActivity, click(viewWithText(entryScreen(), "Try the app in demo mode")));
        // The Robolectric controller lets the test drive the dashboard's lifecycle by hand.
        ActivityController<?> controller = controllerOf(dashboard);

        controller.pause().stop(); // a demo session ends as soon as its last screen is left
        driver.settle();
        assertFalse(session().hasUserComponent());
        // Restarted without a session, the dashboard must finish itself and send the user to
        // login.
        controller.restart();

        Activity screen = driver.settle();
        assertEquals(LoginAuthActivity.class, screen.getClass());
        assertTrue(dashboard.isFinishing());
    }

    /**
     * Shorthand for the application under test.
     */
    private static App app() {
        return AppDriver.app();
    }
}
