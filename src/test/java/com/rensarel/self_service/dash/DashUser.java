package com.rensarel.self_service.dash;

import android.app.Activity;
import android.view.View;

import com.rensarel.self_service.App;
import com.rensarel.self_service.AppDriver;
import com.rensarel.self_service.AppTest;
import com.rensarel.self_service.session.SessionManager;
import com.rensarel.self_service.session.UserSession;
import com.rensarel.self_service.ui.dashboard.DashboardActivity;
import com.rensarel.self_service.ui.login.auth.LoginAuthActivity;
import com.rensarel.self_service.ws.billing.AccountsResponse;
import com.rensarel.self_service.ws.billing.LoginCredentials;

import io.reactivex.Single;

import java.util.concurrent.atomic.AtomicReference;

/** Shared steps of the dashboard tests: reach the dashboard through the app's own login flow. */
public abstract class DashUser extends AppTest {

    /**
     * Starts the app and logs in as the given user the way the credentials screen does on submit: the app's
     * SessionManager logs in (POST auth/login) and fetches the accounts, the entry screen routes a new user to the
     * login config flow, whose screens are passed ("No thanks" / "Continue") until the dashboard shows.
     */
    protected Activity logInAs(String number, String password) throws Exception {
        LoginAuthActivity entry = (LoginAuthActivity) entryScreen();
        SessionManager sessions = App.getAppComponent().getSettingsStore();
        LoginCredentials credentials = new LoginCredentials(number, password, UserSession.LoginType.CUSTOMER);
        AtomicReference<Object> done = new AtomicReference<>();
        sessions.login(credentials).andThen(Single.defer(sessions::getAccounts))
                .subscribe(accounts -> done.set(accounts), done::set);
        for (int i = 0; i < 20 && done.get() == null; i++) {
            driver.settle();
        }
        if (!(done.get() instanceof AccountsResponse)) {
            throw new AssertionError("login failed: " + done.get());
        }
        entry.openLoginConfig(credentials, ((AccountsResponse) done.get()).accounts);
        return untilDashboard(driver.settle());
    }

    /** Starts the app and takes the entry screen's demo link. */
    protected Activity logInAsDemo() throws Exception {
        return untilDashboard(click(viewWithText(entryScreen(), "Try the app in demo mode")));
    }

    /** Starts the app and waits (bounded) until the splash screen has handed over to the login entry screen. */
    protected Activity entryScreen() throws Exception {
        Activity screen = startApp();
        for (int i = 0; i < 20 && !(screen instanceof LoginAuthActivity); i++) {
            Thread.sleep(100);
            screen = driver.settle();
        }
        return screen;
    }

    private Activity untilDashboard(Activity screen) {
        for (int i = 0; i < 10 && !(screen instanceof DashboardActivity); i++) {
            View skip = viewWithText(screen, "No thanks");
            if (skip == null) {
                skip = viewWithText(screen, "Continue");
            }
            screen = skip != null ? click(clickable(skip)) : driver.settle();
        }
        return screen;
    }

    /** The visible view with that text, or its nearest clickable ancestor (a spinner button's label). */
    protected static View clickableWithText(Activity activity, String text) {
        View view = viewWithText(activity, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on " + activity.getClass().getSimpleName() + ": " + AppDriver.visibleTexts(activity));
        }
        return clickable(view);
    }

    protected static View clickable(View view) {
        View at = view;
        while (at != null && !at.isClickable() && at.getParent() instanceof View) {
            at = (View) at.getParent();
        }
        return at != null && at.isClickable() ? at : view;
    }
}
