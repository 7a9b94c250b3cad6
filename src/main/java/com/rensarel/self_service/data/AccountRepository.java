/*
 * Serves a customer's accounts, billing cycles, instalments and usage summaries as RxJava streams.
 * Each stream is backed by a CachedDataSource that is created on first use and kept in a
 * synchronized map, under a string key built from a CacheKey. A usage load first reads the billing
 * cycle for the same key, then asks the api for resource usage between that cycle's begin and end
 * dates. Public streams read the caches through asObservable, while the package-level Completable
 * methods call load, optionally forced, to fill the caches those streams observe. Subscription
 * lists from SubscriptionRepository are turned into CacheKeys to pick the caches.
 */
package com.rensarel.self_service.data;

import android.util.ArrayMap;

import com.rensarel.self_service.helpers.DateTimeAdapter;
import com.rensarel.self_service.common.cards.CardState.UsageCard;
import com.rensarel.self_service.session.UserSession;
import com.rensarel.self_service.ws.CbbServiceApi;
import com.rensarel.self_service.ws.billing.AccountsResponse;
import com.rensarel.self_service.ws.billing.BillingAccount;
import com.rensarel.self_service.ws.billing.SubscriberListResponse.Subscriber.Subscription;
import com.rensarel.self_service.ws.billing.UsageSummary;
import com.rensarel.self_service.ws.billing.UsageSummary.AccountUsage.UsageGroup.UsageResource;
import com.google.common.base.Objects;
import com.google.common.base.Optional;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.threeten.bp.Instant;

public class AccountRepository {
    /**
     * Keyed by CacheKey.getCacheKeySuffix, so every subscription whose rights are not USER shares
     * one entry per account.
     */
    private final Map<String, CachedDataSource<List<UsageSummary.AccountUsage>>> usageCache;
    private final Map<String, CachedDataSource<BillingAccount>> billingCycleCache;
    private final Map<String, CachedDataSource<List<Object>>> instalmentsCache;
    private final CbbServiceApi api;
    private final UserSession userSession;
    private final SubscriptionRepository subscriptionSource;
    private final CachedDataSource<List<AccountsResponse.Account>> accountsCache;

    AccountRepository(CbbServiceApi api, UserSession session, SubscriptionRepository subscriptionSource) {
        this.api = api;
        this.userSession = session;
        this.subscriptionSource = subscriptionSource;

        usageCache = Collections.synchronizedMap(new ArrayMap<>());
        billingCycleCache = Collections.synchronizedMap(new ArrayMap<>());
        instalmentsCache = Collections.synchronizedMap(new ArrayMap<>());

        accountsCache = createAccountsCache();
    }


    private CachedDataSource<List<AccountsResponse.Account>> createAccountsCache() {
        return new CachedDataSource<>("accounts", 21600000L, this::fetchAccounts);
    }

    private CachedDataSource<BillingAccount> createBillingCycleCache(CacheKey key) {
        // Despite its name, isUser holds isSubscriptionScoped, which is true for any rights other
        // than USER; it picks the account-only suffix and the account-only api overload.
        boolean isUser = isSubscriptionScoped(key);
        return new CachedDataSource<>("billing-cycle-" + key.getCacheKeySuffix(isUser),
                21600000L, () -> fetchBillingCycle(isUser, key));
    }

    private CachedDataSource<List<Object>> createInstalmentsCache(String customerId) {
        return new CachedDataSource<>("instalments-" + customerId,
                21600000L, this::fetchInstalments);
    }

    private CachedDataSource<List<UsageSummary.AccountUsage>> createUsageCache(CacheKey key) {
        boolean isUser = isSubscriptionScoped(key);
        // Usage sources are built with 120000 where the other caches use 21600000, and their
        // loader goes through the billing cycle cache for the same key via fetchUsages.
        return new CachedDataSource<>("usage-" + key.getCacheKeySuffix(isUser),
                120000L, () -> fetchUsages(key, isUser));
    }

    /**
     * Combines the usage caches of a set of keys into one flat list stream.
     */
    private ObservableSource buildUsageStream(final ImmutableSet keys) throws Exception {
        // combineLatest over no sources would complete without emitting anything, so an empty key
        // set emits one empty list instead.
        if (keys.isEmpty()) {
            return Observable.just(ImmutableList.of());
        }

        // Emits whenever any key's cache emits, once every cache has emitted at least once.
        // Results are flattened and kept only when their subscriberId belongs to some key, because
        // an account-scoped cache holds usages for every subscriber on the account. Example: a
        // non-USER key for S1 on account A reads "usage-A"; if that list also holds a usage for
        // S3, the S3 usage is dropped.
        return Observable.combineLatest(FluentIterable.from(keys).transform(key -> fetchUsageList((CacheKey) key)), response -> FluentIterable.from(response)
                    .transformAndConcat(result -> (List<UsageSummary.AccountUsage>) result)
                    .filter(usage -> FluentIterable.from(keys).anyMatch(key -> usage.subscriberId.equals(((CacheKey) key).subscriberId)))
                    .toList());
    }

    private ObservableSource fetchPrimaryUsage(Optional optional) throws Exception {
        // An absent primary emits absent without touching any cache.
        if (!optional.isPresent()) {
            return Observable.just(Optional.absent());
        }

        // Keeps the first usage whose serviceNumber equals the subscription identifier. firstMatch
        // yields absent when nothing matches, so the stream emits absent rather than failing.
        return fetchUsageList(CacheKey.fromSubscription(((Subscription) optional.get())))
                .map(usages -> FluentIterable.from(usages)
                    .firstMatch(usage -> Objects.equal(usage.serviceNumber, ((Subscription) optional.get()).identifier)));
    }

    /**
     * Formats the cycle's current begin and end dates with DateTimeAdapter. When isUser is true it
     * calls the account-only overload; otherwise it calls the overload that adds the session's
     * customer id and the key's subscriber id.
     */
    private SingleSource<UsageSummary> fetchResourceUsages(boolean isUser, CacheKey key, BillingAccount cycle) throws Exception {
        String startDate = DateTimeAdapter.formatDate(cycle.currentCycleBeginDate);
        String endDate =  DateTimeAdapter.formatDate(cycle.currentCycleEndDate);

        return (isUser)
                ? api.getResourceUsages(key.accountId, startDate, endDate)
                : api.getResourceUsages(key.accountId, userSession.getCustomerId(), key.subscriberId, startDate, endDate);
    }

    private Completable usageObservableOf(boolean force, CacheKey key) {
        return usageObservable(key, force);
    }

    /**
     * Only the first billing cycle value is used. firstOrError turns a cycle stream that completes
     * empty into an error, so the usage load fails instead of waiting.
     */
    private Single fetchUsages(CacheKey key, boolean isUser) {
        return billingCycleObservable(key)
                .firstOrError()
                .flatMap(cycle -> fetchResourceUsages(isUser, key, cycle))
                .map(response -> response.usages);
    }

    private Observable<BillingAccount> billingCycleObservable(CacheKey key) {
        return getBillingCycleCache(key).asObservable();
    }

    private Completable instalmentsObservable(String customerId, boolean force) {
        return getInstalmentsCache(customerId).load(force);
    }

    private Completable usageObservable(CacheKey key, boolean force) {
        return getUsageCache(key).load(force);
    }


    private Observable<List<UsageSummary.AccountUsage>> fetchUsageList(CacheKey key) {
        return getUsageCache(key).asObservable();
    }

    private CachedDataSource<List<AccountsResponse.Account>> getAccountsCache() {
        return accountsCache;
    }

    /**
     * Returns the source for the key's suffix, creating and storing it on first use so that later
     * calls for the same suffix share one source.
     */
    private CachedDataSource<BillingAccount> getBillingCycleCache(CacheKey key) {
        String cacheKey = key.getCacheKeySuffix(isSubscriptionScoped(key));

        CachedDataSource<BillingAccount> cache = billingCycleCache.get(cacheKey);

        if (cache == null) {
            cache = createBillingCycleCache(key);
            billingCycleCache.put(cacheKey, cache);
        }

        return cache;
    }

    /**
     * Same lazy creation as getBillingCycleCache, keyed by customer id.
     */
    private CachedDataSource<List<Object>> getInstalmentsCache(String customerId) {
        CachedDataSource<List<Object>> cache = instalmentsCache.get(customerId);

        if (cache == null) {
            cache = createInstalmentsCache(customerId);
            instalmentsCache.put(customerId, cache);
        }

        return cache;
    }

    /**
     * Uses the same suffix rule as billing cycles, so each key's usage cache pairs with the
     * billing cycle cache that its loader reads.
     */
    private CachedDataSource<List<UsageSummary.AccountUsage>> getUsageCache(CacheKey key) {
        String cacheKey = key.getCacheKeySuffix(isSubscriptionScoped(key));

        CachedDataSource<List<UsageSummary.AccountUsage>> cache = usageCache.get(cacheKey);

        if (cache == null) {
            cache = createUsageCache(key);
            usageCache.put(cacheKey, cache);
        }

        return cache;
    }

    /**
     * @param key cache key to check
     * @return true when the request is made per account only, i.e. the subscriber does not have mere user rights
     */
    private boolean isSubscriptionScoped(CacheKey key) {
        // Example: for accountId A1 and subscriberId S9, rights USER gives false and the suffix
        // "A1-S9"; any other rights value gives true and the suffix "A1".
        return key.rights != Subscription.SubscriberRelation.USER;
    }

    private Single fetchAccounts() {
        return api.getAccounts().map(response -> response.accounts);
    }

    private Single fetchBillingCycle(boolean shouldFetchUser, CacheKey key) {
        return (shouldFetchUser)
                ? api.getBillingCycle(key.accountId, 1)
                : api.getBillingCycle(key.accountId, userSession.getCustomerId(), key.subscriberId, 1);
    }

    private Single fetchInstalments() {
        return api.getInstalments().map(response -> response.instalments);
    }

    /**
     * distinctUntilChanged skips a rebuild when the new key set equals the last one. switchMap
     * drops the previous combined stream when the set changes.
     */
    public Observable<List<UsageSummary.AccountUsage>> getUsages() {
        return subscriptionSource.observeMainSubscriptions()
                .map(subscriptions -> FluentIterable.from(subscriptions)
                        .transform(CacheKey::fromSubscription)
                        .toSet())
                .distinctUntilChanged()
                .switchMap(keys -> buildUsageStream(keys));
    }

    /**
     * switchMap replaces the lookup each time the main subscription changes, so values for an
     * earlier primary stop arriving.
     */
    public Observable<Optional<UsageSummary.AccountUsage>> getPrimaryUsage() {
        return subscriptionSource.observeMainSubscription()
                .switchMap(primary -> fetchPrimaryUsage(primary));
    }

    Completable accountsCacheObservable(boolean force) {
        return getAccountsCache().load(force);
    }

    Completable customerInstalmentsObservable(boolean force) {
        return instalmentsObservable(userSession.getCustomerId(), force);
    }

    Completable billingCycleCacheObservable(CacheKey key, boolean force) {
        return getBillingCycleCache(key).load(force);
    }

    /**
     * Reads the current subscription list synchronously, keeps main types and removes duplicate
     * keys through the set, then starts one load per key in parallel. Keys that differ only by
     * subscriber but share an account-only suffix still call load on the same cache.
     */
    Completable primaryUsagesObservable(boolean force) {
        return Completable.merge(FluentIterable.from(FluentIterable.from(subscriptionSource.getSubscriptions())
                .filter(Subscription::isMainType)
                .transform(CacheKey::fromSubscription)
                .toSet())
                .transform(key -> usageObservableOf(force, key)));
    }

    public Observable<List<AccountsResponse.Account>> getAccounts() {
        return accountsCache.asObservable();
    }

    public List<AccountsResponse.Account> getCachedAccounts() {
        return accountsCache.getSnapshot();
    }

    public Observable<AccountsResponse.Account> getActiveAccount() {
        return getAccounts()
                .map(accounts -> {
                    Optional<AccountsResponse.Account> account = FluentIterable.from(accounts)
                            .firstMatch(candidate -> Objects.equal(candidate.status, AccountsResponse.Account.AccountStatus.ACTIVE));

                    // When no account is ACTIVE, an Account filled with empty strings, nulls,
                    // zeros and false is emitted instead of an error. Subscribers therefore get
                    // one value per accounts emission.
                    if (!account.isPresent()) {
                        return new AccountsResponse.Account(
                                "",
                                "",
                                null,
                                null,
                                "",
                                0,
                                0,
                                "",
                                "",
                                null,
                                null,
                                false
                        );
                    } else {
                        return account.get();
                    }

                });

    }

    public UsageCard createSimCardAccount() {
        // Builds a fixed resource with the display texts "Dit SIM-kort" and "Vis SIM-kort", the
        // type "simcard" and both timestamps set to now. It uses no cache and no api call.
        UsageResource mockSimCard = new UsageResource(
                "",
                "",
                0f,
                0L,
                "Dit SIM-kort",
                false,
                false,
                true,
                "0",
                "0",
                "",
                "simcard",
                Instant.now(),
                Instant.now(),
                0,
                "",
                "",
                "",
                "",
                "Vis SIM-kort",
                ""
        );

        ArrayList<UsageResource> resources = new ArrayList<>();
        resources.add(mockSimCard);

        UsageSummary.AccountUsage.UsageGroup group = new UsageSummary.AccountUsage.UsageGroup(
                "1099",
                "OTHER",
                "111",
                resources
        );

        return new UsageCard(group);
    }

    public Observable<List<Object>> getInstalmentsList() {
        // The customer id is read from the session at call time, so a different customer gets its
        // own cache.
        return getInstalmentsCache(userSession.getCustomerId()).asObservable();
    }

    /**
     * Equality covers all three fields, but caches are keyed only by getCacheKeySuffix, so unequal
     * keys can share one cache.
     */
    static class CacheKey {
        private final String accountId;
        private final String subscriberId;
        private final Subscription.SubscriberRelation rights;

        CacheKey(String accountId, String subscriberId, Subscription.SubscriberRelation rights) {
            this.accountId = accountId;
            this.subscriberId = subscriberId;
            this.rights = rights;
        }

        static CacheKey fromSubscription(Subscription subscription) {
            return new CacheKey(subscription.accountId, subscription.subscriberId, subscription.rights);
        }

        String getCacheKeySuffix(boolean fromSubscription) {
            // Example: accountId A1 and subscriberId S9 give "A1" when fromSubscription is true
            // and "A1-S9" otherwise.
            return (fromSubscription) ? accountId : accountId + "-" + subscriberId;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || CacheKey.class != o.getClass()) return false;

            CacheKey other = (CacheKey) o;

            // True only when accountId, subscriberId and rights all match; Objects.equal treats
            // two nulls as equal, in line with hashCode.
            return !(!Objects.equal(accountId, other.accountId) || !Objects.equal(subscriberId, other.subscriberId)) &&
                    rights == other.rights;
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(accountId, subscriberId, rights);
        }
    }
}
