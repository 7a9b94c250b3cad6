/*
 * Tests the lower layers directly rather than through screens: AppModule's Gson, PrefsStore over
 * the "settings" shared preferences, and the API that ServiceApiFactory picks. The Gson test
 * parses JSON into model classes and compares the resulting Instants. The preferences test writes
 * through PrefsStore, then swaps and corrupts values in the raw SharedPreferences and checks how
 * PrefsStore reacts; it calls startApp first so the cipher is set up. The API test compares a demo
 * session's API class with a customer's Retrofit API and shows the token is read on each call.
 */
package com.rensarel.self_service.found;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.SharedPreferences;

import com.rensarel.self_service.App;
import com.rensarel.self_service.AppDriver;
import com.rensarel.self_service.AppTest;
import com.rensarel.self_service.di.module.AppModule;
import com.rensarel.self_service.di.module.ProvideGsonFactory;
import com.rensarel.self_service.prefs.PrefsStore;
import com.rensarel.self_service.session.SessionManager;
import com.rensarel.self_service.session.UserSession;
import com.rensarel.self_service.ws.CbbServiceApi;
import com.rensarel.self_service.ws.billing.CustomerLogin;
import com.rensarel.self_service.ws.billing.LoginCredentials;
import com.rensarel.self_service.ws.billing.ServiceStatus;
import com.rensarel.self_service.ws.billing.SubscriberListResponse.Subscriber.Subscription.CommitmentInfo;
import com.google.gson.Gson;

import org.junit.Test;
import org.threeten.bp.Duration;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.temporal.ChronoUnit;

import java.util.Base64;

import retrofit2.HttpException;

/** The foundation layers as App joins them: AppModule's Gson, PrefsStore over KeyCipher, ServiceApiFactory. */
public class FoundationTest extends AppTest {

    @Test
    public void appGsonReadsTheBackendsDatesAndTheRelativeForms() {
        // The same provider App's graph uses, so these are the app's date adapters.
        Gson gson = ProvideGsonFactory.proxyProvideGson(new AppModule());

        // The start is in the backend's compact form and is read as UTC; the ISO date end is not
        // accepted and becomes null rather than throwing.
        ServiceStatus.Maintenance fixed = gson.fromJson("{\"start\":\"20240131T235959\",\"end\":\"2024-02-01\"}",
                ServiceStatus.Maintenance.class);
        assertEquals(Instant.parse("2024-01-31T23:59:59Z"), fixed.startDate);
        assertNull(fixed.endDate); // not the backend's form
        // Writing the Instant produces the same compact form, quoted as a JSON string.
        assertEquals("\"20240131T235959\"", gson.toJson(fixed.startDate));

        // relative: "R<period>[T<time>]" moves from now; "@[<day>D]T<time>" then sets day of month and time of day
        ServiceStatus.Maintenance relative = gson.fromJson("{\"start\":\"RT2H\",\"end\":\"R1M@1DT0H\"}",
                ServiceStatus.Maintenance.class);
        // RT2H has an empty period and two hours of time, so it should be now plus 7200 s; 60 s of
        // slack covers the time between parsing and this line.
        long offBy = Duration.between(Instant.now().plusSeconds(7200), relative.startDate).abs().getSeconds();
        assertTrue("RT2H is two hours from now", offBy < 60);
        // R1M@1DT0H moves one month ahead, then sets day 1 and 00:00 UTC; parsed on 15 March it
        // gives 1 April at midnight UTC.
        Instant firstOfNextMonth = LocalDate.now(ZoneOffset.UTC).plusMonths(1).withDayOfMonth(1)
                .atStartOfDay().toInstant(ZoneOffset.UTC);
        // Truncated to seconds so any sub-second part taken from the current time cannot break
        // equality.
        assertEquals(firstOfNextMonth, relative.endDate.truncatedTo(ChronoUnit.SECONDS));

        // commitment info comes as an object or as an array of them
        CommitmentInfo commitment = gson.fromJson("[{\"commitEndDate\":\"20251231T120000\"}]", CommitmentInfo.class);
        assertEquals(Instant.parse("2025-12-31T12:00:00Z"), commitment.commitEndDate);
    }

    @Test
    public void prefsStoreKeepsCredentialsEncryptedAndRefusesForeignOrTamperedValues() throws Exception {
        startApp(); // the splash initialises the cipher (KeyCipher.initialize) as on a device
        PrefsStore prefs = App.getAppComponent().getRepository();
        // The same file PrefsStore writes, read here without decryption to see what is actually
        // stored.
        SharedPreferences raw = AppDriver.app().getSharedPreferences("settings", Context.MODE_PRIVATE);

        prefs.saveCredentials(new LoginCredentials("22334455", "Anna-2024", UserSession.LoginType.CUSTOMER));
        // The stored password value does not contain the plain password.
        assertFalse(raw.getString("key_password", "").contains("Anna-2024"));
        LoginCredentials back = prefs.getCredentials();
        assertEquals("22334455", back.username);
        assertEquals("Anna-2024", back.password);
        // In this store, saving credentials alone is enough for fingerprint login to count as
        // configured.
        assertTrue(prefs.isFingerprintConfigured());

        // a value encrypted under another preference key does not decrypt under this one
        String password = raw.getString("key_password", null);
        // The password's ciphertext is copied under the user-name key; since decryption is bound
        // to the key name, getUsername gives null instead of the password.
        raw.edit().putString("key_username", password).commit();
        assertNull(prefs.getUsername());

        // a tampered user name fails verification: the user data is wiped
        prefs.setUsername("22334455");
        // The stored value is Base64; flipping the low bit of its last byte changes the ciphertext
        // and keeps its length.
        byte[] stored = Base64.getDecoder().decode(raw.getString("key_username", null));
        stored[stored.length - 1] ^= 1;
        raw.edit().putString("key_username", Base64.getEncoder().encodeToString(stored)).commit();
        // Failed verification also clears the user data: the user-name key, the fingerprint
        // setting and the stored password.
        assertFalse(prefs.validateUsername());
        assertFalse(raw.contains("key_username"));
        assertFalse(prefs.isFingerprintConfigured());
        assertNull(prefs.getCredentials().password);
    }

    @Test
    public void serviceApiFactoryGivesDemoTheAssetsAndACustomerTheRetrofitApiWithItsToken() throws Exception {
        SessionManager sessions = App.getAppComponent().getSettingsStore();
        // A demo login needs no backend.
        sessions.loginAsDemo();
        CbbServiceApi demo = Apis.serviceApi(sessions.getUserComponent().getLoginSettings());
        assertEquals("com.rensarel.self_service.ws.DemoServiceApi", demo.getClass().getName());
        // Waits for logout to complete before the customer steps begin.
        sessions.logout().blockingAwait();

        // Logs in through the auth API directly, bypassing SessionManager; the returned
        // CustomerLogin is itself the UserSession handed to serviceApi.
        CustomerLogin anna = Apis.authApi().login(
                new LoginCredentials("22334455", "Anna-2024", UserSession.LoginType.CUSTOMER)).blockingGet();
        CbbServiceApi api = Apis.serviceApi(anna);
        assertEquals("Anna", api.getCustomerProfile().blockingGet().firstName);

        // each call sends the session's current token
        anna.setAccessToken("not-a-token");
        try {
            api.getCustomerProfile().blockingGet();
            fail("an unknown token is refused");
        } catch (HttpException e) {
            // blockingGet rethrows the HttpException itself, so its status code can be checked.
            assertEquals(401, e.code());
        }
    }
}
