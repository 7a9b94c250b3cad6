/*
 * Drives the screen where a user picks the primary subscription after login. The constructor
 * immediately subscribes to two streams. The preferred-subscriptions stream fills the dropdown,
 * sorted by identifier. The profile stream fills the headline with the customer's first name. When
 * Continue passes validation, the choice is published and stored as the primary subscription id.
 * The attached ConfigNavigator is then told whether to go to fingerprint setup or to finish, and
 * on finishing it calls resetSubscriptions to store the username and mark the app configured.
 */
package com.rensarel.self_service.ui.login.config;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.rensarel.self_service.R;
import com.rensarel.self_service.tracking.AnalyticsTracker;
import com.rensarel.self_service.base.DisposableViewModel;
import com.rensarel.self_service.data.ProfileRepository;
import com.rensarel.self_service.data.SubscriptionRepository;
import com.rensarel.self_service.helpers.AppUtils;
import com.rensarel.self_service.helpers.FormatUtils;
import com.rensarel.self_service.helpers.StringProvider;
import com.rensarel.self_service.misc.PopupManager;
import com.rensarel.self_service.session.SubscriptionStorage;
import com.rensarel.self_service.session.UserSession;
import com.rensarel.self_service.prefs.PrefsStore;
import com.rensarel.self_service.ui.view.DropdownView;
import com.rensarel.self_service.ws.billing.CustomerInfo;
import com.rensarel.self_service.ws.billing.SubscriberListResponse;
import com.google.common.collect.FluentIterable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import timber.log.Timber;

public class LoginConfigViewModel extends DisposableViewModel<LoginConfigViewModel.ConfigNavigator> {

  private final PrefsStore sessionStore;
  private final FingerprintManagerCompat accountStore;
  private final ProfileRepository profileRepository;
  private final SubscriptionRepository subscriptionRepository;
  private final PopupManager errorHandler;
  private final UserSession userSession;
  private final AnalyticsTracker analytics;
  private final StringProvider resourceProvider;
  private final SubscriptionStorage subscriptionStorage;

  /**
   * Adapter handed to the view through getSubscriptionDropdown; it holds both the item list and
   * the current selection, so validation and Continue read the selection from here rather than
   * from selectedOffer.
   */
  private final DropdownView.SimpleDropdownAdapter<SubscriberListResponse.Subscriber.Subscription>
      dropdownAdapter =
      new DropdownView.SimpleDropdownAdapter<SubscriberListResponse.Subscriber.Subscription>() {

        @Override
        protected String getLabel(SubscriberListResponse.Subscriber.Subscription item) {
          // The label is the identifier passed through FormatUtils.spaceEveryTwoChars, followed by
          // the offer name in parentheses; item.offer must be non-null or building the label
          // throws.
          return FormatUtils.spaceEveryTwoChars(item.identifier) + " (" + item.offer.name + ")";
        }
      };

  private MutableLiveData<String> headline = new MutableLiveData<>();
  private MutableLiveData<String> errorMessage = new MutableLiveData<>();
  /**
   * Set only on a successful Continue, to the item chosen in the dropdown.
   */
  private MutableLiveData<SubscriberListResponse.Subscriber.Subscription> selectedOffer =
      new MutableLiveData<>();

  LoginConfigViewModel(PrefsStore sessionStore, FingerprintManagerCompat accountStore,
      ProfileRepository profileRepository, SubscriptionRepository subscriptionRepository,
      PopupManager errorHandler, UserSession userSession, AnalyticsTracker analytics,
      StringProvider resourceProvider, SubscriptionStorage subscriptionStorage) {
    this.sessionStore = sessionStore;
    this.accountStore = accountStore;
    this.profileRepository = profileRepository;
    this.subscriptionRepository = subscriptionRepository;
    this.errorHandler = errorHandler;
    this.userSession = userSession;
    this.analytics = analytics;
    this.resourceProvider = resourceProvider;
    this.subscriptionStorage = subscriptionStorage;

    // Both streams start at construction, before any navigator is attached; they only write to
    // LiveData and the adapter, which keep the values until the view reads them.
    addDisposable(loadSubscriptions());
    addDisposable(subscribeToProfile());
  }

  private Disposable subscribeToProfile() {
    return profileRepository.observeProfile()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onProfileLoaded, this::onProfileError);
  }

  /**
   * The sort is lexicographic on the string identifier, so "10" comes before "9"; a null
   * identifier makes the comparator throw inside map, which ends up in onSubscriptionsError.
   */
  private Disposable loadSubscriptions() {
    // Candidates are shown sorted by identifier
    return subscriptionRepository.observePreferredSubscriptions()
        .map(list -> FluentIterable.from(list)
            .toSortedList((s1,s2) -> s1.identifier.compareTo(s2.identifier)))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(dropdownAdapter::setItems, this::onSubscriptionsError);
  }

  /**
   * Does nothing if no navigator is attached. A CUSTOMER login where
   * AppUtils.isFingerprintAvailable holds goes to onConfigUnavailable for fingerprint setup; every
   * other combination goes to onConfigComplete.
   */
  private void navigateNext() {
    if (getData() != null) {
      if (AppUtils.isFingerprintAvailable(accountStore)
          && userSession.getLoginType() == UserSession.LoginType.CUSTOMER) {
        getData().onConfigUnavailable();
      } else {
        getData().onConfigComplete();
      }
    }
  }

  private void onProfileLoaded(CustomerInfo customerInfo) throws Exception {
    // Set subscriptions page title
    headline.setValue(resourceProvider.getFormattedString(
        R.string.login_subscriptions_headline,
        customerInfo.firstName));
  }

  /**
   * Profile and subscription failures show the same failed-request popup; only the log text tells
   * them apart.
   */
  private void onProfileError(Throwable error) throws Exception {
    Timber.e(error, "Failed to fetch customer profile");
    errorHandler.showMessageRes(R.string.error_failed_request_title,
        R.string.error_failed_request_message, false);
  }

  private void onSubscriptionsError(Throwable error) throws Exception {
    Timber.e(error, "Failed to fetch fetch primary subscriptions candidates");
    errorHandler.showMessageRes(R.string.error_failed_request_title,
        R.string.error_failed_request_message, false);
  }

  /**
   * Fails only when the adapter has no selected item, and then posts the invalid-selection message
   * to errorMessage for the view.
   */
  private boolean validateSelection() {
    if (dropdownAdapter.getSelectedItem() == null) {
      errorMessage.setValue(
          resourceProvider.getString(R.string.login_subscriptions_invalid_error));
      return false;
    } else {
      return true;
    }
  }

  public DropdownView.DropdownAdapter<SubscriberListResponse.Subscriber.Subscription> getSubscriptionDropdown() {
    return dropdownAdapter;
  }

  public LiveData<String> getErrorMessage() {
    return errorMessage;
  }

  public MutableLiveData<SubscriberListResponse.Subscriber.Subscription> getSelectedOffer() {
    return selectedOffer;
  }

  public LiveData<String> getHeadline() {
    return headline;
  }

  public void onContinueClicked() {
    if (validateSelection()) {
      // Track analytics event
      analytics.trackEvent("se_gruppemedlem");

      // selectedOffer and the stored primary id are both set before navigateNext, so both already
      // hold the choice when the navigator acts.
      selectedOffer.setValue(dropdownAdapter.getSelectedItem());
      // The choice is the primary subscription that the dashboard shows.
      subscriptionStorage.setPrimarySubscriptionId(dropdownAdapter.getSelectedItem().identifier);
      navigateNext();
    }
  }

  /**
   * Called by the navigator when configuration completes: it clears the stored fingerprint and
   * password data, then records the username. Only a CUSTOMER login marks the app configured here;
   * other login types leave that flag untouched.
   */
  public void resetSubscriptions(String username) {
    sessionStore.clearFingerprintAndPassword();

    sessionStore.setUsername(username);

    // If it's a CUSTOMER, the app is configured
    if (userSession.getLoginType() == UserSession.LoginType.CUSTOMER) {
      sessionStore.markAppConfigured();
    }
  }

  public interface ConfigNavigator {
    void onConfigComplete();

    void onConfigUnavailable();
  }
}
