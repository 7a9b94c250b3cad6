/*
 * Phone variant of the field editor. validate checks the number format and rejects a value equal
 * to the identifier of the first subscription, which is loaded when getTitle is called. The save
 * sends the new number as the second argument with null for the email.
 */
package com.rensarel.self_service.ui.settings.fieldedit;

import android.text.InputType;

import com.rensarel.self_service.R;
import com.rensarel.self_service.data.ProfileRepository;
import com.rensarel.self_service.data.SubscriptionRepository;
import com.rensarel.self_service.helpers.StringProvider;
import com.rensarel.self_service.helpers.ValidationUtils;
import com.rensarel.self_service.tracking.AnalyticsTracker;
import com.rensarel.self_service.misc.PopupManager;
import com.rensarel.self_service.ws.billing.SubscriberListResponse.Subscriber.Subscription;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PhoneEditPresenter extends FieldEditPresenter {
    private final ProfileRepository profileRepository;
    private final AnalyticsTracker analytics;
    /**
     * The value stays empty until the stream delivers a non-empty list, and while it is empty
     * validate skips the same-number check.
     */
    private String accountPhone = "";
    private final SubscriptionRepository contactRepository;
    private final PopupManager errorHandler;

    PhoneEditPresenter(ProfileRepository profileRepository, PopupManager errorHandler, AnalyticsTracker analytics, StringProvider resources, SubscriptionRepository contactRepository) {
        super(errorHandler, resources);
        this.profileRepository = profileRepository;
        this.analytics = analytics;
        this.contactRepository = contactRepository;
        this.errorHandler = errorHandler;
    }

    private void onContactsLoaded(List<Subscription> contacts) throws Exception {
        if (!contacts.isEmpty()) {
            // Only the first subscription is compared. With a list [A, B], typing B's identifier
            // still passes the check.
            Subscription contact = contacts.get(0);
            this.accountPhone = contact.identifier;
        }
    }

    private void loadContacts() {
        // IgnoreErrorConsumer swallows stream errors, so accountPhone keeps its last value and
        // saving stays possible.
        this.addDisposable(this.contactRepository.observeSubscriptions().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onContactsLoaded, IgnoreErrorConsumer.INSTANCE));
    }

    @Override
    protected Completable buildSaveCompletable() {
        return this.profileRepository.updateContactDetails((String) null, this.getCurrentValue()).subscribeOn(Schedulers.io());
    }

    @Override
    protected void trackSave() {
        this.analytics.trackEvent("rediger_telefonnummer");
    }

    @Override
    protected boolean validate() {
        // A format failure shows under the field. A valid number equal to accountPhone instead
        // opens a dialog and returns false, so no save starts.
        boolean isValid = ValidationUtils.isValidCompanyNumber(this.getCurrentValue());
        if (!isValid) {
            this.getError().setValue(this.resources.getString(R.string.settings_profile_edit_phone_invalid_format_error));
        } else if (!this.accountPhone.equals("") && this.getCurrentValue().equals(this.accountPhone)) {
            this.errorHandler.showErrorRes(R.string.error_contact_phone_equals_account_title, R.string.error_contact_phone_equals_account_message);
            isValid = false;
        }

        return isValid;
    }

    @Override
    protected boolean handleSaveError(Throwable throwable) {
        // Every save failure goes to the generic reporter in the base class.
        return false;
    }

    @Override
    public String getValueLabel() {
        return this.resources.getString(R.string.settings_profile_edit_phone_label);
    }

    @Override
    public int getInputType() {
        return InputType.TYPE_CLASS_PHONE;
    }

    @Override
    public String getTitle() {
        // Each call subscribes to the subscription stream again, so when the check data loads
        // depends on when the view reads the title.
        this.loadContacts();
        return this.resources.getString(R.string.settings_profile_edit_phone_title);
    }

    @Override
    public boolean isContactField() {
        return true;
    }
}
