/*
 * Holds the state of the app settings screen: whether fingerprint login is available and
 * configured, plus two LiveData values fed by the subscription repository. start() subscribes to
 * the subscription list, whose first item is formatted into a label. It also subscribes to the
 * preferred subscriptions, whose count sets the enabled flag. Toggling the fingerprint switch
 * blocks the change for demo logins, clears stored fingerprint data when turned off, or opens an
 * edit screen when turned on. The edit screen is opened through the AppSettingsNavigator set with
 * setData.
 */
package com.rensarel.self_service.ui.settings;

import android.view.View;
import android.widget.Switch;

import androidx.fragment.app.Fragment;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.lifecycle.MutableLiveData;

import com.rensarel.self_service.R;
import com.rensarel.self_service.tracking.AnalyticsTracker;
import com.rensarel.self_service.base.DisposableViewModel;
import com.rensarel.self_service.data.SubscriptionRepository;
import com.rensarel.self_service.helpers.AppUtils;
import com.rensarel.self_service.helpers.FormatUtils;
import com.rensarel.self_service.helpers.StringProvider;
import com.rensarel.self_service.misc.PopupManager;
import com.rensarel.self_service.prefs.PrefsStore;
import com.rensarel.self_service.session.UserSession;
import com.rensarel.self_service.ui.settings.fieldedit.FieldEditFragment;
import com.rensarel.self_service.ws.billing.SubscriberListResponse;
import com.google.common.collect.ImmutableMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

import java.util.List;
import java.util.Locale;

public class AppSettingsPresenter extends DisposableViewModel<AppSettingsPresenter.AppSettingsNavigator>
{
    /**
     * Tells whether fingerprint login is configured and holds the fingerprint and password cleared
     * when the switch is turned off.
     */
    private final PrefsStore biometricStore;
    private final FingerprintManagerCompat fingerprintManager;
    private final SubscriptionRepository subscriptionRepository;
    private final AnalyticsTracker analytics;
    /**
     * Fixed at construction from the login type, so a later change of login type is not seen by
     * this instance.
     */
    private final boolean isDemo;
    private final PopupManager errorDisplay;
    private final StringProvider resources;

    /**
     * True when there is more than one preferred subscription; written only on the main thread.
     */
    private MutableLiveData<Boolean> fingerprintEnabled = new MutableLiveData<>();
    /**
     * Holds the formatted label of the first subscription, or - when that subscription is null.
     */
    private MutableLiveData<String> fingerprintLabel = new MutableLiveData<>();

    AppSettingsPresenter(SubscriptionRepository subscriptionRepository, PrefsStore biometricStore, UserSession session, AnalyticsTracker analytics, FingerprintManagerCompat fingerprintManager, PopupManager errorDisplay, StringProvider resources)
    {
        this.subscriptionRepository = subscriptionRepository;
        this.biometricStore = biometricStore;
        this.analytics = analytics;
        this.fingerprintManager = fingerprintManager;
        this.isDemo = session.getLoginType() == UserSession.LoginType.DEMO;
        this.errorDisplay = errorDisplay;
        this.resources = resources;
    }

    /**
     * Fetches on the IO scheduler and delivers on the main thread, where LiveData.setValue must be
     * called; errors go to errorDisplay.
     */
    private Disposable loadOffers()
    {
        return subscriptionRepository.observeSubscriptions()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onOffersLoaded, errorDisplay::reportError);
    }

    /**
     * No subscribeOn is set here, so the source runs on the thread it uses itself, while results
     * still move to the main thread before setValue.
     */
    private Disposable observeOfferCount()
    {
        return subscriptionRepository.observePreferredSubscriptions()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onOfferCountChanged);
    }

    /**
     * Only the first subscription is used. An empty list makes get(0) throw, which RxJava turns
     * into a call to the error handler and ends this subscription.
     */
    private void onOffersLoaded(List<SubscriberListResponse.Subscriber.Subscription> subscriptions) throws Exception {
        updateOfferLabel(subscriptions.get(0));
    }

    private void onOfferCountChanged(List<SubscriberListResponse.Subscriber.Subscription> offers) throws Exception {
        // For example, two preferred subscriptions give true, and one or none give false.
        fingerprintEnabled.setValue(offers.size() > 1);
    }

    private void updateOfferLabel(SubscriberListResponse.Subscriber.Subscription offer)
    {
        if (offer == null)
        {
            fingerprintLabel.setValue("-");
        }
        else
        {
            // The identifier passed through FormatUtils comes first, then a newline and "name -
            // price kr./md.". The price is the first price entry with two decimals in the default
            // locale, so 99 becomes 99.00, or 99,00 where the locale uses a decimal comma.
            String label = FormatUtils.spaceEveryTwoChars(offer.identifier)+ "\n"
                    + offer.offer.name + " - "
                    + String.format(Locale.getDefault(), "%.2f kr./md.",  offer.offer.priceInfo.get(0).priceDKK());

            fingerprintLabel.setValue(label);
        }
    }

    /**
     * Called on each resume, and each call adds two more subscriptions to the disposables.
     */
    public void start()
    {
        addDisposable(loadOffers());
        addDisposable(observeOfferCount());
    }

    public boolean isFingerprintAvailable()
    {
        return AppUtils.isFingerprintAvailable(fingerprintManager);
    }

    public boolean isFingerprintEnabled()
    {
        return biometricStore.isFingerprintConfigured();
    }

    /**
     * Chooses between the two label strings by device support only, not by whether fingerprint
     * login is set up.
     */
    public String getFingerprintLabel()
    {
        return resources.getString(isFingerprintAvailable() ? R.string.settings_app_fingerprint_label : R.string.settings_app_fingerprint_unavailable_label);
    }

    public MutableLiveData<Boolean> getFingerprintEnabledLiveData()
    {
        return fingerprintEnabled;
    }

    public MutableLiveData<String> getFingerprintLabelLiveData()
    {
        return fingerprintLabel;
    }

    /**
     * view must contain the R.id.switch1 switch, which is reset in demo mode.
     */
    public void onFingerprintToggled(boolean enabled, View view)
    {
        // Demo logins cannot use the feature: an info popup is shown and the switch is forced back
        // off.
        if (isDemo)
        {
            errorDisplay.showInfoRes(R.string.error_feature_unavailable_title, R.string.error_feature_unavailable_message);
            Switch switchView = view.findViewById(R.id.switch1);
            switchView.setChecked(false);
        }
        else if (enabled == isFingerprintEnabled())
        {
            // Nothing to do when the new state equals the stored one.
            return;
        }
        else
        {
            Timber.i("Fingerprint setting changed: %s", enabled);

            if (!enabled)
            {
                // Turning off clears the stored fingerprint and password at once and records the
                // change. Turning on only opens FieldEditFragment and stores nothing here.
                biometricStore.clearFingerprintAndPassword();
                analytics.trackEvent("biometrisk_log_ind_dine_oplysninger", ImmutableMap.of("status", "fra"));
            }
            else if (getData() != null)
            {
                getData().navigateTo(FieldEditFragment.newInstance());
            }
        }
    }

    public void showLicenses()
    {
        if (getData() != null)
        {
            getData().navigateTo(LicensesFragment.newInstance());
        }
    }

    /**
     * Implemented by AppSettingsFragment, which performs the fragment transaction.
     */
    public interface AppSettingsNavigator
    {
        void navigateTo(Fragment fragment);
    }
}
