/*
 * Presenter for changing the password. It stands apart from FieldEditPresenter but follows the
 * same pattern, with three fields: current, new and confirm. Each watcher stores its text and
 * clears its own error. savePassword validates the fields, calls updatePassword on the io
 * scheduler, raises loading around the call and handles the result on the main thread. On success
 * it tracks the change and goes back. On failure it shows a wrong-password dialog for 401 or 403
 * and sends any other error to the generic reporter.
 */
package com.rensarel.self_service.ui.settings.fieldedit;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.MutableLiveData;

import com.rensarel.self_service.R;
import com.rensarel.self_service.data.ProfileRepository;
import com.rensarel.self_service.helpers.StringProvider;
import com.rensarel.self_service.helpers.ValidationUtils;
import com.rensarel.self_service.tracking.AnalyticsTracker;
import com.rensarel.self_service.base.DisposableViewModel;
import com.rensarel.self_service.misc.PopupManager;
import com.rensarel.self_service.util.InputTextWatcher;
import com.google.common.base.Strings;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

import java.util.Objects;

import retrofit2.HttpException;

public class PasswordEditPresenter extends DisposableViewModel<PasswordEditPresenter.PasswordEditNavigator> {
    private final ProfileRepository repository;
    private final PopupManager errorHandler;
    private final AnalyticsTracker analytics;
    private final StringProvider resources;
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final MutableLiveData<String> passwordError = new MutableLiveData<>();
    private final MutableLiveData<String> newPasswordError = new MutableLiveData<>();
    private final MutableLiveData<String> confirmError = new MutableLiveData<>();
    /**
     * Unlike the FieldEditPresenter watchers, these clear the error on every keystroke, even when
     * no error is showing.
     */
    private final InputTextWatcher passwordWatcher = new InputTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            PasswordEditPresenter.this.passwordError.setValue(null);
            PasswordEditPresenter.this.password = s.toString();
        }
    };
    private final InputTextWatcher newPasswordWatcher = new InputTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            PasswordEditPresenter.this.newPasswordError.setValue(null);
            PasswordEditPresenter.this.newPassword = s.toString();
        }
    };
    private final TextWatcher confirmWatcher = new InputTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            PasswordEditPresenter.this.confirmError.setValue(null);
            PasswordEditPresenter.this.confirmPassword = s.toString();
        }
    };
    /**
     * All three values are null until typed into, and validateFields counts a null current
     * password as empty.
     */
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
     * An HttpException with code 401 or 403 shows the failed-password dialog and returns early.
     * For example, 403 opens the dialog, while 500 falls through to reportError, as does any error
     * that is not an HttpException.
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

    private Completable buildSaveObservable() {
        // The current password goes first and the new one second; confirmPassword is used only in
        // validation.
        return this.repository.updatePassword(this.password, this.newPassword).subscribeOn(Schedulers.io());
    }

    private void trackSave() {
        this.analytics.trackEvent("rediger_adgangskode");
    }

    private boolean validateInput() {
        boolean isValid = this.validateFields();
        // The match test runs only after all field checks pass, so a mismatch never replaces a
        // length error on the confirm field. Objects.equals treats two nulls as equal.
        if (isValid && !Objects.equals(this.newPassword, this.confirmPassword)) {
            this.confirmError.setValue(this.resources.getString(R.string.settings_profile_edit_password_confirm_error));
            isValid = false;
        }

        return isValid;
    }

    /**
     * All three checks run without stopping at the first failure, so every field error shows at
     * once. The current password only has to be non-empty, while the length rule applies to the
     * new and confirm values.
     */
    private boolean validateFields() {
        boolean isValid = true;
        if (Strings.isNullOrEmpty(this.password)) {
            this.passwordError.setValue(this.resources.getString(R.string.settings_profile_edit_password_invalid_format_error));
            isValid = false;
        }

        if (!ValidationUtils.isPasswordLongEnough(this.newPassword)) {
            this.newPasswordError.setValue(this.resources.getString(R.string.settings_profile_edit_password_invalid_format_error));
            isValid = false;
        }

        if (!ValidationUtils.isPasswordLongEnough(this.confirmPassword)) {
            this.confirmError.setValue(this.resources.getString(R.string.settings_profile_edit_password_invalid_format_error));
            isValid = false;
        }

        return isValid;
    }

    private void showLoading(Disposable disposable) throws Exception {
        this.loading.postValue(true);
    }

    /**
     * setValue needs the main thread. doFinally sits after observeOn(mainThread) in savePassword,
     * so it runs there.
     */
    private void hideLoading() throws Exception {
        this.loading.setValue(false);
    }

    private void onSaveSuccess() throws Exception {
        this.trackSave();
        if (this.getData() != null) {
            this.getData().goBack();
        }

    }

    /**
     * Loading is not checked here, so each valid call adds another update subscription.
     */
    public void savePassword() {
        if (this.validateInput()) {
            this.addDisposable(this.buildSaveObservable().observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(this::showLoading).doFinally(this::hideLoading).subscribe(this::onSaveSuccess, this::handleSaveError));
        }

    }

    public MutableLiveData<String> getConfirmError() {
        return this.confirmError;
    }

    public TextWatcher getConfirmWatcher() {
        return this.confirmWatcher;
    }

    public MutableLiveData<String> getPasswordError() {
        return this.passwordError;
    }

    public InputTextWatcher getPasswordWatcher() {
        return this.passwordWatcher;
    }

    public MutableLiveData<Boolean> getLoading() {
        return this.loading;
    }

    public MutableLiveData<String> getNewPasswordError() {
        return this.newPasswordError;
    }

    public InputTextWatcher getNewPasswordWatcher() {
        return this.newPasswordWatcher;
    }

    /**
     * Implemented by PasswordEditFragment, which registers itself in onCreate.
     */
    public interface PasswordEditNavigator {
        void goBack();
    }

}
