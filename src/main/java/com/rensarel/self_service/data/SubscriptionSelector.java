/*
 * Coordinates loading the customer's data across repositories and makes sure a primary
 * subscription is chosen. getSubscriptionState merges all loads into one Completable. Billing
 * cycle and usage loads run only after subscriptions are refreshed, and instalment loads only
 * after accounts are loaded. The constructor follows the main subscription stream. Whenever that
 * stream is absent on a configured app, a single preferred subscription is auto-selected; with
 * several candidates, the settings screen opens with an error dialog.
 */
package com.rensarel.self_service.data;

import android.content.Context;

import com.rensarel.self_service.R;
import com.rensarel.self_service.helpers.StringProvider;
import com.rensarel.self_service.misc.PopupManager;
import com.rensarel.self_service.prefs.PrefsStore;
import com.rensarel.self_service.session.SubscriptionStorage;
import com.rensarel.self_service.ui.settings.SettingsActivity;
import com.rensarel.self_service.ws.billing.SubscriberListResponse.Subscriber.Subscription;
import com.google.common.base.Optional;
import com.google.common.collect.FluentIterable;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;

import timber.log.Timber;

import java.util.List;

public class SubscriptionSelector {
    private final SubscriptionRepository subscriptionSource;
    private final AccountRepository accountRepository;
    private final ProfileRepository subscriptionRepository;
    private final SmartTextRepository billingRepository;
    private final PopupManager dialogHelper;
    private final SubscriptionStorage selectionStore;
    private final PrefsStore prefsStore;
    private final PaymentRepository notificationRepository;
    StringProvider userSettings;
    private final Context context;

    SubscriptionSelector(SubscriptionRepository subscriptionSource,
                         AccountRepository accountRepository,
                         ProfileRepository repository,
                         SmartTextRepository billingRepository,
                         PopupManager dialogHelper,
                         SubscriptionStorage selectionStore,
                         PrefsStore store,
                         Context context,
                         PaymentRepository notificationRepository
    ) {
        this.subscriptionSource = subscriptionSource;
        this.accountRepository = accountRepository;
        this.subscriptionRepository = repository;
        this.billingRepository = billingRepository;
        this.dialogHelper = dialogHelper;
        this.selectionStore = selectionStore;
        this.context = context;
        this.prefsStore = store;
        this.notificationRepository = notificationRepository;

        // Subscribes at construction with no disposable kept, so the check runs for every emission
        // from then on.
        subscriptionSource.observeMainSubscription()
                .subscribe(this::onPrimaryChanged);
    }

    private void autoSelectPrimary() {
        // blockingFirst blocks the calling thread until the preferred list emits once.
        List<Subscription> subscriptions = subscriptionSource.observePreferredSubscriptions().blockingFirst();
        Timber.w("Missing primary subscription #%s - %s selectable subscriptions", selectionStore.getPrimarySubscriptionId(), subscriptions.size());
        // With no preferred subscriptions it returns without selecting anything or showing an
        // error.
        if (subscriptions.isEmpty()) {
            return;
        } else if (subscriptions.size() == 1) { // Auto select if only one subscription
            Subscription preSelected = subscriptions.get(0);

            Timber.i("Auto-selected primary subscription: #%s", preSelected.identifier);

            selectionStore.setPrimarySubscriptionId(preSelected.identifier);

            return;
        }

        // Display error message and send user to settings
        SettingsActivity.startAsNewTask(context);
        // Two or more candidates cannot be chosen automatically, so the user is sent to settings
        // to pick one.
        dialogHelper.showErrorRes(R.string.error_missing_primary_subscription_title, R.string.error_missing_primary_subscription_message);
    }

    /**
     * These wrappers declare throws Exception so they can serve as Callable bodies for
     * Completable.defer.
     */
    private CompletableSource mainSubscriptionObservable(boolean force) throws Exception {
        return mainSubscriptionsObservable(force);
    }

    private CompletableSource accountsSummaryObservable(boolean force) throws Exception {
        return resourceObservable(force);
    }

    private CompletableSource instalmentsStateObservable(boolean force) throws Exception {
        return customerObservable(force);
    }

    private void onPrimaryChanged(Optional<Subscription> primary) throws Exception {
        // Nothing happens when a primary exists or the app is not yet configured.
        if (primary.isPresent() || !prefsStore.isAppConfigured()) {
            return;
        }

        autoSelectPrimary();
    }

    private Completable subscriptionObservable(boolean force, Subscription subscription) {
        AccountRepository.CacheKey key = AccountRepository.CacheKey.fromSubscription(subscription);
        return accountRepository.billingCycleCacheObservable(key, force);
    }

    private Completable customerObservable(boolean force) {
        return accountRepository.customerInstalmentsObservable(force);
    }

    /**
     * Reads the current subscription list, keeps main types and starts one billing cycle load per
     * distinct subscription, all in parallel.
     */
    private Completable mainSubscriptionsObservable(boolean force) {
        return Completable.merge(
                FluentIterable.from(FluentIterable.from(subscriptionSource.getSubscriptions())
                        .filter(Subscription::isMainType)
                        .toSet())
                        .transform(subscription -> subscriptionObservable(force, subscription))
        );
    }

    private Completable resourceObservable(boolean force) {
        return accountRepository.primaryUsagesObservable(force);
    }

    /**
     * mergeArray ends the whole Completable on the first error from any part. The defer calls
     * postpone reading getSubscriptions until refreshSubscriptions completes; without them, the
     * lists would be read when this method is called, before the refresh. customerObservable also
     * runs inside the accounts chain through instalmentsStateObservable, so instalments are loaded
     * twice per call.
     */
    public Completable getSubscriptionState(boolean force) {
        return Completable.mergeArray(
                subscriptionSource.refreshSubscriptions(force).andThen(
                            Completable.mergeArray(
                                    Completable.defer(() -> mainSubscriptionObservable(force)),
                                    Completable.defer(() -> accountsSummaryObservable(force))
                            )
                    ),
                subscriptionRepository.loadProfile(force),
                notificationRepository.loadAll(force),
                subscriptionRepository.loadMarketingPermission(force),
                customerObservable(force),
                billingRepository.refreshSmartText(force),
                accountRepository.accountsCacheObservable(force).andThen(
                        Completable.defer(() -> instalmentsStateObservable(force))
                )
        );
    }

    /**
     * Only loads the marketing permission, without forcing a reload.
     */
    public Completable getSelectionState() {
        return subscriptionRepository.loadMarketingPermission(false);
    }
}
