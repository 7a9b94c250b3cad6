/*
 * Drives the settings area end to end on top of AppTest's driver. Each test logs in a test
 * customer and opens a settings screen, either through the dashboard's bottom bar and drawer
 * entries or through SettingsActivity.start, then acts on it with the base class's click, type and
 * text lookups. Results are checked in three ways: the texts visible on screen, the repository and
 * session store reached through App.getAppComponent(), and direct backend calls made with the test
 * accounts' credentials. Some tests stop the backend partway, so every step after backend.stop()
 * runs without it.
 */
package com.rensarel.self_service.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.telephony.SubscriptionManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ListView;

import androidx.appcompat.widget.SwitchCompat;

import com.rensarel.self_service.App;
import com.rensarel.self_service.AppDriver;
import com.rensarel.self_service.AppTest;
import com.rensarel.self_service.R;
import com.rensarel.self_service.ui.dashboard.DashboardActivity;
import com.rensarel.self_service.ui.group.GroupActivity;
import com.rensarel.self_service.ui.login.auth.LoginAuthActivity;
import com.rensarel.self_service.ui.settings.SettingsActivity;
import com.rensarel.self_service.ui.view.SpinnerButton;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowSubscriptionManager;

public class SettingsJobsTest extends AppTest {

    /**
     * LoginSteps is package-private to the login package, so this class keeps its own copy of
     * Carla's number and password with the same values.
     */
    private static final String CARLA = "44556677";
    private static final String CARLA_PASSWORD = "Carla-pass1";

    /** Logs in as Carla and opens the drawer's profile entry, as the dashboard's settings tab does. */
    private Activity carlasProfile() throws Exception {
        // The settings tab is clicked first so the drawer's profile entry can then be clicked on
        // the same dashboard; the second click returns the screen it opens.
        Activity dashboard = logInAs(CARLA, CARLA_PASSWORD);
        click(dashboard.findViewById(R.id.navbar_settings));
        return click(dashboard.findViewById(R.id.profile_settings));
    }

    @Test
    public void profileShowsTheCustomerAndTheFirstSimAndLinksToNotificationSettings() throws Exception {
        Activity profile = carlasProfile();

        List<String> texts = AppDriver.visibleTexts(profile);
        // containsAll ignores order, so this only proves that each value appears somewhere among
        // the visible texts; the list's toString becomes the failure message.
        assertTrue(texts.toString(), texts.containsAll(List.of("Carla Marie Madsen", "44556677", "carla.madsen@example.com",
                "••••••••••", "8945001000000030011", "3333", "33445511")));
        // Street and postcode are matched as substrings of one text, since the address is shown in
        // a single view.
        assertTrue(texts.toString(), texts.stream().anyMatch(text -> text.contains("Nørregade 45") && text.contains("1165 København K")));

        // performClick runs the row's listener directly, and the result is read as the next intent
        // started on the application's shadow, not as a new screen: the system's application
        // details settings for this package.
        clickable(needText(profile, "Notifications")).performClick();
        Intent settings = shadowOf(profile.getApplication()).peekNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:com.rensarel.self_service", settings.getDataString());
    }

    @Test
    public void marketingConsentIsSavedToTheBackendAndAFailureRevertsIt() throws Exception {
        Activity profile = carlasProfile();
        // first picks the screen's first SwitchCompat, which is the consent switch here; Carla's
        // consent starts out on.
        SwitchCompat consent = first(profile, SwitchCompat.class);
        assertTrue(consent.isChecked());

        click(consent);

        // The backend is checked rather than the switch, so the stored marketing permission must
        // already be off right after the click.
        assertFalse(backendGet(CARLA, CARLA_PASSWORD, "selfcare/customer/*/marketingPermission").getAsJsonObject().get("isAllowed").getAsBoolean());
        // Finishing the profile and starting SettingsActivity with 0 from the screen beneath
        // builds a fresh profile that loads consent again, so an unchecked switch proves the value
        // came back from the backend and was not left over from the old view.
        profile.finish();
        SettingsActivity.start(driver.settle(), 0);
        profile = driver.settle();
        consent = first(profile, SwitchCompat.class);
        assertFalse(consent.isChecked());

        // With the backend stopped, the second toggle fails: the switch must fall back to
        // unchecked and the error text must be on screen.
        backend.stop();
        click(consent);
        assertFalse(consent.isChecked());
        needText(profile, "Something went wrong");
    }

    @Test
    public void orderingASimCardTwiceGetsAlreadyOrdered() throws Exception {
        Activity profile = carlasProfile();

        // Ordering from the ICC number row asks for confirmation in a dialog. getLatestDialog
        // returns the newest dialog shown, and its confirm button places the order.
        click(clickable(needText(profile, "ICC number")));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button));
        // The first order's notice is dismissed by clicking it, which leaves the profile ready for
        // the second, refused order of the same SIM.
        click(clickable(needText(profile, "SIM card ordered")));

        click(clickable(needText(profile, "ICC number")));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button));
        needText(profile, "SIM card not ordered");
    }

    @Test
    public void theSimCardInThePhoneIsListedOncePhoneAccessIsGranted() throws Exception {
        Activity dashboard = logInAs(CARLA, CARLA_PASSWORD);
        // The phone's SIM is put on the SubscriptionManager shadow before the profile is opened,
        // with its own ICC number, so it can be told apart from the account's SIM.
        ShadowSubscriptionManager sims = Shadow.extract(dashboard.getSystemService(SubscriptionManager.class));
        sims.setActiveSubscriptionInfos(ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder()
                .setId(1).setIccId("8945009999999999999").setSimSlotIndex(0).buildSubscriptionInfo());
        click(dashboard.findViewById(R.id.navbar_settings));
        Activity profile = click(dashboard.findViewById(R.id.profile_settings));

        click(clickable(needText(profile, "Show the SIM card in this phone")));
        // The row click only requests READ_PHONE_STATE. The test grants the permission on the
        // application's shadow, calls onRequestPermissionsResult itself with PERMISSION_GRANTED
        // and then settles so the screen can react.
        ShadowActivity.PermissionsRequest request = shadowOf(profile).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_PHONE_STATE, request.requestedPermissions[0]);
        shadowOf(profile.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        profile.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        driver.settle();

        needText(profile, "SIM card in this phone");
        // the subscription's row stays, first, beside the phone's
        List<String> texts = AppDriver.visibleTexts(profile);
        assertTrue(texts.toString(), texts.containsAll(List.of("8945001000000030011", "3333", "33445511")));
        // Only the order is checked here. The account's ICC number was asserted present above, so
        // if the phone's number were missing its indexOf would be -1 and the comparison would
        // fail.
        assertTrue(texts.toString(), texts.indexOf("8945001000000030011") < texts.indexOf("8945009999999999999"));
    }

    @Test
    public void contactEmailIsTypedTwiceCheckedAndSaved() throws Exception {
        Activity profile = carlasProfile();
        click(clickable(needText(profile, "Contact email")));
        // byClass returns the EditTexts in screen order: the first takes the new address and the
        // second its repeat.
        List<EditText> fields = byClass(profile, EditText.class);

        type(fields.get(0), "carla.new@example.com");
        type(fields.get(1), "carla.other@example.com");
        click(clickable(needText(profile, "Save email")));
        // A mismatch shows as an error hint and keeps the form open, so the same two fields are
        // reused below.
        assertTrue(hints(profile).contains("The two email addresses do not match"));

        type(fields.get(1), "carla.new@example.com");
        click(clickable(needText(profile, "Save email")));

        // After saving, the new address is shown and the Contact phone row is visible again.
        needText(profile, "carla.new@example.com");
        needText(profile, "Contact phone");
    }

    @Test
    public void contactPhoneMustBeEightDigitsAndNotTheOwnNumber() throws Exception {
        Activity profile = carlasProfile();
        click(clickable(needText(profile, "Contact phone")));
        EditText phone = byClass(profile, EditText.class).get(0);

        // Four digits fail the 8-digit rule and produce a hint.
        type(phone, "1234");
        click(clickable(needText(profile, "Confirm")));
        assertTrue(hints(profile).contains("Enter an 8-digit phone number"));
        // Carla's own number passes the length rule but raises a prompt; Choose another number
        // leaves the prompt, and the same field then takes a valid number.
        type(phone, CARLA);
        click(clickable(needText(profile, "Confirm")));
        click(clickable(needText(profile, "Choose another number")));

        type(phone, "40404040");
        click(clickable(needText(profile, "Confirm")));

        needText(profile, "40404040");
        needText(profile, "Contact email");
    }

    /** Logs in as Carla on a device with an enrolled fingerprint and opens the drawer's app settings. */
    private Activity carlasAppSettingsWithFingerprint() throws Exception {
        // Before login the device gets detected hardware, one enrolled finger and the fingerprint
        // system feature, which are the same settings LoginSteps.fingerprintSensor applies.
        ShadowFingerprintManager sensor = Shadow.extract(AppDriver.app().getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        shadowOf(AppDriver.app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        Activity dashboard = logInAs(CARLA, CARLA_PASSWORD);
        click(dashboard.findViewById(R.id.navbar_settings));
        return click(dashboard.findViewById(R.id.app_settings));
    }

    /**
     * Turning the switch on asks for the password in a field, and this helper types it and
     * confirms. Callers check the outcome, because a wrong password leaves the same field open for
     * another try.
     */
    private void turnFingerprintOn(Activity settings, String password) {
        click(settings.findViewById(R.id.switch1));
        type(byClass(settings, EditText.class).get(0), password);
        click(clickable(needText(settings, "Confirm")));
    }

    @Test
    public void fingerprintSwitchOnChecksThePasswordAndStoresItOffClearsIt() throws Exception {
        Activity settings = carlasAppSettingsWithFingerprint();
        // The subscription line is matched as one text, with the number grouped in pairs and line
        // breaks between its parts.
        needText(settings, "44 55 66 77\nMobilt bredbånd\n100 GB - 199.00 kr./md.");

        turnFingerprintOn(settings, "not-the-password");
        // A wrong password leaves fingerprint unconfigured, so the right one is typed into the
        // same first EditText.
        assertFalse(App.getAppComponent().getRepository().isFingerprintConfigured());
        type(byClass(settings, EditText.class).get(0), CARLA_PASSWORD);
        click(clickable(needText(settings, "Confirm")));
        // The stored credentials now hold Carla's password.
        assertEquals(CARLA_PASSWORD, App.getAppComponent().getRepository().getCredentials().password);
        CompoundButton fingerprint = settings.findViewById(R.id.switch1);
        assertTrue(fingerprint.isChecked());

        // Clicking the checked switch turns it off, and the configuration must be cleared at once
        // with no password asked.
        click(fingerprint);
        assertFalse(App.getAppComponent().getRepository().isFingerprintConfigured());
    }

    @Test
    public void passwordChangeIsCheckedByTheBackendAndUpdatesTheStoredFingerprintCredentials() throws Exception {
        Activity settings = carlasAppSettingsWithFingerprint();
        turnFingerprintOn(settings, CARLA_PASSWORD);
        settings.finish();
        // Starting SettingsActivity with 0 again leads to the profile screen, which holds the
        // Password row.
        SettingsActivity.start(driver.settle(), 0);
        Activity profile = driver.settle();
        click(clickable(needText(profile, "Password")));
        // There are three fields, in order: the current password, the new one and its repeat.
        List<EditText> passwords = byClass(profile, EditText.class);

        type(passwords.get(0), "not-the-password");
        type(passwords.get(1), "Carla-new-2");
        type(passwords.get(2), "Carla-new-2");
        click(clickable(needText(profile, "Save")));
        // The backend refuses the wrong current password. Clicking the notice dismisses it, and
        // the new passwords stay typed, so only the first field is retyped.
        click(clickable(needText(profile, "Password not changed")));
        type(passwords.get(0), CARLA_PASSWORD);
        click(clickable(needText(profile, "Save")));

        needText(profile, "Contact email");
        // Both sides must agree: the repository's stored credentials hold the new password, and a
        // direct backend login with it answers with status 200.
        assertEquals("Carla-new-2", App.getAppComponent().getRepository().getCredentials().password);
        assertTrue(backendLogin(CARLA, "Carla-new-2").startsWith("200"));
    }

    @Test
    public void licencesScreenListsTheLibraries() throws Exception {
        Activity dashboard = logInAs(CARLA, CARLA_PASSWORD);
        // Starting SettingsActivity with 1 from the dashboard opens the screen that holds the
        // Licences row.
        SettingsActivity.start(dashboard, 1);
        Activity settings = driver.settle();

        click(clickable(needText(settings, "Licences")));
        needText(settings, "Retrofit");
    }

    @Test
    public void choosingThePrimarySubscriptionStoresTheChoice() throws Exception {
        // Bo's login stops on a screen for choosing a subscription. pick takes position 0 there,
        // and Continue must lead to the dashboard.
        Activity screen = logInAs("33445566", "Bo-secret1");
        pick(screen, 0);
        Activity dashboard = click(clickable(needText(screen, "Continue")));
        assertEquals(DashboardActivity.class, dashboard.getClass());
        SettingsActivity.startAsNewTask(dashboard);
        Activity choose = driver.settle();

        // On the choice screen reopened with startAsNewTask, position 1 is picked and submitted.
        // That must return to the same dashboard instance, and reopening must show the second
        // subscription as the chosen one.
        pick(choose, 1);
        screen = click(first(choose, SpinnerButton.class));

        assertEquals(dashboard, screen);
        SettingsActivity.startAsNewTask(dashboard);
        needText(driver.settle(), "33 44 55 77 (Mobil 5 GB)");
        // the app opened again shows the dashboard of the chosen subscription: 1 of its 5 GB used
        String greeting = AppDriver.visibleTexts(startApp()).get(0);
        assertTrue(greeting, greeting.startsWith("Hej Bo") && greeting.contains("20 %"));
    }

    @Test
    public void loggingOutCallsTheBackendAndShowsTheLoginScreen() throws Exception {
        Activity dashboard = logInAs(CARLA, CARLA_PASSWORD);
        click(dashboard.findViewById(R.id.navbar_settings));
        // The drawer's logout entry opens a screen whose first SpinnerButton logs out. The test
        // then expects the login screen and a settings store without a user component.
        Activity logout = click(dashboard.findViewById(R.id.logout));

        Activity screen = click(first(logout, SpinnerButton.class));

        assertEquals(LoginAuthActivity.class, screen.getClass());
        assertFalse(App.getAppComponent().getSettingsStore().hasUserComponent());
    }

    @Test
    public void theDemoLogsOutLocally() throws Exception {
        Activity entry = startApp();
        // startApp can return before the login screen is up, so this polls up to 20 times, 100 ms
        // apart (about two seconds at most), settling each time.
        for (int i = 0; i < 20 && !(entry instanceof LoginAuthActivity); i++) {
            Thread.sleep(100);
            entry = driver.settle();
        }
        Activity dashboard = click(clickable(needText(entry, "Try the app in demo mode")));
        // The backend is stopped only after demo mode is entered, so the logout reached with
        // argument 4 must finish without it.
        backend.stop();

        SettingsActivity.start(dashboard, 4);
        Activity screen = driver.settle();

        assertEquals(LoginAuthActivity.class, screen.getClass());
        assertFalse(App.getAppComponent().getSettingsStore().hasUserComponent());
    }

    @Test
    public void aGroupOwnerSwitchesToAnAcceptedMember() throws Exception {
        Activity dashboard = logInAs("22334455", "Anna-2024");
        click(dashboard.findViewById(R.id.navbar_settings));
        // The drawer's change user entry must open GroupActivity.
        Activity group = click(dashboard.findViewById(R.id.settings_change_user));
        assertEquals(GroupActivity.class, group.getClass());

        ListView list = openDropdown(group);
        List<String> members = new java.util.ArrayList<>();
        // Rows are built through the adapter's getView instead of the list's children, since a
        // ListView creates views only for rows it has laid out. Each row is a TextView reading
        // "number - name".
        for (int i = 0; i < list.getCount(); i++) {
            members.add(((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
        }
        assertTrue(members.toString(), members.containsAll(List.of("33445566 - Bo Nielsen", "44556677 - Carla Madsen")));
        // Bo's account also holds 33445577 with rights User: its usage and billing cycle go with Anna's customer id
        int bo = members.indexOf("33445566 - Bo Nielsen");
        // performItemClick with a null view selects Bo by position and item id, which runs the
        // list's item click handling.
        list.performItemClick(null, bo, list.getItemIdAtPosition(bo));
        Activity screen = click(clickable(needText(group, "Show subscription")));
        // The switch may take several settles before the dashboard appears. Up to five are tried,
        // and the class assertion below reports a miss.
        for (int i = 0; i < 5 && !(screen instanceof DashboardActivity); i++) {
            screen = driver.settle();
        }

        assertEquals(DashboardActivity.class, screen.getClass());
        List<String> texts = AppDriver.visibleTexts(screen);
        assertTrue(texts.toString(), texts.containsAll(List.of("Hej Bo Nielsen", "33 44 55 66")));
        // the member's session takes the switching customer's id; another customer's id is still refused
        String anna = accessToken(backendLogin("22334455", "Anna-2024"));
        String boToken = accessToken(backendCall("POST", "auth/loginGroupMember", anna, "{\"Id\":\"A-2001\"}"));
        // The "200 " and "403 " prefixes read the status at the front of backendCall's result; the
        // trailing space keeps a longer code such as 2000 from matching.
        assertTrue(backendCall("GET", "selfcare/customer/100000001", boToken, null).startsWith("200 "));
        assertTrue(backendCall("GET", "selfcare/customer/100000003", boToken, null).startsWith("403 "));
    }
}
