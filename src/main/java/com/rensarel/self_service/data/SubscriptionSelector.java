package com.rensarel.self_service.data;

import android.content.Context;

import com.rensarel.self_service.R;
import com.rensarel.self_service.helpers.StringProvider;
import com.rensarel.self_service.misc.PopupManager;
import com.rensarel.self_service.prefs.PrefsStore;
import com.rensarel.self_service.session.SubscriptionStorage;
import com.rensarel.self_service.ui.settings.SettingsActivity;
import com.rensarel.self_service.ws.billing.SubscriberListResponse.SubscriberGroup.Subscription;
import com.google.common.base.Optional;
import com.google.common.collect.h_2;

import e.b.b_2;
import e.b.d_2;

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

        // The returned handle is not kept, so this listener stays attached for as long as the
        // source lives.
        subscriptionSource.observeMainSubscription()
                .subscribe(this::onPrimaryChanged);
    }

    private void autoSelectPrimary() {
        // Blocks the thread delivering the primary change until preferred subscriptions emit.
        List<Subscription> subscriptions = subscriptionSource.observePreferredSubscriptions().blockingFirst();
        i.a.a_2.d("Missing primary subscription #%s - %s selectable subscriptions", selectionStore.getPrimarySubscriptionId(), subscriptions.size());
        // With nothing selectable, the method returns quietly and shows no dialog.
        if (subscriptions.isEmpty()) {
            return;
        } else if (subscriptions.size() == 1) { // Auto select if only one subscription
            Subscription preSelected = subscriptions.get(0);

            i.a.a_2.c("Auto-selected primary subscription: #%s", preSelected.identifier);

            selectionStore.setPrimarySubscriptionId(preSelected.identifier);

            return;
        }

        // Display error message and send user to settings
        SettingsActivity.startAsNewTask(context);
        dialogHelper.showErrorRes(R.string.error_missing_primary_subscription_title, R.string.error_missing_primary_subscription_message);
    }

    private d_2 mainSubscriptionObservable(boolean force) throws Exception {
        return mainSubscriptionsObservable(force);
    }

    private d_2 accountsSummaryObservable(boolean force) throws Exception {
        return resourceObservable(force);
    }

    private d_2 instalmentsStateObservable(boolean force) throws Exception {
        return customerObservable(force);
    }

    private void onPrimaryChanged(Optional<Subscription> primary) throws Exception {
        // Acts only when no primary is set and setup has already finished, so first-time
        // configuration is not interrupted.
        if (primary.isPresent() || !prefsStore.isAppConfigured()) {
            return;
        }

        autoSelectPrimary();
    }

    private b_2 subscriptionObservable(boolean force, Subscription subscription) {
        AccountRepository.CacheKey key = AccountRepository.CacheKey.fromSubscription(subscription);
        return accountRepository.billingCycleCacheObservable(key, force);
    }

    private b_2 customerObservable(boolean force) {
        return accountRepository.customerInstalmentsObservable(force);
    }

    private b_2 mainSubscriptionsObservable(boolean force) {
        return b_2.s(
                h_2.m(h_2.m(subscriptionSource.getSubscriptions())
                        .d(Subscription::isMainType)
                        .x())
                        .C(subscription -> subscriptionObservable(force, subscription))
        );
    }

    private b_2 resourceObservable(boolean force) {
        return accountRepository.primaryUsagesObservable(force);
    }

    /**
     * Billing cycles and usages read getSubscriptions(), so they are built in suppliers that run
     * after the refresh and see the new list. Instalments likewise follow the accounts load.
     */
    public b_2 getSubscriptionState(boolean force) {
        return b_2.t(
                subscriptionSource.refreshSubscriptions(force).c(
                            b_2.t(
                                    b_2.i(() -> mainSubscriptionObservable(force)),
                                    b_2.i(() -> accountsSummaryObservable(force))
                            )
                    ),
                subscriptionRepository.loadProfile(force),
                notificationRepository.loadAll(force),
                subscriptionRepository.loadMarketingPermission(force),
                customerObservable(force),
                billingRepository.refreshSmartText(force),
                accountRepository.accountsCacheObservable(force).c(
                        b_2.i(() -> instalmentsStateObservable(force))
                )
        );
    }

    public b_2 getSelectionState() {
        // Only reloads the marketing permission, never forced.
        return subscriptionRepository.loadMarketingPermission(false);
    }
}
