/*
 * Caches the customer's subscriptions for six hours as one flat list fetched through the API.
 * Observers derive views from that list: the main-type subscriptions, the primary subscription
 * chosen from SubscriptionStorage, and a preferred set picked by offer type. getSubscriptions
 * reads the same cache synchronously.
 */
package com.rensarel.self_service.data;

import com.rensarel.self_service.helpers.ValidationUtils;
import com.rensarel.self_service.session.SubscriptionStorage;
import com.rensarel.self_service.ws.CbbServiceApi;
import com.rensarel.self_service.ws.billing.SubscriberListResponse.Subscriber.Subscription;
import com.google.common.base.Optional;
import com.google.common.collect.FluentIterable;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public class SubscriptionRepository {

    private final CbbServiceApi api;
    private final CachedDataSource<List<Subscription>> subscriptionsCache;
    private final SubscriptionStorage settings;

    SubscriptionRepository(CbbServiceApi api, SubscriptionStorage settings) {
        this.api = api;
        this.settings = settings;

        // 6 * 60 * 60 * 1000 = 21,600,000 ms, computed as an int and widened to long.
        long ttlMillis = 6 * 60 * 60 * 1000;
        subscriptionsCache = new CachedDataSource<>("subscriptions", ttlMillis, () -> fetchSubscriptions());
    }

    Observable<? extends List<Subscription>> observeMainSubscriptions() {
        return observeSubscriptions().map(subscriptions -> {
            return FluentIterable.from(subscriptions)
                .filter(subscription -> subscription.isMainType())
                .toList();
        }).distinctUntilChanged();
    }

    List<Subscription> getSubscriptions() {
        return subscriptionsCache.getSnapshot();
    }

    Completable refreshSubscriptions(boolean refresh) {
        return subscriptionsCache.load(refresh);
    }

    private Optional<Subscription> findMainSubscription(List<Subscription> subscriptions) throws Exception {
        // The primary id is read from settings on each emission, so a changed setting takes effect
        // at the next cache update.
        return ValidationUtils.findByIdentifier(subscriptions, settings.getPrimarySubscriptionId());
    }

    public Observable<Optional<Subscription>> observeMainSubscription() {
        return observeSubscriptions().map(this::findMainSubscription)
                .distinctUntilChanged();
    }

    public Observable<List<Subscription>> observeSubscriptions() {
        return subscriptionsCache.asObservable();
    }

    private Single<List<Subscription>> fetchSubscriptions() {
        return this.api
                .getSubscriptions()
                .map(subscriberListResponse -> FluentIterable.from(subscriberListResponse.subscribers)
                        .transformAndConcat(s -> s.subscriptions)
                        .toList());
    }

    public Observable<? extends List<Subscription>> observePreferredSubscriptions() {
        return observeSubscriptions().map(subscriptions -> {
            // gsm preferred over dsl, deprioritizes mbb
            List<Subscription> gsm = FluentIterable.from(subscriptions)
                    .filter(subscription -> subscription.offer.type == Subscription.Offer.OfferType.GSM_MAIN)
                    .toList();

            // Tiers are tried in order GSM_MAIN, then DSL_MAIN, then MBB_MAIN; for [DSL_MAIN,
            // MBB_MAIN], only the DSL_MAIN entry is returned.
            if (!gsm.isEmpty()) {
                return gsm;
            } else {
                List<Subscription> dsl = FluentIterable.from(subscriptions)
                        .filter(subscription -> subscription.offer.type == Subscription.Offer.OfferType.DSL_MAIN)
                        .toList();

                if (!dsl.isEmpty()) {
                    return dsl;
                } else {
                    List<Subscription> mbb = FluentIterable.from(subscriptions)
                            .filter(subscription -> subscription.offer.type == Subscription.Offer.OfferType.MBB_MAIN)
                            .toList();

                    // If no subscription matches any tier, this is an empty list.
                    return mbb;
                }
            }
        });
    }

}
