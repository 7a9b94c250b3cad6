/*
 * Turns on fingerprint login by asking for the password in the shared field-edit screen. validate
 * only accepts a non-empty value. The entered value and the stored username are sent to the
 * session manager for verification, and the credentials are written to preferences only when
 * verification completes. A 401 or 403 from verification shows an activation error dialog and is
 * reported as handled. Every other error is left to the base class.
 */
package com.rensarel.self_service.ui.settings.fieldedit;

import android.text.InputType;

import com.rensarel.self_service.R;
import com.rensarel.self_service.tracking.AnalyticsTracker;
import com.rensarel.self_service.helpers.StringProvider;
import com.rensarel.self_service.misc.PopupManager;
import com.rensarel.self_service.session.SessionManager;
import com.rensarel.self_service.session.UserSession;
import com.rensarel.self_service.prefs.PrefsStore;
import com.rensarel.self_service.ws.billing.LoginCredentials;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;

import io.reactivex.Completable;
import retrofit2.HttpException;
import timber.log.Timber;

public class FingerprintEditPresenter extends FieldEditPresenter {

    private final PrefsStore preferences;
    private final PopupManager settings;
    private final SessionManager authService;
    private final AnalyticsTracker tracker;

    FingerprintEditPresenter(PrefsStore preferences, PopupManager appSettings, SessionManager authService, AnalyticsTracker tracker, StringProvider resources) {
        super(appSettings, resources);
        this.authService = authService;
        this.preferences = preferences;
        this.tracker = tracker;
        settings = appSettings;
    }

    /**
     * Declared to throw Exception so it fits RxJava's Action, which doOnComplete takes.
     */
    private void saveFingerprintRequest(LoginCredentials credentials) throws Exception {
        Timber.i("Enabling fingerprint authentication");
        preferences.saveCredentials(credentials);
    }

    @Override
    public Completable buildSaveCompletable() {
        // Takes the username from preferences and the password from the field's current value,
        // with the CUSTOMER login type.
        LoginCredentials credentials = new LoginCredentials(preferences.getUsername(), getCurrentValue(), UserSession.LoginType.CUSTOMER);
        // doOnComplete runs only after verification succeeds, so a failed verification stores
        // nothing.
        return authService.verifyCredentials(credentials)
                .doOnComplete(() -> saveFingerprintRequest(credentials));
    }

    @Override
    protected void trackSave() {
        tracker.trackEvent("biometrisk_log_ind_dine_oplysninger", ImmutableMap.of("status", "til"));
    }

    @Override
    protected boolean validate() {
        // A null or empty value fails. A whitespace-only value passes and is left for the server
        // to reject.
        boolean valid = !Strings.isNullOrEmpty(getCurrentValue());
        if (!valid) {
            // Puts the message in the base class's error holder, and the save goes no further.
            getError().setValue(resources.getString(R.string.settings_profile_edit_password_invalid_format_error));
        }

        return valid;
    }

    @Override
    protected boolean handleSaveError(Throwable error) {
        if (error instanceof HttpException) {
            HttpException httpError = (HttpException)error;
            // Only these two status codes are claimed. Other HTTP codes and non-HTTP errors return
            // false, so the base class handles them.
            if (httpError.code() == 401 || httpError.code() == 403) {
                settings.showErrorRes(R.string.error_failed_request_title, R.string.error_failed_touchid_activation_message);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isContactField() {
        return true;
    }

    @Override
    public String getValueLabel() {
        return resources.getString(R.string.login_password_hint);
    }

    @Override
    public String getTitle() {
        return resources.getString(R.string.settings_app_fingerprint_edit_title);
    }

    @Override
    public int getInputType() {
        // The password variation masks the typed characters.
        return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
    }
}
