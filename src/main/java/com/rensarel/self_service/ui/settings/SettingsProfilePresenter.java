package com.rensarel.self_service.ui.settings;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.o;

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

/**
 * Holds the profile screen state in observable fields. It reaches the view only through
 * SettingsProfileView, which may be absent, so each use checks getData().
 */
public class SettingsProfilePresenter extends DisposableViewModel<SettingsProfilePresenter.SettingsProfileView> {
    private final ProfileRepository profileRepository;
    private final AnalyticsTracker analytics;
    private final PopupManager messageDisplayer;
    /**
     * Null until setSimCardListener runs, and replaced on every call. applySimOrderEntries and the
     * fragment both write items through it.
     */
    public SimCardAdapter simCardAdapter;
    private final UserSession loginInfo;
    private final StringProvider strings;
    private final SubscriptionRepository simRepository;
    private final PaymentRepository simOrderService;

    /**
     * False while a marketing save is in flight, true otherwise. Demo logins start at false.
     */
    private o<Boolean> marketingSaving = new o<>();
    private o<Boolean> simOrderEnabled = new o<>();
    private o<String> simButtonText = new o<>();
    private o<Boolean> marketingChecked = new o<>();
    private o<String> displayName = new o<>();
    private o<String> address = new o<>();
    private o<String> phoneNumber = new o<>();
    private o<String> email = new o<>();
    private o<String> username = new o<>();
    private o<String> passwordMask = new o<>();
    private o<String> placeholderText = new o<>();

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

        // Demo logins start with marketing and SIM ordering disabled.
        marketingChecked.j(false);
        marketingSaving.j(loginInfo.getLoginType() != LoginType.DEMO);
        simOrderEnabled.j(loginInfo.getLoginType() != LoginType.DEMO);
        simButtonText.j(strings.getString(R.string.settings_profile_get_sim_card_button));
    }

    public interface SettingsProfileView {
        void requestSimCardAccess();
        void openAppSettings();
        void showFragment(Fragment fragment);
        boolean areNotificationsEnabled();
    }

    /**
     * Shows only the first subscription's SIM, PIN and PUK. It expects a non-empty list and an
     * adapter already set.
     */
    private void applySimOrderEntries(List<SubscriberListResponse.Result.Subscription> subscriptions) throws Exception {
        SimCardInfo simOrderEntry = new SimCardInfo(
                subscriptions.get(0).sim,
                subscriptions.get(0).pin,
                subscriptions.get(0).puk);
        List<SimItem> items = new ArrayList<>();
        items.add(simOrderEntry);
        simOrderEnabled.j(true);

        simCardAdapter.setItems(items);
    }

    /**
     * Only a successful order is tracked. A response without success gets the generic failure
     * text.
     */
    private void onSimOrderResponse(UnsubscribeResponse response) throws Exception {
        if (response.success) {
            analytics.trackAction("bestil_simkort");
            messageDisplayer.showInfoRes(
                    R.string.information_simcard_ordered_title,
                    R.string.information_simcard_ordered_message);
        } else {
            messageDisplayer.showErrorRes(
                    R.string.error_failed_request_title,
                    R.string.error_failed_request_message);
        }
    }

    private void onSimOrderError(Throwable e) throws Exception {
        if(e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            // 422, 424 and 428 share the "SIM card ordered" error text. Every other failure goes
            // to reportError.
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

    private void onMarketingPermissionSet(boolean newValue) throws Exception {
        Timber.c("Successfully set marketing permission to: %s", newValue);
        marketingSaving.j(true);
        trackMarketingPermission(newValue);
    }

    /**
     * oldValue carries the requested value, so !oldValue puts the checkbox back. For example,
     * checking the box sends true; on failure it resets to false.
     */
    private void onMarketingPermissionError(boolean oldValue, Throwable error) throws Exception {
        Timber.e(error, "Error while setting marketing permission:");
        marketingSaving.j(true);
        marketingChecked.j(!oldValue);
        messageDisplayer.reportError(error);
    }

    private void trackMarketingPermission(Boolean enabled) {
        analytics.trackEvent("Permission",
                ImmutableMap.of("status",
                        enabled ? "til" : "fra"));
    }

    /**
     * A null profile leaves every field as it was, and a missing address keeps the previous one.
     * An empty phone or email shows the "add" label. The password mask is always ten bullets.
     */
    private void bindProfile(final CustomerInfo profile) {
        if (profile != null) {
            displayName.j(FormatUtils.formatFullName(profile));

            CustomerInfo.CustomerAddress customerAddress = profile.address;
            if (customerAddress != null) {
                address.j(FormatUtils.formatAddress(customerAddress));
            }

            phoneNumber.j(!Strings.isNullOrEmpty(profile.contactPhoneNumber) ?
                    profile.contactPhoneNumber :
                    strings.getString(R.string.add));
            email.j(!Strings.isNullOrEmpty(profile.contactEmail) ?
                    profile.contactEmail :
                    strings.getString(R.string.add));

            username.j(profile.username);
            passwordMask.j(Strings.repeat(Character.toString('•'), 10));
        }
    }

    private Disposable observeMarketingAllowed() {
        return profileRepository.observeMarketingPermission()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onMarketingPermissionLoaded);
    }

    /**
     * Without a view, the placeholder text stays unset.
     */
    private void updateNotificationStatus() {
        if(getData() == null)
            return;

        int statusRes = getData().areNotificationsEnabled() ?
                R.string.settings_notifications_status_authorized :
                R.string.settings_notifications_status_denied;
        placeholderText.j(strings.getString(statusRes));
    }

    private Disposable observeProfile() {
        return profileRepository.observeCustomerInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onProfileLoaded);
    }

    private Disposable observeSimCards() {
        return simRepository.observeSubscriptions()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::applySimOrderEntries);
    }


    private void onMarketingPermissionLoaded(MarketingPermission result) throws Exception {
        marketingChecked.j(result.isAllowed);
    }

    private void onProfileLoaded(final CustomerInfo profile) throws Exception {
        bindProfile(profile);

        if (null != profile) {
            ValidationUtils.hasStatus(profile);
        }
    }

    /**
     * Demo logins get the unavailable notice. Customer logins with a view open an edit screen, and
     * other login types do nothing. The two handlers below follow the same pattern.
     */
    public void onNameClicked() {
        if (loginInfo.getLoginType() == LoginType.DEMO) {
            messageDisplayer.showInfoRes(R.string.error_feature_unavailable_title,
                    R.string.error_feature_unavailable_message);
        } else if (loginInfo.getLoginType() == LoginType.CUSTOMER &&
            getData() != null) {
            getData().showFragment(EmailEditFragment.newInstance());
        }
    }

    public void onPhoneClicked() {
        if (loginInfo.getLoginType() == LoginType.DEMO) {
            messageDisplayer.showInfoRes(R.string.error_feature_unavailable_title,
                    R.string.error_feature_unavailable_message);
        } else if (loginInfo.getLoginType() == LoginType.CUSTOMER &&
                getData() != null) {
            getData().showFragment(PhoneEditFragment.newInstance());
        }
    }

    public void onEmailClicked() {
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
     * There is no demo check here; the fragment checks the login type before offering the confirm
     * dialog.
     */
    void orderSimCard() {
        addDisposable(simOrderService.requestSimCard()
                .t(Schedulers.b())
                .q(AndroidSchedulers.mainThread())
                .r(this::onSimOrderResponse, this::onSimOrderError));
    }

    void showSimPermissionDenied(){
        simButtonText.j(
                strings.getString(
                        R.string.settings_profile_get_sim_card_button_denied));
    }

    public void onSimCardRequested(){
        if(getData() != null)
            getData().requestSimCardAccess();
    }

    public void onMarketingPermissionChanged(View buttonView, boolean isChecked) {
        // Prevent endless loop when reseting checked state on error
        if (marketingChecked.d() != null && isChecked == marketingChecked.d())
            return;

        // The switch is locked and shows the new state at once. The callbacks either unlock it or
        // revert it. The email sent is read from the cached profile at toggle time.
        marketingSaving.j(false);
        marketingChecked.j(isChecked);
        addDisposable(profileRepository.setMarketingPermission(isChecked,
                profileRepository.getCustomerInfo().contactEmail)
                .u(AndroidSchedulers.mainThread())
                .z(Schedulers.b())
                .x(() -> onMarketingPermissionSet(isChecked),
                        error -> onMarketingPermissionError(isChecked, error)));
    }

    /**
     * Each call builds a fresh adapter and drops any items already shown.
     */
    void setSimCardListener(SimCardSettingsViewModel listener) {
        simCardAdapter = new SimCardAdapter(listener);
    }

    /**
     * Profile and marketing feeds always start; the SIM feed starts only for non-demo logins. Each
     * call subscribes again without ending earlier subscriptions.
     */
    public void startObserving() {
        addDisposable(observeProfile());
        addDisposable(observeMarketingAllowed());

        updateNotificationStatus();
        if (!loginInfo.getLoginType().equals(LoginType.DEMO))
            addDisposable(observeSimCards());
    }

    public o<String> getAddress() {
        return address;
    }

    public o<String> getEmail() {
        return email;
    }

    public o<String> getDisplayName() {
        return displayName;
    }

    public o<Boolean> getMarketingChecked() {
        return marketingChecked;
    }
    public o<String> getPlaceholderText() {
        return placeholderText;
    }

    public o<String> getPasswordMask() {
        return passwordMask;
    }

    public o<String> getPhoneNumber() {
        return phoneNumber;
    }

    public o<String> getSimButtonText() {
        return simButtonText;
    }

    public o<Boolean> getSimOrderEnabled() {
        return simOrderEnabled;
    }

    public o<Boolean> getMarketingSaving() {
        return marketingSaving;
    }
}
