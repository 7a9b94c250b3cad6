/*
 * Exercises SessionManager from the app component against the backend and against demo mode. The
 * first test logs in with a wrong password and then the right one, and checks the state stream,
 * the session's customer id and token, and the accounts list. The second starts a demo session and
 * reads profile, accounts, subscriptions and usage through the session graph and through
 * Apis.serviceApi. Logins are awaited with Apis.await, while plain reads block with blockingGet.
 */
package com.rensarel.self_service.found;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.rensarel.self_service.App;
import com.rensarel.self_service.AppTest;
import com.rensarel.self_service.session.SessionManager;
import com.rensarel.self_service.session.UserSession;
import com.rensarel.self_service.ws.CbbServiceApi;
import com.rensarel.self_service.ws.billing.AccountsResponse;
import com.rensarel.self_service.ws.billing.LoginCredentials;
import com.rensarel.self_service.ws.billing.SubscriberListResponse;
import com.rensarel.self_service.ws.billing.UsageSummary;

import io.reactivex.observers.TestObserver;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import retrofit2.HttpException;

/** Sessions against the backend stand-in through the app's SessionManager, and the demo data through DemoServiceApi. */
public class BackendTest extends AppTest {

    @Test
    public void sessionManagerLogsInAgainstTheBackend() throws Exception {
        SessionManager sessions = App.getAppComponent().getSettingsStore();
        // Subscribed before any login, so the recorded states cover both attempts.
        TestObserver<SessionManager.SessionState> states = sessions.observeState().test();

        // A wrong password is answered with 401, which arrives as Retrofit's HttpException.
        TestObserver<Void> refused = Apis.await(sessions.login(credentials("Anna-2023")).test());
        refused.assertError(e -> e instanceof HttpException && ((HttpException) e).code() == 401);
        // A refused login leaves no user component behind.
        assertFalse(sessions.hasUserComponent());

        Apis.await(sessions.login(credentials("Anna-2024")).test()).assertComplete();
        // The user component's login settings are the UserSession that the later calls use.
        UserSession session = sessions.getUserComponent().getLoginSettings();
        assertEquals("100000001", session.getCustomerId());
        assertNotNull(session.getAccessToken());
        // Exactly these two states in this order, across both attempts.
        states.assertValues(SessionManager.SessionState.UNAUTHENTICATED, SessionManager.SessionState.AUTHENTICATED);

        // The manager reads the accounts with the session it now holds.
        AccountsResponse accounts = sessions.getAccounts().blockingGet();
        List<String> ids = new ArrayList<>();
        for (AccountsResponse.Account account : accounts.accounts) {
            // Joining id and status lets one list comparison check both fields and their order.
            ids.add(account.id + " " + account.groupStatus);
        }
        assertEquals(List.of("A-1001 ACCEPTED", "A-2001 ACCEPTED", "A-3001 ACCEPTED", "A-4001 PENDING"), ids);
    }

    @Test
    public void demoSessionReadsTheDemoAssets() throws Exception {
        SessionManager sessions = App.getAppComponent().getSettingsStore();
        // A demo session needs neither credentials nor the backend.
        sessions.loginAsDemo();

        // the session graph's profile repository, fed by the DemoServiceApi it was handed
        Apis.await(sessions.getUserComponent().getUserData().loadProfile(true).test()).assertComplete();
        assertEquals("Demo", sessions.getUserComponent().getUserData().getProfile().firstName);

        // the dashboard's calls
        CbbServiceApi api = Apis.serviceApi(sessions.getUserComponent().getLoginSettings());
        assertEquals("Demo Bruger", api.getAccounts().blockingGet().accounts.get(0).name);
        SubscriberListResponse.Subscriber.Subscription subscription =
                api.getSubscriptions().blockingGet().subscribers.get(0).subscriptions.get(0);
        assertEquals("20304050", subscription.identifier);
        assertEquals("Mobil 10 GB", subscription.offer.name);
        // The period bounds are in the same compact date form the app's Gson reads.
        UsageSummary.AccountUsage usage = api.getResourceUsages(subscription.accountId, "20240101T000000", "20240201T000000")
                .blockingGet().usages.get(0);
        assertEquals("20304050", usage.serviceNumber);
        assertEquals("4,2 GB", usage.groups.get(0).resources.get(0).resourceUsageString);
        assertNotNull(usage.groups.get(0).resources.get(0).expireDate);
    }

    /**
     * Every login uses the same number and customer type; only the password varies.
     */
    private static LoginCredentials credentials(String password) {
        return new LoginCredentials("22334455", password, UserSession.LoginType.CUSTOMER);
    }
}
