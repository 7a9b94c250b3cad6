/*
 * Adds email rules to the shared field editor. Both fields must pass the email format check and
 * match each other before the value goes to the profile repository. Format problems are set on
 * error or confirmError for the field involved, and every save failure goes to the generic error
 * reporter.
 */
package com.rensarel.self_service.ui.settings.fieldedit;

import android.text.InputType;

import com.rensarel.self_service.R;
import com.rensarel.self_service.data.ProfileRepository;
import com.rensarel.self_service.helpers.StringProvider;
import com.rensarel.self_service.helpers.ValidationUtils;
import com.rensarel.self_service.tracking.AnalyticsTracker;
import com.rensarel.self_service.misc.PopupManager;
import com.google.common.base.Objects;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

public class EmailEditPresenter extends FieldEditPresenter {
    private final ProfileRepository profileRepository;
    private final AnalyticsTracker analytics;

    EmailEditPresenter(ProfileRepository profileRepository, PopupManager errorHandler, AnalyticsTracker analytics, StringProvider resources) {
        super(errorHandler, resources);
        this.profileRepository = profileRepository;
        this.analytics = analytics;
    }

    /**
     * Both fields are checked even when the first fails, so both format errors can appear from one
     * tap.
     */
    private boolean validateEmail() {
        boolean isValid = ValidationUtils.isEmail(this.getCurrentValue());
        if (!isValid) {
            this.getError().setValue(this.resources.getString(R.string.settings_profile_edit_email_invalid_format_error));
            isValid = false;
        }

        boolean confirmValid = ValidationUtils.isEmail(this.getConfirmValue());
        if (!confirmValid) {
            this.getConfirmError().setValue(this.resources.getString(R.string.settings_profile_edit_email_invalid_format_error));
            isValid = false;
        }

        return isValid;
    }

    @Override
    protected Completable buildSaveCompletable() {
        // The new value goes in the first argument with null in the second, the reverse of
        // PhoneEditPresenter. The work runs on the io scheduler, and the base class moves the
        // results back to the main thread.
        return this.profileRepository.updateContactDetails(this.getCurrentValue(), (String) null).subscribeOn(Schedulers.io());
    }

    @Override
    protected void trackSave() {
        this.analytics.trackEvent("rediger_email");
    }

    @Override
    protected boolean validate() {
        boolean isValid = this.validateEmail();
        if (isValid && !Objects.equal(this.getCurrentValue(), this.getConfirmValue())) {
            this.getConfirmError().setValue(this.resources.getString(R.string.settings_profile_edit_email_confirm_match_error));
            isValid = false;
        }

        return isValid;
    }

    @Override
    protected boolean handleSaveError(Throwable throwable) {
        // Returning false makes FieldEditPresenter hand every failure to errorHandler.reportError.
        return false;
    }

    @Override
    public String getConfirmButtonText() {
        return this.resources.getString(R.string.settings_profile_edit_contact_email_confirm_button);
    }

    @Override
    public String getValueLabel() {
        return this.resources.getString(R.string.settings_profile_edit_email_label);
    }

    @Override
    public String getConfirmLabel() {
        return this.resources.getString(R.string.settings_profile_edit_email_confirm_label);
    }

    @Override
    public int getInputType() {
        // The confirm field gets the same input type.
        return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
    }

    @Override
    public String getTitle() {
        return this.resources.getString(R.string.settings_profile_edit_contact_email_title);
    }

    @Override
    public boolean needsConfirm() {
        // This pairs with validate, which always compares the confirm value against the main
        // value.
        return true;
    }

    @Override
    public boolean isContactField() {
        return true;
    }

    @Override
    public int getConfirmInputType() {
        return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
    }

}
