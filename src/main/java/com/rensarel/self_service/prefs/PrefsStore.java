/*
 * Persists login state and app settings in SharedPreferences, and every write goes through apply.
 * Username, password and values saved through saveEncryptedValue are encrypted by KeyCipher, which
 * receives the preference key name and this store, and they are read back through decryptValue the
 * same way. checkEncryptionCompatibility and validateUsername guard those encrypted values: when
 * the stored platform flag differs or verification fails, they wipe the entries listed in
 * clearUserData. Timestamps are stored as Gson JSON.
 */
package com.rensarel.self_service.prefs;

import android.content.SharedPreferences;
import android.os.Build;

import com.rensarel.self_service.helpers.crypto.KeyCipher;
import com.rensarel.self_service.session.UserSession;
import com.rensarel.self_service.ws.billing.LoginCredentials;
import com.rensarel.self_service.ws.billing.ServiceStatus;
import com.google.gson.Gson;

import javax.crypto.AEADBadTagException;

import org.threeten.bp.Instant;

import timber.log.Timber;

public class PrefsStore {
    private static final String KEY_ENCRYPTION_KEY = "encryption_key";
    private final SharedPreferences prefs;
    private final KeyCipher cipher;

    private final Gson gson;

    /**
     * Records whether the data was stored at an SDK level of M or above;
     * checkEncryptionCompatibility compares it with the current level.
     */
    private static final String KEY_API_23 = "key_api_above_23";

    private static final String KEY_USERNAME = "key_username";
    private static final String KEY_PASSWORD = "key_password";
    private static final String KEY_LAST_LOGIN = "key_last_login";
    private static final String KEY_APP_VERSION_CODE = "key_app_version_code";
    private static final String KEY_LOCAL_MAINTENANCE = "key_local_maintenance";
    private static final String KEY_IS_APP_CONFIGURED = "key_is_app_configured";
    private static final String KEY_FINGERPRINT_CONFIGURED = "key_fingerprint_configured";
    private static final String KEY_NUMBER_OF_LOGINS = "key_number_of_logins";
    private static final String KEY_FIRST_PERMISSION_REQUEST = "key_first_permission_request";
    private static final String KEY_STICKERS_VERSION_CODE = "key_stickers_version_code";

    PrefsStore(SharedPreferences prefs, KeyCipher cipher, Gson gson) {
        this.prefs = prefs;
        this.cipher = cipher;
        this.gson = gson;
    }

    private void saveApi23Flag() {
        // Build.VERSION_CODES.M is API level 23.
        boolean above23 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        prefs.edit().putBoolean(KEY_API_23, above23).apply();
    }

    /**
     * Removes credentials, configuration and the encryption key, plus several keys referenced here
     * only as literal strings. Version codes, login count, maintenance, the permission flag and
     * KEY_API_23 itself are kept, so checkEncryptionCompatibility sets that flag separately.
     */
    private void clearUserData() {
        prefs.edit().remove(KEY_USERNAME)
                .remove(KEY_PASSWORD)
                .remove(KEY_IS_APP_CONFIGURED)
                .remove(KEY_FINGERPRINT_CONFIGURED)
                .remove("key_first_name")
                .remove(KEY_ENCRYPTION_KEY)
                .remove("key_prefs_account_id")
                .remove("key_prefs_primary_offer_type")
                .remove("key_configuration_name")
                .remove("key_primary_subscription_id")
                .remove(KEY_LAST_LOGIN)
                .apply();
    }

    public void markAppConfigured() {
        prefs.edit().putBoolean(KEY_IS_APP_CONFIGURED, true).apply();
    }

    public void setAppVersionCode(int appVersionCode) {
        prefs.edit().putInt(KEY_APP_VERSION_CODE, appVersionCode).apply();
    }

    public void setNumberOfLogins(int numberOfLogins) {
        prefs.edit().putInt(KEY_NUMBER_OF_LOGINS, numberOfLogins).apply();
    }

    public Boolean checkEncryptionCompatibility() {
        // A missing flag gives no record of the level used for encryption, so the data is cleared,
        // the current level is stored, and false is returned.
        if (!prefs.contains(KEY_API_23)) {
            Timber.i("CUSTOMER Mobil updated to version 1.2.0 or newer, which uses a different encryption algorithm\nClearing encrypted user data");
            clearUserData();
            saveApi23Flag();
            return false;
        } else {
            // Example: the flag is false (stored below M) and the device is now at M or later, so
            // the data is cleared, the flag is rewritten as true, and false is returned. Matching
            // levels keep the data and return true.
            boolean currentWasApi23 = prefs.getBoolean(KEY_API_23, false);
            boolean isNowApi23 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
            // The flag is rewritten on every call, so the next call compares against the current
            // level.
            saveApi23Flag();

            if (currentWasApi23 != isNowApi23) {
                Timber.i("Device has updated from api 22 -> 23, which uses a different encryption algorithm\nClearing encrypted user data");
                clearUserData();
            }

            return currentWasApi23 == isNowApi23;
        }
    }

    public void clearFingerprintAndPassword() {
        prefs.edit().remove(KEY_FINGERPRINT_CONFIGURED)
                .remove(KEY_PASSWORD)
                .apply();
    }

    public int getAppVersionCode() {
        // -1 means no version code has been stored yet.
        return prefs.getInt(KEY_APP_VERSION_CODE, -1);
    }


    /**
     * A key with no stored value passes null to decryptValue.
     */
    public String getDecryptedValue(String key) {
        String oldValue = prefs.getString(key, null);
        return cipher.decryptValue(oldValue, key, this);
    }

    public String getEncryptionKey() {
        return prefs.getString(KEY_ENCRYPTION_KEY, null);
    }

    public LoginCredentials getCredentials() {
        String encrypedName = prefs.getString(KEY_USERNAME, null);
        String encryptedPass = prefs.getString(KEY_PASSWORD, null);

        String username = cipher.decryptValue(encrypedName, KEY_USERNAME, this);
        String password = cipher.decryptValue(encryptedPass, KEY_PASSWORD, this);

        return new LoginCredentials(username, password, UserSession.LoginType.CUSTOMER);
    }

    public String getFirstName() {
        return prefs.getString("key_first_name", null);
    }

    public boolean isFirstPermissionRequest() {
        return prefs.getBoolean(KEY_FIRST_PERMISSION_REQUEST, true);
    }

    public ServiceStatus.Maintenance getLocalMaintenance() {
        String json = prefs.getString(KEY_LOCAL_MAINTENANCE, null);
        // With nothing stored, json is null and Gson's fromJson returns null, so callers get null
        // rather than an empty Maintenance. A new Gson is used here instead of the injected one.
        return new Gson().fromJson(json, ServiceStatus.Maintenance.class);
    }

    public int getNumberOfLogins() {
        return prefs.getInt(KEY_NUMBER_OF_LOGINS, 0);
    }

    public int getStickersVersionCode() {
        return prefs.getInt(KEY_STICKERS_VERSION_CODE, -1);
    }

    public String getUsername() {
        String encrypted = prefs.getString(KEY_USERNAME, null);
        return cipher.decryptValue(encrypted, KEY_USERNAME, this);
    }

    public boolean isAppConfigured() {
        return prefs.getBoolean(KEY_IS_APP_CONFIGURED, false);
    }

    /**
     * @return false if the stored username could not be verified and the user data was cleared, true otherwise
     */
    public Boolean validateUsername() {
        // A missing or null username counts as valid. verifyValue reports a failed integrity check
        // with AEADBadTagException, which is sent to Crashlytics before all user data is cleared.
        if (prefs.contains(KEY_USERNAME)) {
            String username = prefs.getString(KEY_USERNAME, null);
            if (username != null) {
                try {
                    cipher.verifyValue(username, KEY_USERNAME, this);
                } catch (AEADBadTagException e) {
                    com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e);
                    clearUserData();
                    return false;
                }
            }
        }

        return true;
    }

    public boolean isFingerprintConfigured() {
        return prefs.getBoolean(KEY_FINGERPRINT_CONFIGURED, false);
    }

    public Boolean checkLastLogin(int maxAgeSeconds) {
        if (prefs.contains(KEY_LAST_LOGIN)) {
            String json = prefs.getString(KEY_LAST_LOGIN, null);
            Instant dateTime = gson.fromJson(json, Instant.class);
            // Stays true until maxAgeSeconds have passed since saveLastLogin, and isBefore is
            // strict. Example: saved 3000 seconds ago with a limit of 3600 gives true; saved 3600
            // seconds ago gives false. With no stored login, the result is true.
            return Instant.now().isBefore(dateTime.plusSeconds(maxAgeSeconds));
        }
        return true;
    }

    public void saveEncryptedValue(String keyName, String value) {
        String encrypted = cipher.encryptValue(value, keyName, this);
        prefs.edit().putString(keyName, encrypted).apply();
    }

    public void saveCredentials(LoginCredentials value) {
        String encrypted = cipher.encryptValue(value.username, KEY_USERNAME, this);
        String encrypedPass = cipher.encryptValue(value.password, KEY_PASSWORD, this);

        // Saving credentials also marks fingerprint as configured. clearFingerprintAndPassword
        // removes that flag and the password but leaves the username.
        prefs.edit()
                .putBoolean(KEY_FINGERPRINT_CONFIGURED, true)
                .putString(KEY_USERNAME, encrypted)
                .putString(KEY_PASSWORD, encrypedPass)
                .apply();
    }

    public void setFirstName(String name) {
        prefs.edit().putString("key_first_name", name).apply();
    }

    public void markFirstPermissionRequested() {
        // After this call, isFirstPermissionRequest returns false; it defaults to true when never
        // set.
        prefs.edit().putBoolean(KEY_FIRST_PERMISSION_REQUEST, false).apply();
    }

    public void saveLastLogin() {
        // Stored as Gson JSON of an Instant so that checkLastLogin can parse it with the same
        // Gson.
        prefs.edit().putString(KEY_LAST_LOGIN, gson.toJson(Instant.now())).apply();
    }

    public void setLocalMaintenance(ServiceStatus.Maintenance maintenance) {
        String json = new Gson().toJson(maintenance);
        prefs.edit().putString(KEY_LOCAL_MAINTENANCE, json).apply();
    }

    public void setUsername(String value) {
        String encrypted = cipher.encryptValue(value, KEY_USERNAME, this);
        prefs.edit().putString(KEY_USERNAME, encrypted).apply();
    }

    public void setEncryptionKey(String key) {
        prefs.edit().putString(KEY_ENCRYPTION_KEY, key).apply();
    }

    public void setStickersVersionCode() {
        // Always stores the constant 89, whatever the current app version is.
        prefs.edit().putInt(KEY_STICKERS_VERSION_CODE, 89).apply();
    }
}
