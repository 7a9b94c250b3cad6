package com.rensarel.self_service.ui.settings.fieldedit;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.o;

import com.rensarel.self_service.R;
import com.rensarel.self_service.data.ProfileRepository;
import com.rensarel.self_service.helpers.StringProvider;
import com.rensarel.self_service.helpers.ValidationUtils;
import com.rensarel.self_service.tracking.AnalyticsTracker;
import com.rensarel.self_service.base.DisposableViewModel;
import com.rensarel.self_service.misc.PopupManager;
import com.rensarel.self_service.util.InputTextWatcher;
import com.google.common.base.Strings;

import timber.log.Timber;

import java.util.Objects;

import retrofit2.HttpException;

/**
 * Screen logic for changing the password. It keeps the three inputs, checks them locally, then
 * sends the current and new password to updatePassword.
 */
public class PasswordEditPresenter extends DisposableViewModel<PasswordEditPresenter.PasswordEditNavigator> {
    private final ProfileRepository repository;
    private final PopupManager errorHandler;
    private final AnalyticsTracker analytics;
    private final StringProvider resources;
    private final o<Boolean> loading = new o<>();
    private final o<String> passwordError = new o<>();
    private final o<String> newPasswordError = new o<>();
    private final o<String> confirmError = new o<>();
    /**
     * Each watcher clears its own field's error on every edit and stores the latest text. The
     * three strings stay null until the user types in that field.
     */
    private final InputTextWatcher passwordWatcher = new InputTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            PasswordEditPresenter.this.passwordError.j(null);
            PasswordEditPresenter.this.password = s.toString();
        }
    };
    private final InputTextWatcher newPasswordWatcher = new InputTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            PasswordEditPresenter.this.newPasswordError.j(null);
            PasswordEditPresenter.this.newPassword = s.toString();
        }
    };
    private final TextWatcher confirmWatcher = new InputTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            PasswordEditPresenter.this.confirmError.j(null);
            PasswordEditPresenter.this.confirmPassword = s.toString();
        }
    };
    private String password;
    private String newPassword;
    private String confirmPassword;

    PasswordEditPresenter(ProfileRepository repository, PopupManager errorHandler, AnalyticsTracker analytics, StringProvider resources) {
        this.repository = repository;
        this.errorHandler = errorHandler;
        this.analytics = analytics;
        this.resources = resources;
    }

    /**
     * A 401 or 403 shows the failed-password popup instead of the generic report. Any other
     * failure, HTTP or not, goes to reportError.
     */
    private void handleSaveError(Throwable throwable) throws Exception {
        Timber.e(throwable, "Error while saving data in %s:", new Object[]{this.getClass().getSimpleName()});
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            if (httpException.code() == 403 || httpException.code() == 401) {
                this.errorHandler.showErrorRes(R.string.error_failed_password_title, R.string.error_failed_password_message);
                return;
            }
        }

        this.errorHandler.reportError(throwable);
    }

    private e.b.b_2 buildSaveObservable() {
        // Sends the text exactly as typed. Nothing is trimmed here.
        return this.repository.updatePassword(this.password, this.newPassword).z(e.b.e0.a_2.b());
    }

    private void trackSave() {
        this.analytics.trackEvent("rediger_adgangskode");
    }

    /**
     * The match check runs only after every field passes. A too-short confirmation therefore shows
     * the format error, not the mismatch message.
     */
    private boolean validateInput() {
        boolean isValid = this.validateFields();
        if (isValid && !Objects.equals(this.newPassword, this.confirmPassword)) {
            this.confirmError.j(this.resources.getString(R.string.settings_profile_edit_password_confirm_error));
            isValid = false;
        }

        return isValid;
    }

    /**
     * All three checks run without stopping early, so every bad field shows its error in one pass.
     * The current password only has to be non-empty, while the new ones go through
     * isPasswordLongEnough.
     */
    private boolean validateFields() {
        boolean isValid = true;
        if (Strings.isNullOrEmpty(this.password)) {
            this.passwordError.j(this.resources.getString(R.string.settings_profile_edit_password_invalid_format_error));
            isValid = false;
        }

        if (!ValidationUtils.isPasswordLongEnough(this.newPassword)) {
            this.newPasswordError.j(this.resources.getString(R.string.settings_profile_edit_password_invalid_format_error));
            isValid = false;
        }

        if (!ValidationUtils.isPasswordLongEnough(this.confirmPassword)) {
            this.confirmError.j(this.resources.getString(R.string.settings_profile_edit_password_invalid_format_error));
            isValid = false;
        }

        return isValid;
    }

    private void showLoading(e.b.y.b_2 disposable) throws Exception {
        this.loading.h(true);
    }

    private void hideLoading() throws Exception {
        this.loading.j(false);
    }

    /**
     * Tracking happens before leaving the screen. goBack is skipped when no navigator is attached.
     */
    private void onSaveSuccess() throws Exception {
        this.trackSave();
        if (this.getData() != null) {
            this.getData().goBack();
        }

    }

    /**
     * Nothing is sent unless local validation passes. The request goes through addDisposable so it
     * is tied to this view model.
     */
    public void savePassword() {
        if (this.validateInput()) {
            this.addDisposable(this.buildSaveObservable().u(e.b.x.b.a_2.a()).p(this::showLoading).l(this::hideLoading).x(this::onSaveSuccess, this::handleSaveError));
        }

    }

    public o<String> getConfirmError() {
        return this.confirmError;
    }

    public TextWatcher getConfirmWatcher() {
        return this.confirmWatcher;
    }

    public o<String> getPasswordError() {
        return this.passwordError;
    }

    public InputTextWatcher getPasswordWatcher() {
        return this.passwordWatcher;
    }

    public o<Boolean> getLoading() {
        return this.loading;
    }

    public o<String> getNewPasswordError() {
        return this.newPasswordError;
    }

    public InputTextWatcher getNewPasswordWatcher() {
        return this.newPasswordWatcher;
    }

    public interface PasswordEditNavigator {
        void goBack();
    }

}
