/*
 * Drives the dashboard screen. It subscribes to streams from the injected repositories and turns
 * their emissions into LiveData values for the greeting, product name, price, phone number, usage
 * cards and notification list, and it calls DashboardView methods to navigate. The constructor
 * starts six long-lived subscriptions and then loads the login state; the first successful load
 * replays any stored redirect. Notification cards are filtered by balance, kept in the cards
 * field, and pushed to the view and to the title and arrow LiveData. A failed load triggers a
 * logout, and a 401 response takes a separate logout path with an analytics event.
 */
package com.rensarel.self_service.ui.dashboard;

import android.os.Handler;
import android.telephony.PhoneNumberUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import androidx.lifecycle.MutableLiveData;

import com.rensarel.self_service.R;
import com.rensarel.self_service.tracking.AnalyticsTracker;
import com.rensarel.self_service.base.DisposableViewModel;
import com.rensarel.self_service.common.cards.CardState;
import com.rensarel.self_service.util.ViewAnimations;
import com.rensarel.self_service.data.AccountRepository;
import com.rensarel.self_service.data.BannerManager;
import com.rensarel.self_service.data.NotificationRepository;
import com.rensarel.self_service.data.PaymentRepository;
import com.rensarel.self_service.data.ProfileRepository;
import com.rensarel.self_service.data.SmartTextRepository;
import com.rensarel.self_service.data.SubscriptionRepository;
import com.rensarel.self_service.data.SubscriptionSelector;
import com.rensarel.self_service.helpers.AppUtils;
import com.rensarel.self_service.helpers.Destination;
import com.rensarel.self_service.helpers.FormatUtils;
import com.rensarel.self_service.helpers.StringProvider;
import com.rensarel.self_service.helpers.ValidationUtils;
import com.rensarel.self_service.helpers.crypto.KeyCipher;
import com.rensarel.self_service.misc.PopupManager;
import com.rensarel.self_service.model.banner.Banner;
import com.rensarel.self_service.session.SessionManager;
import com.rensarel.self_service.session.SubscriptionStorage;
import com.rensarel.self_service.session.UserSession;
import com.rensarel.self_service.prefs.DynamicLinkTracker;
import com.rensarel.self_service.prefs.PrefsStore;
import com.rensarel.self_service.ws.billing.AccountsResponse;
import com.rensarel.self_service.ws.billing.CustomerInfo;
import com.rensarel.self_service.ws.billing.DataPlanUsage;
import com.rensarel.self_service.ws.billing.LocalizedTexts;
import com.rensarel.self_service.ws.billing.Notification;
import com.rensarel.self_service.ws.billing.SubscriberListResponse;
import com.rensarel.self_service.ws.billing.UsageSummary;
import com.google.common.base.Optional;
import com.google.common.base.Strings;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableMap;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import retrofit2.HttpException;
import timber.log.Timber;

/**
 * View model whose subscriptions are registered through addDisposable and whose attached view is
 * read through getData(), which may return null when no view is attached.
 */
public class DashboardPresenter extends DisposableViewModel<DashboardPresenter.DashboardView> {

    /**
     * Callbacks the presenter invokes on the attached view, either directly or posted to a Handler
     * from navigateFromRoute.
     */
    interface DashboardView {
        void showWelcome();
        void showLoggedOut();
        void showDetailedUsage();
        void showSettings();
        void showServices();
        void showLogout();
        void showBalanceDetails();
        void showAccountPicker();
        void onAccountsAvailable();
        /**
         * cardsRemoved is true when the new list is shorter than the previously applied one, as
         * computed in applyCards.
         */
        void showCards(List<Notification> cards, boolean cardsRemoved);
    }

    private final SubscriptionRepository offerRepository;
    private final AccountRepository customerRepository;
    private final ProfileRepository balanceRepository;
    private final SmartTextRepository usageRepository;
    private final NotificationRepository productRepository;
    private final AnalyticsTracker analytics;
    private final SubscriptionSelector settingsRepository;
    private final PopupManager sessionManager;
    private final StringProvider errorLogger;
    private final PrefsStore userPreferences;
    private final SubscriptionStorage authService;
    private final UserSession userSession;
    private final PaymentRepository usageLimits;
    private final SessionManager logoutUseCase;
    private final DynamicLinkTracker navigator;
    private final KeyCipher identifierHasher;

    // Information about the subscription to be displayed
    private SubscriberListResponse.Subscriber.Subscription selectedSubscription;

    private MutableLiveData<String> phoneNumber = new MutableLiveData<>();

    private MutableLiveData<String> productTitle = new MutableLiveData<>();
    private MutableLiveData<String> productSubtitle = new MutableLiveData<>();
    private MutableLiveData<String> price = new MutableLiveData<>();
    private MutableLiveData<String> greetingTitle = new MutableLiveData<>();
    private MutableLiveData<String> greetingSubtitle = new MutableLiveData<>();
    private MutableLiveData<String> notificationTitle = new MutableLiveData<>();

    private MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    private MutableLiveData<Boolean> arrowVisible = new MutableLiveData<>();
    private MutableLiveData<String> alertMessage = new MutableLiveData<>();
    private MutableLiveData<List<CardState>> notifications = new MutableLiveData<>();

    /**
     * Last list handed to applyCards. It starts empty, onCardsLoaded compares new lists against
     * it, and applyCards uses its size to decide cardsRemoved.
     */
    private List<Notification> cards = Collections.emptyList();
    /**
     * True until the first successful load. While true, it gates the loading spinner, the
     * last-login save and the replay of the stored redirect.
     */
    private boolean firstLoad = true;
    private boolean loginPending = false;
    /**
     * Only onOfferTypeLoaded overwrites this, so isMbbOffer returns false until a non-empty
     * subscription list arrives.
     */
    private SubscriberListResponse.Subscriber.Subscription.Offer.OfferType offerType = SubscriberListResponse.Subscriber.Subscription.Offer.OfferType.DSL_MAIN;

    DashboardPresenter(SubscriptionRepository offerRepository, AccountRepository customerRepository,
                       ProfileRepository balanceRepository, SmartTextRepository usageRepository,
                       NotificationRepository productRepository, AnalyticsTracker analytics,
                       SubscriptionSelector settingsRepository, PopupManager sessionManager,
                       StringProvider errorLogger, PrefsStore userPreferences,
                       SubscriptionStorage authService, UserSession userSession,
                       PaymentRepository usageLimits, SessionManager logoutUseCase,
                       DynamicLinkTracker navigator, KeyCipher identifierHasher) {
        this.offerRepository = offerRepository;
        this.customerRepository = customerRepository;
        this.balanceRepository = balanceRepository;
        this.usageRepository = usageRepository;
        this.productRepository = productRepository;
        this.analytics = analytics;
        this.settingsRepository = settingsRepository;
        this.sessionManager = sessionManager;
        this.errorLogger = errorLogger;
        this.userPreferences = userPreferences;
        this.authService = authService;
        this.userSession = userSession;
        this.usageLimits = usageLimits;
        this.logoutUseCase = logoutUseCase;
        this.navigator = navigator;
        this.identifierHasher = identifierHasher;

        // The observers are subscribed before loadDashboard so their LiveData is already wired
        // when the login state resolves. The offers stream is subscribed twice, once for offerType
        // and once for the displayed product.
        addDisposable(observeOfferType());
        addDisposable(observeGreeting());
        addDisposable(observeNotifications());
        addDisposable(observeGroups());
        addDisposable(observeCustomer());
        addDisposable(observeOffers());

        loadDashboard();

        // Demo sessions never reach promptLogin, so their login count is not incremented and
        // onboarding is not scheduled.
        if (userSession.getLoginType() != UserSession.LoginType.DEMO) {
            promptLogin();
        }
    }


    /**
     * Combiner for observeGreeting. It picks the text item whose type equals the main
     * subscription's offer type, which is null when there is no main subscription. It falls back
     * to the null-typed item, fills placeholders and returns a title and subtitle pair.
     */
    private Pair<String, String> buildGreeting(Optional<SubscriberListResponse.Subscriber.Subscription> mainSubscription,
                                               Optional<UsageSummary.AccountUsage> usage,
                                               AccountsResponse.Account account, CustomerInfo customer,
                                               LocalizedTexts.LanguageTexts texts) {
        // An empty ownerName falls back to the customer's first name. A name longer than 16
        // characters, for example 17, is replaced by an empty string, so the name placeholders
        // collapse to nothing.
        String name = !account.ownerName.isEmpty() ? account.ownerName : customer.firstName;
        if (name.length() > 16) {
            name = "";
        }
        SubscriberListResponse.Subscriber.Subscription.Offer.OfferType type =
                mainSubscription.isPresent() ? mainSubscription.get().offer.type : null;
        LocalizedTexts.LanguageTexts.TextItem selectedText = null;
        // The first matching item wins; later items with the same type are ignored.
        for (LocalizedTexts.LanguageTexts.TextItem item : texts.textItems) {
            if (item.type == type) {
                selectedText = item;
                break;
            }
        }
        // fall back to the generic text when no usable text exists for this offer type
        if (selectedText == null || selectedText.productText == null) {
            // This also runs when a typed item was found but has no productText. If no null-typed
            // item exists, selectedText keeps that item, and the check below falls through to the
            // default greeting.
            for (LocalizedTexts.LanguageTexts.TextItem item : texts.textItems) {
                if (item.type == null) {
                    selectedText = item;
                    break;
                }
            }
        }
        // Null when no usage is present. The quota is built only for the DATA_DENMARK resource.
        DataPlanUsage dataUsage = usage.isPresent() ? ValidationUtils.buildQuota(usage.get(), UsageSummary.AccountUsage.UsageGroup.UsageResource.ResourceType.DATA_DENMARK) : null;

        // Reached only with an item that has productText. Otherwise the method returns the plain
        // "Hello" pair.
        if (selectedText != null && selectedText.productText != null) {
            String greeting;
            String subtitle = null;
            // Usage placeholders are filled only for a typed item when data usage exists. The else
            // branch handles the null-typed item or missing usage, and fills only the
            // [customer.firstname] placeholder.
            if (selectedText.type != null && dataUsage != null) {
                // For example, usage 8 and amount 10 give 80.0, written as "80" by Math.round.
                float percentage = dataUsage.usage * 100.0F / dataUsage.amount;
                greeting = selectedText.productText
                        .replace("[firstName]", name)
                        .replace("[usage.data.percentage]", String.valueOf(Math.round(percentage)))
                        .replace("[usage.data.used]", FormatUtils.formatGb(dataUsage.usage))
                        .replace("[usage.data.amount]", FormatUtils.formatWholeGb(dataUsage.amount));
                // At 80 percent or more the high-condition text is used when present. Otherwise
                // the low-condition text is used, but only when amount is positive.
                if (percentage >= 80 && selectedText.conditionTextHigh != null) {
                    if (mainSubscription.isPresent() && mainSubscription.get().rights != SubscriberListResponse.Subscriber.Subscription.SubscriberRelation.USER) {
                        greeting += " " + selectedText.conditionTextHigh.replace("app://topup", String.format("%s://%s", errorLogger.getString(R.string.app_links_scheme), errorLogger.getString(R.string.app_link_top_up_data)));
                    }
                } else if (selectedText.conditionTextLow != null && dataUsage.amount > 0) {
                    // remaining data expressed in video hours
                    long hours = (dataUsage.amount - dataUsage.usage) >> 18;
                    // The hours value above is the remaining amount shifted right by 18 bits, an
                    // integer division by 262,144. For example, amount 1,048,576 and usage 262,144
                    // leave 786,432, which gives 3.
                    greeting += " <br />" + selectedText.conditionTextLow.replace("[usage.data.videoHours]", String.valueOf(hours));
                }
                greeting = greeting.replace("\n", "<br />");

                // The days-remaining placeholder is filled from the quota's expireDate through
                // FormatUtils.
                if (selectedText.subText != null) {
                    subtitle = selectedText.subText
                            .replace("[usage.daysRemaining]", FormatUtils.formatDaysUntil(dataUsage.expireDate))
                            .replace("\n", "<br />");
                }
            } else {
                // In this branch the subtitle is taken unchanged; its newlines are converted
                // further down.
                greeting = selectedText.productText.replace("[customer.firstname]", name);
                subtitle = selectedText.subText;
            }

            // This conversion matters for the else branch, whose greeting has not been through the
            // earlier replacement.
            if (!Strings.isNullOrEmpty(greeting)) {
                greeting = greeting.replace("\n", "<br />");
            }

            if (!Strings.isNullOrEmpty(subtitle)) {
                subtitle = subtitle.replace("\n", "<br />");
            }

            return new Pair<>(greeting, subtitle);
        }

        // Used when no text item with productText exists, including when the text list is empty.
        return new Pair<>("Hello " + name, "");
    }

    private void promptLogin() {
        Log.d("PROMPT_NUM_LOGINS", userPreferences.getNumberOfLogins() + "");
        Log.d("PROMPT_HAS_LOGGED_IN", AppUtils.getEnabled() + "");
        // Once AppUtils' flag is set, later calls return before reading or bumping the login
        // count.
        if (AppUtils.getEnabled()) {
            return;
        }
        AppUtils.setEnabled(true);
        int logins = userPreferences.getNumberOfLogins();

        List<Integer> intals = new ArrayList<>();
        intals.add(3);
        intals.add(10);
        intals.add(20);

        // The check uses the count stored before this login. For example, a stored 3 schedules the
        // welcome view 10 seconds later and then stores 4.
        if (intals.contains(logins)) {
            new Handler().postDelayed(this::openOnboarding, 10000);
        }

        userPreferences.setNumberOfLogins(logins + 1);
    }

    private void setAlertMessage(String message) {
        alertMessage.setValue(message);
    }

    private void setNotifications(List<CardState> message) {
        notifications.setValue(message);
    }

    private void loadDashboard() {
        // getSubscriptionState is subscribed with a no-argument success action and an error
        // consumer. doFinally hides the spinner after either outcome. loginPending is read once,
        // when the chain is built.
        addDisposable(settingsRepository
                .getSubscriptionState(loginPending)
                .doOnSubscribe(this::onLoadingStarted)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoading)
                .subscribe(this::onLoginSuccess, this::onLoginError));
    }


    private void onCardsLoaded(List<Notification> newCards) throws Exception {
        // Null emissions are ignored. The equality check skips re-rendering when the filtered list
        // is unchanged, including the repeat delivered by a second subscription from reloadCards.
        if (newCards != null) {
            List<Notification> filtered = filterCards(newCards);
            if (!cards.equals(filtered)) {
                applyCards(filtered);
            }
        }
    }

    private void setGreeting(Pair<String, String> pair) throws Exception {
        greetingTitle.setValue(pair.first);
        greetingSubtitle.setValue(pair.second);
    }

    private void onOffersLoaded(List<SubscriberListResponse.Subscriber.Subscription> subscriptions) throws Exception {
        // An empty list keeps the previously shown values. Only the first subscription is
        // displayed, and it is kept for the identifier getters.
        if (!subscriptions.isEmpty()) {
            SubscriberListResponse.Subscriber.Subscription selected = subscriptions.get(0);
            // MBB_MAIN offers show the full name and others show the short name. A name such as
            // "Line A\nLine B" becomes the title "LINE A" and the subtitle "LINE B"; with no
            // newline the subtitle is empty.
            String name = selected.offer.type.equals(SubscriberListResponse.Subscriber.Subscription.Offer.OfferType.MBB_MAIN) ?
                    selected.offer.name : selected.offer.shortName;
            String[] components = name.split("\n");
            selectedSubscription = selected;

            phoneNumber.setValue(PhoneNumberUtils.formatNumber(selected.identifier, "DK"));
            productTitle.setValue(components[0].toUpperCase());
            productSubtitle.setValue(components.length > 1 ? components[1].toUpperCase() : "");
            // The price uses the first priceInfo entry, formatted with two decimals in the
            // device's default locale.
            price.setValue(String.format(Locale.getDefault(), "%.2f KR./MD.", selected.offer.priceInfo.get(0).priceDKK()));
        }
    }

    private void onGroupsLoaded(List<UsageSummary.AccountUsage> usages) throws Exception {
        // Only the first AccountUsage is turned into cards. Groups without resources are skipped,
        // and an empty list leaves the previous cards in place.
        if (!usages.isEmpty()) {
            List<CardState> newNotifications = new ArrayList<>();
            for (UsageSummary.AccountUsage.UsageGroup group : usages.get(0).groups) {
                if (group.resources.size() > 0) {
                    newNotifications.add(new CardState.UsageCard(group));
                }
            }

            // Demo sessions append a SIM card entry at the end. Other sessions may insert a single
            // banner instead.
            if (userSession.getLoginType() == UserSession.LoginType.DEMO) {
                newNotifications.add(customerRepository.createSimCardAccount());
            } else {
                Banner banner = BannerManager.findFirstBannerFor(authService);
                if (banner != null) {
                    // The banner goes at index 1 after the first usage card; with no usage card it
                    // goes first.
                    newNotifications.add(Math.min(1, newNotifications.size()), new CardState.BannerCard(banner));
                }
            }
            setNotifications(newNotifications);
        }
    }

    private void onOfferTypeLoaded(List<SubscriberListResponse.Subscriber.Subscription> list) throws Exception {
        // Like onOffersLoaded, an empty list keeps the previous value. Until a first value
        // arrives, offerType keeps its DSL_MAIN default.
        if (!list.isEmpty()) {
            offerType = list.get(0).offer.type;
        }
    }

    private void hideLoading() throws Exception {
        isLoading.setValue(false);
    }

    /**
     * The redirect is read while firstLoad is still true, before the flags are cleared. Later
     * successful loads discard any stored redirect by setting it to NONE.
     */
    private void onLoginSuccess() throws Exception {
        Timber.i("Successfully login");

        if (firstLoad) {
            navigateFromRoute();
        } else {
            navigator.setRedirect(Destination.NONE);
        }
        loginPending = false;
        firstLoad = false;
    }

    private void logError(Throwable throwable) throws Exception {
        // 401 responses are not reported; every other error goes to the popup manager.
        if (!(throwable instanceof HttpException && ((HttpException)throwable).code() == 401)) {
            sessionManager.reportError(throwable);
        }
    }

    private void onSessionEnded() throws Exception {
        if (getData() != null) {
            getData().showLoggedOut();
        }
    }

    private void onLoginError(Throwable throwable) throws Exception {
        // A 401 response records an expiry logout event and uses logoutFromSettings; any other
        // error uses logout. When the logout completes, the view is shown its logged-out state.
        if (logoutUseCase != null) {
            Completable logout;
            if (throwable instanceof HttpException && ((HttpException) throwable).code() == 401) {
                analytics.trackEvent("Log_ud", ImmutableMap.of("Logout_type", "udløbet"));
                logout = logoutUseCase.logoutFromSettings();
            } else {
                logout = logoutUseCase.logout();
            }

            addDisposable(logout.subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(this::onSessionEnded, sessionManager::reportError));
        }
    }

    private void onLoadingStarted(Disposable disposable) throws Exception {
        // Only the first load shows the spinner and saves the last login. postValue hands the
        // update to the main thread, so it works on whichever thread subscribes.
        if (firstLoad) {
            isLoading.postValue(true);
            userPreferences.saveLastLogin();
        }
    }


    public MutableLiveData<String> getProductTitle() {
        return productTitle;
    }

    public MutableLiveData<String> getProductSubtitle() {
        return productSubtitle;
    }

    public MutableLiveData<String> getPrice() {
        return price;
    }

    /**
     * Adds another notifications subscription next to the one started by the constructor; both
     * feed onCardsLoaded.
     */
    void reloadCards() {
        addDisposable(observeNotifications());
    }

    public MutableLiveData<List<CardState>> getNotifications() {
        return notifications;
    }

    private void onAccountsChanged(List<AccountsResponse.Account> accounts) throws Exception {
        // The picker is shown only when more than one account exists and a view is attached.
        if (accounts.size() > 1 && getData() != null) {
            getData().showAccountPicker();
        }
    }

    void observeAccountUpdates() {
        // No schedulers are set, so onAccountsChanged runs on whichever thread getAccounts emits
        // on.
        addDisposable(customerRepository.getAccounts()
                .subscribe(this::onAccountsChanged, sessionManager::reportError));
    }

    public UserSession getUserSession() {
        return userSession;
    }

    void showBalance() {
        // A NULL recharge state is seeded from the subscription's active flag before the details
        // are shown. Existing TRUE or FALSE values are left as they are.
        PaymentRepository.TriState current = usageLimits.getAutomaticRechargeState();
        if (current == PaymentRepository.TriState.NULL) {
            usageLimits.setAutomaticRechargeState(usageLimits.getSubscription().active ? PaymentRepository.TriState.TRUE
                    : PaymentRepository.TriState.FALSE);
        }

        if (getData() != null) {
            getData().showBalanceDetails();
        }
    }

    void setLoginPending(boolean loginPending) {
        this.loginPending = loginPending;
    }

    void storeSelectedOffer(Banner banner) {
        authService.addSubscription(banner);
    }

    // Negative-balance cards are hidden while the balance is not negative
    private List<Notification> filterCards(List<Notification> notifications) {
        // Only cards whose name or header equals one of the two fixed strings are dropped; null
        // fields never match. When hasBalance is false, the input list is returned unchanged.
        return hasBalance() ? FluentIterable.from(notifications)
                .filter(it -> !(it.name != null && it.name.equals("Negativ Saldo"))
                        && !(it.header != null && it.header.equals("Din CUSTOMER-saldo er i minus")))
                .toList() : notifications;
    }

    private boolean hasBalance() {
        try {
            // The larger of the cached and current balance is used. For example, cached -50 and
            // current 20 give 20, so the result is true.
            double balance = usageLimits.getCachedBalance() > usageLimits.getBalance() ?
                    usageLimits.getCachedBalance() : usageLimits.getBalance();
            return balance >= 0.0;
        } catch (IllegalStateException e) {
            // When either balance getter throws, the negative-balance cards are kept.
            return false;
        }
    }

    private void navigateFromRoute() {
        // Each matching redirect is posted to a Handler so the view call runs after the current
        // message. Destinations not listed here do nothing.
        if (getData() != null) {
            switch (navigator.getRedirect()) {
                case LOGOUT:
                    new Handler().post(this::onLogoutClicked);
                    break;
                case SETTINGS:
                    new Handler().post(this::openSettings);
                    break;
                case BALANCE_REFILL:
                case BALANCE:
                case CREDIT_CARD:
                    new Handler().post(this::showBalance);
                    break;
                case SERVICES:
                    new Handler().post(this::openServices);
                    break;
                case DETAILED_USAGE:
                    new Handler().post(this::openDetailedUsage);
                    break;
            }
        }
    }

    private void openOnboarding() {
        DashboardView view = getData();
        if (view != null) {
            view.showWelcome();
        }
    }

    boolean isMbbOffer() {
        return offerType.equals(SubscriberListResponse.Subscriber.Subscription.Offer.OfferType.MBB_MAIN);
    }

    void subscribeToRefresh() {
        // Runs on the thread getInstalmentsList emits on. A non-empty list notifies the view
        // through onCustomerChanged.
        addDisposable(customerRepository.getInstalmentsList()
                .subscribe(this::onCustomerChanged, sessionManager::reportError));
    }

    private void onCustomerChanged(List<?> instalments) throws Exception {
        if (!instalments.isEmpty() && getData() != null) {
            getData().onAccountsAvailable();
        }
    }

    public MutableLiveData<Boolean> getIsLoading() {

        // Getting the loading flag also refreshes the arrow. It does so only after loading has
        // been set to false, and shows the arrow only when cards exist.
        if (isLoading.getValue() != null && !isLoading.getValue()) {
            arrowVisible.setValue(!cards.isEmpty());
        }

        return isLoading;
    }

    private void applyCards(List<Notification> newCards) {
        if (getData() != null) {
            // The count and a plural suffix fill the title: 3 cards give "3" and "er", and 1 card
            // gives "1" and an empty suffix.
            String ending = newCards.size() > 1 ? "er" : "";
            notificationTitle.setValue(errorLogger.getFormattedString(R.string.dashboard_notification_title, "" + newCards.size(), ending));
            // cardsRemoved must be computed here, before cards is replaced below.
            getData().showCards(newCards, newCards.size() < cards.size());
        }

        // The list is stored even with no view attached, so later comparisons and dismissals use
        // it.
        cards = newCards;

        // The arrow is shown only once loading has a value and it is false, and cards exist.
        if (isLoading.getValue() != null) {
            arrowVisible.setValue(isLoading.getValue() == false && !cards.isEmpty());
        }
    }

    void dismissCard(Notification card) {
        // Every card equal to the dismissed one is removed, so the shorter list reaches the view
        // with cardsRemoved set to true.
        applyCards(FluentIterable.from(cards).filter(it -> !it.equals(card)).toList());
    }

    public void toggleNotifications(View view) {
        // Both views are looked up from the root of the clicked view, so they must exist in that
        // hierarchy.
        ExpandableListView list = view.getRootView().findViewById(R.id.notification_list);
        ImageView arrow = view.getRootView().findViewById(R.id.arrow_indicator);
        // A visible list collapses and shows the down arrow; otherwise the list expands and shows
        // the up arrow.
        if (list.getVisibility() == View.VISIBLE) {
            ViewAnimations.collapseByDensity(list, 1);
            arrow.setImageDrawable(view.getContext().getResources().getDrawable(R.drawable.arrow_down_white));
        } else {
            ViewAnimations.expandListView(list);
            arrow.setImageDrawable(view.getContext().getResources().getDrawable(R.drawable.arrow_up_white));
        }
    }

    List<AccountsResponse.Account> getCustomerCards() {
        return customerRepository.getCachedAccounts();
    }

    String getEncodedIdentifier() {
        // Returns the identifier's UTF-8 bytes as Base64 without line breaks, or an empty string
        // before any subscription has been loaded.
        if (selectedSubscription != null) {
            return Base64.encodeToString(selectedSubscription.identifier.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        }
        return "";
    }

    public MutableLiveData<String> getAlertMessage() {
        return alertMessage;
    }

    String getHashedIdentifier() {
        // The identifier is passed to KeyCipher.encryptWithStaticKey; an empty string is returned
        // before any subscription has been loaded.
        if (selectedSubscription != null) {
            return identifierHasher.encryptWithStaticKey(selectedSubscription.identifier);
        }
        return "";
    }

    public MutableLiveData<String> getGreetingTitle() {
        return greetingTitle;
    }

    public MutableLiveData<String> getNotificationTitle() {
        return notificationTitle;
    }

    public MutableLiveData<String> getPhoneNumber() {
        return phoneNumber;
    }

    public MutableLiveData<Boolean> getArrowVisible() {
        return arrowVisible;
    }

    public MutableLiveData<String> getGreetingSubtitle() {
        return greetingSubtitle;
    }

    private String resolveOwnerName(AccountsResponse.Account account, CustomerInfo info) {
        // An empty ownerName falls back to the full name built by FormatUtils. observeCustomer
        // routes the result into alertMessage.
        if (account.ownerName.isEmpty()) {
            return FormatUtils.formatFullName(info);
        } else {
            return account.ownerName;
        }
    }

    private void onLogoutClicked() {
        getData().showLogout();
    }

    private void openDetailedUsage() {
        getData().showDetailedUsage();
    }

    private Disposable observeGroups() {
        // Errors are only logged. Under RxJava rules an error ends this stream, so no further
        // usage cards arrive.
        return customerRepository.getUsages()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onGroupsLoaded, Timber::e);
    }

    private Disposable observeGreeting() {
        // combineLatest waits until all five sources have emitted, then rebuilds the greeting
        // whenever any of them emits. buildGreeting runs on the upstream thread and only the
        // result is moved to the main thread. Texts are requested for the Danish locale.
        return Observable.combineLatest(offerRepository.observeMainSubscription(),
                customerRepository.getPrimaryUsage(), customerRepository.getActiveAccount(),
                balanceRepository.observeProfile(),
                usageRepository.observeSmartText(new Locale("da"), true),
                this::buildGreeting)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setGreeting, Timber::e);
    }

    private Disposable observeNotifications() {
        // Errors go through logError, which leaves 401 responses unreported.
        return productRepository.getNotifications()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCardsLoaded, this::logError);
    }

    private void openServices() {
        getData().showServices();
    }

    private void openSettings() {
        getData().showSettings();
    }

    private Disposable observeCustomer() {
        // Emits once both the active account and the profile have emitted, then again whenever
        // either one changes.
        return Observable.combineLatest(customerRepository.getActiveAccount(), balanceRepository.observeProfile(),
                this::resolveOwnerName)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setAlertMessage, Timber::e);
    }

    private Disposable observeOfferType() {
        // Subscribes to the same source as observeOffers but only records the first offer's type.
        return offerRepository.observeSubscriptions()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onOfferTypeLoaded, Timber::e);
    }

    private Disposable observeOffers() {
        // A separate subscription to the subscriptions stream that updates the displayed product
        // fields.
        return offerRepository.observeSubscriptions()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onOffersLoaded, ThrowableConsumer.instance);
    }
}
