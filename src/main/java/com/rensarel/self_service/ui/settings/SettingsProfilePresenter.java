/*
 * Holds the profile settings screen's state as LiveData for data binding and turns user actions
 * into repository calls. startObserving subscribes to the profile and the marketing permission,
 * and to the subscription list unless the login is DEMO; every stream is delivered on the main
 * thread. The attached SettingsProfileView, read through getData, does the navigation, permission
 * requests and notification checks. setSimCardListener must run before SIM data arrives, because
 * the adapter it creates receives the list. The marketing switch is locked while an update is in
 * flight and reverted on failure. SIM orders go through PaymentRepository, with three HTTP codes
 * mapped to their own popup.
 */
package com.rensarel.self_service.ui.settings;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.rensarel.self_service.R;
import com.rensarel.self_service.data.PaymentRepository;
import com.rensarel.self_service.data.ProfileRepository;
import com.rensarel.self_service.data.SubscriptionRepository;
import com.rensarel.self_service.tracking.AnalyticsTracker;
import com.rensarel.self_service.base.DisposableViewModel;
import com.rensarel.self_service.session.UserSession;
import com.rensarel.self_service.session.UserSession.LoginType;
import com.rensarel.self_service.helpers.FormatUtils;
import com.rensarel.self_service.helpers.StringProvider;
import com.rensarel.self_service.helpers.ValidationUtils;
import com.rensarel.self_service.misc.PopupManager;
import com.rensarel.self_service.ui.settings.fieldedit.EmailEditFragment;
import com.rensarel.self_service.ui.settings.fieldedit.PasswordEditFragment;
import com.rensarel.self_service.ui.settings.fieldedit.PhoneEditFragment;
import com.rensarel.self_service.ws.billing.CustomerInfo;
import com.rensarel.self_service.ws.billing.MarketingPermission;
import com.rensarel.self_service.ws.billing.SimCardInfo;
import com.rensarel.self_service.ws.billing.SimItem;
import com.rensarel.self_service.ws.billing.SubscriberListResponse;
import com.rensarel.self_service.ws.billing.UnsubscribeResponse;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.HttpException;
import timber.log.Timber;

public class SettingsProfilePresenter extends DisposableViewModel<SettingsProfilePresenter.SettingsProfileView> {
    private final ProfileRepository profileRepository;
    private final AnalyticsTracker analytics;
    private final PopupManager messageDisplayer;
    /**
     * Created only in setSimCardListener and replaced on each call. It is null until then, so
     * applySimOrderEntries and the fragment's loadSimCards need it set first.
     */
    public SimCardAdapter simCardAdapter;
    private final UserSession loginInfo;
    private final StringProvider strings;
    private final SubscriptionRepository simRepository;
    private final PaymentRepository simOrderService;

    /**
     * Values the binding reads. displayName through passwordMask stay unset until a non-null
     * profile arrives.
     */
    private MutableLiveData<Boolean> marketingSwitchEnabled = new MutableLiveData<>();
    private MutableLiveData<Boolean> simOrderEnabled = new MutableLiveData<>();
    private MutableLiveData<String> simButtonText = new MutableLiveData<>();
    private MutableLiveData<Boolean> marketingChecked = new MutableLiveData<>();
    private MutableLiveData<String> displayName = new MutableLiveData<>();
    private MutableLiveData<String> address = new MutableLiveData<>();
    private MutableLiveData<String> phoneNumber = new MutableLiveData<>();
    private MutableLiveData<String> email = new MutableLiveData<>();
    private MutableLiveData<String> username = new MutableLiveData<>();
    private MutableLiveData<String> passwordMask = new MutableLiveData<>();
    /**
     * Holds the notification status text from updateNotificationStatus.
     */
    private MutableLiveData<String> placeholderText = new MutableLiveData<>();

    SettingsProfilePresenter(ProfileRepository profileRepository,
                             AnalyticsTracker analytics,
                             UserSession loginInfo,
                             PopupManager messageDisplayer,
                             StringProvider strings,
                             SubscriptionRepository simRepository,
                             PaymentRepository simOrderService) {
        this.profileRepository = profileRepository;
        this.analytics = analytics;
        this.messageDisplayer = messageDisplayer;
        this.loginInfo = loginInfo;
        this.strings = strings;
        this.simRepository = simRepository;
        this.simOrderService = simOrderService;

        // Starting values before any stream reports: the switch is off, and both controls are
        // disabled only for DEMO logins.
        marketingChecked.setValue(false);
        marketingSwitchEnabled.setValue(loginInfo.getLoginType() != LoginType.DEMO);
        simOrderEnabled.setValue(loginInfo.getLoginType() != LoginType.DEMO);
        simButtonText.setValue(strings.getString(R.string.settings_profile_get_sim_card_button));
    }

    public interface SettingsProfileView {
        void requestSimCardAccess();
        void openAppSettings();
        void showFragment(Fragment fragment);
        boolean areNotificationsEnabled();
    }

    /**
     * Only the first subscription is shown, as a single SimCardInfo with its SIM, PIN and PUK;
     * later entries are ignored. The list must be non-empty and the adapter must already exist.
     */
    private void applySimOrderEntries(List<SubscriberListResponse.Subscriber.Subscription> subscriptions) throws Exception {
        SimCardInfo simOrderEntry = new SimCardInfo(
                subscriptions.get(0).sim,
                subscriptions.get(0).pin,
                subscriptions.get(0).puk);
        List<SimItem> items = new ArrayList<>();
        items.add(simOrderEntry);
        simOrderEnabled.setValue(true);

        simCardAdapter.setItems(items);
    }

    /**
     * response.success picks between the ordered confirmation, which is also tracked, and a
     * generic failure popup. Only a successful order is tracked.
     */
    private void onSimOrderResponse(UnsubscribeResponse response) throws Exception {
        if (response.success) {
            analytics.trackSimpleEvent("bestil_simkort");
            messageDisplayer.showInfoRes(
                    R.string.information_simcard_ordered_title,
                    R.string.information_simcard_ordered_message);
        } else {
            messageDisplayer.showErrorRes(
                    R.string.error_failed_request_title,
                    R.string.error_failed_request_message);
        }
    }

    /**
     * HTTP 422, 424 or 428 show the SIM order error popup and stop. Other HTTP codes and non-HTTP
     * errors go to reportError. Example: 428 shows the popup, 500 goes to reportError.
     */
    private void onSimOrderError(Throwable e) throws Exception {
        if(e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            if (httpException.code() == 422
                    || httpException.code() == 424
                    || httpException.code() == 428) {
                messageDisplayer.showErrorRes(
                        R.string.error_simcard_ordered_title,
                        R.string.error_simcard_ordered_message
                );
                return;
            }
        }

        messageDisplayer.reportError(e);
    }

    /**
     * Unlocks the switch. The checked state was already set optimistically in
     * onMarketingPermissionChanged, so it is left as it is.
     */
    private void onMarketingPermissionSet(boolean newValue) throws Exception {
        Timber.i("Successfully set marketing permission to: %s", newValue);
        marketingSwitchEnabled.setValue(true);
        trackMarketingPermission(newValue);
    }

    /**
     * Receives the value that was requested, so negating it restores the switch to where it was
     * before the toggle. Example: a failed switch-on sets it back to false and unlocks it.
     */
    private void onMarketingPermissionError(boolean oldValue, Throwable error) throws Exception {
        Timber.e(error, "Error while setting marketing permission:");
        marketingSwitchEnabled.setValue(true);
        marketingChecked.setValue(!oldValue);
        messageDisplayer.reportError(error);
    }

    /**
     * Sends status "til" when enabled and "fra" otherwise.
     */
    private void trackMarketingPermission(Boolean enabled) {
        analytics.trackEvent("Permission",
                ImmutableMap.of("status",
                        enabled ? "til" : "fra"));
    }

    /**
     * A null profile leaves every field unchanged, and a null address keeps the previous address.
     * A null or empty phone or email shows the add label instead. The password is never shown: the
     * mask is always ten bullet characters.
     */
    private void bindProfile(final CustomerInfo profile) {
        if (profile != null) {
            displayName.setValue(FormatUtils.formatFullName(profile));

            CustomerInfo.CustomerAddress customerAddress = profile.address;
            if (customerAddress != null) {
                address.setValue(FormatUtils.formatAddress(customerAddress));
            }

            phoneNumber.setValue(!Strings.isNullOrEmpty(profile.contactPhoneNumber) ?
                    profile.contactPhoneNumber :
                    strings.getString(R.string.add));
            email.setValue(!Strings.isNullOrEmpty(profile.contactEmail) ?
                    profile.contactEmail :
                    strings.getString(R.string.add));

            username.setValue(profile.username);
            passwordMask.setValue(Strings.repeat(Character.toString('•'), 10));
        }
    }

    /**
     * Emissions are moved to the main thread because setValue must run there.
     */
    private Disposable observeMarketingAllowed() {
        return profileRepository.observeMarketingPermission()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onMarketingPermissionLoaded);
    }

    /**
     * Needs the view attached. It is called only from startObserving, so the text reflects the
     * notification state as of that start.
     */
    private void updateNotificationStatus() {
        if(getData() == null)
            return;

        int statusRes = getData().areNotificationsEnabled() ?
                R.string.settings_notifications_status_authorized :
                R.string.settings_notifications_status_denied;
        placeholderText.setValue(strings.getString(statusRes));
    }

    private Disposable observeProfile() {
        return profileRepository.observeProfile()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onProfileLoaded);
    }

    private Disposable observeSimCards() {
        return simRepository.observeSubscriptions()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::applySimOrderEntries);
    }


    /**
     * Overwrites the switch with the value the repository reports.
     */
    private void onMarketingPermissionLoaded(MarketingPermission result) throws Exception {
        marketingChecked.setValue(result.isAllowed);
    }

    private void onProfileLoaded(final CustomerInfo profile) throws Exception {
        bindProfile(profile);

        if (null != profile) {
            ValidationUtils.hasStatus(profile);
        }
    }

    /**
     * DEMO shows the unavailable popup. CUSTOMER with an attached view opens the email editor. Any
     * other login type does nothing.
     */
    public void onEmailClicked() {
        if (loginInfo.getLoginType() == LoginType.DEMO) {
            messageDisplayer.showInfoRes(R.string.error_feature_unavailable_title,
                    R.string.error_feature_unavailable_message);
        } else if (loginInfo.getLoginType() == LoginType.CUSTOMER &&
            getData() != null) {
            getData().showFragment(EmailEditFragment.newInstance());
        }
    }

    /**
     * Same DEMO/CUSTOMER split as onEmailClicked, opening the phone editor.
     */
    public void onPhoneClicked() {
        if (loginInfo.getLoginType() == LoginType.DEMO) {
            messageDisplayer.showInfoRes(R.string.error_feature_unavailable_title,
                    R.string.error_feature_unavailable_message);
        } else if (loginInfo.getLoginType() == LoginType.CUSTOMER &&
                getData() != null) {
            getData().showFragment(PhoneEditFragment.newInstance());
        }
    }

    /**
     * Same DEMO/CUSTOMER split as onEmailClicked, opening the password editor.
     */
    public void onPasswordClicked() {
        if (loginInfo.getLoginType() == LoginType.DEMO) {
            messageDisplayer.showInfoRes(R.string.error_feature_unavailable_title,
                    R.string.error_feature_unavailable_message);
        } else if (loginInfo.getLoginType() == LoginType.CUSTOMER &&
                getData() != null) {
            getData().showFragment(PasswordEditFragment.newInstance());
        }
    }

    public void onNotificationSettingsClicked() {
        if(getData() == null)
            return;

        getData().openAppSettings();
    }

    /**
     * Reached from the fragment's confirm dialog. The request runs on io and its results on the
     * main thread.
     */
    void orderSimCard() {
        addDisposable(simOrderService.requestSimCard()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSimOrderResponse, this::onSimOrderError));
    }

    /**
     * Only the label changes; simOrderEnabled is left as it is.
     */
    void showSimPermissionDenied(){
        simButtonText.setValue(
                strings.getString(
                        R.string.settings_profile_get_sim_card_button_denied));
    }

    public void onSimCardRequested(){
        if(getData() != null)
            getData().requestSimCardAccess();
    }

    public void onMarketingPermissionChanged(View buttonView, boolean isChecked) {
        // Prevent endless loop when reseting checked state on error
        if (marketingChecked.getValue() != null && isChecked == marketingChecked.getValue())
            return;

        // The switch is locked and shows the new state at once. The callbacks either unlock it or
        // revert it. The osepId sent is read from the cached profile at toggle time.
        marketingSwitchEnabled.setValue(false);
        marketingChecked.setValue(isChecked);
        // The update runs on io and both callbacks on the main thread. Example: switching on sends
        // true with the cached osepId. Success keeps true and unlocks the switch; failure resets
        // it to false, unlocks it and reports the error.
        addDisposable(profileRepository.updateMarketingPermission(isChecked,
                profileRepository.getProfile().osepId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(() -> onMarketingPermissionSet(isChecked),
                        error -> onMarketingPermissionError(isChecked, error)));
    }

    /**
     * Called from the fragment's onStart before setAdapter. Each call discards the previous
     * adapter and its items.
     */
    void setSimCardListener(SimCardSettingsViewModel listener) {
        simCardAdapter = new SimCardAdapter(listener);
    }

    /**
     * Each call adds new subscriptions. The profile and marketing streams run for every login, the
     * subscription stream only for non-DEMO ones. getData() must be set first for the notification
     * text to update.
     */
    public void startObserving() {
        addDisposable(observeProfile());
        addDisposable(observeMarketingAllowed());

        updateNotificationStatus();
        if (!loginInfo.getLoginType().equals(LoginType.DEMO))
            addDisposable(observeSimCards());
    }

    /**
     * The getters return the live objects themselves, so bindings can observe them and the
     * fragment can set SIM state directly, as loadSimCards does through getSimOrderEnabled.
     */
    public MutableLiveData<String> getAddress() {
        return address;
    }

    public MutableLiveData<String> getEmail() {
        return email;
    }

    public MutableLiveData<String> getDisplayName() {
        return displayName;
    }

    public MutableLiveData<Boolean> getMarketingChecked() {
        return marketingChecked;
    }
    public MutableLiveData<String> getPlaceholderText() {
        return placeholderText;
    }

    public MutableLiveData<String> getPasswordMask() {
        return passwordMask;
    }

    public MutableLiveData<String> getPhoneNumber() {
        return phoneNumber;
    }

    public MutableLiveData<String> getSimButtonText() {
        return simButtonText;
    }

    public MutableLiveData<Boolean> getSimOrderEnabled() {
        return simOrderEnabled;
    }

    public MutableLiveData<Boolean> getMarketingSwitchEnabled() {
        return marketingSwitchEnabled;
    }
}
