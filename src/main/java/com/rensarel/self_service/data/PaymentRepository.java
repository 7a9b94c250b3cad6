/*
 * Serves billing data from two 30-minute caches, for the automatic subscription and for the
 * balance, and passes payment, card and SIM requests straight to the API. It also holds two pieces
 * of in-memory state: the automatic-recharge TriState, and a locally adjusted balance built from
 * applyBalanceChange deltas. The snapshot getters need the matching cache loaded first, through
 * loadAll, refreshAll or a refresh method.
 */
package com.rensarel.self_service.data;

import com.rensarel.self_service.ws.CbbServiceApi;
import com.rensarel.self_service.ws.billing.AutomaticSubscriptionRequest;
import com.rensarel.self_service.ws.billing.AutomaticSubscriptionResponse;
import com.rensarel.self_service.ws.billing.BalanceResponse;
import com.rensarel.self_service.ws.billing.CardPayment;
import com.rensarel.self_service.ws.billing.CreditCard;
import com.rensarel.self_service.ws.billing.Amount;
import com.rensarel.self_service.ws.billing.PaymentForm;
import com.rensarel.self_service.ws.billing.RechargeRequest;
import com.rensarel.self_service.ws.billing.UnsubscribeResponse;
import com.google.common.base.Optional;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.HashMap;
import java.util.List;

public class PaymentRepository {

    private final CbbServiceApi api;
    /**
     * Starts as NULL and changes only through setAutomaticRechargeState.
     */
    private TriState automaticRechargeState;
    private final CachedDataSource<AutomaticSubscriptionResponse> subscriptionCache;
    private final CachedDataSource<BalanceResponse> balanceCache;

    /**
     * -Double.MAX_VALUE marks that no local adjustment is active; applyBalanceChange(0) restores
     * it.
     */
    private double cachedBalance = -Double.MAX_VALUE;
    private double pendingDelta = 0.0;

    PaymentRepository(CbbServiceApi api) {
        this.api = api;
        this.automaticRechargeState = TriState.NULL;

        // 30 * 60 * 1000 = 1,800,000 ms.
        int ttlMillis = 30 * 60 * 1000;
        subscriptionCache = new CachedDataSource<>("subscription_response", ttlMillis, api::getAutomaticSubscription);
        balanceCache = new CachedDataSource<>("balance_response", ttlMillis, api::getBalance);
    }

    public Single<CardPayment> payFromDibs(final HashMap<String, String> body) {
        return api.directPaymentFromDIBSToMVNO(body);
    }

    public Single<PaymentForm> getPaymentResponse(int amount) {
        return api.getPaymentResponse(new Amount(amount));
    }

    public void refreshBalance() {
        // The returned Completable is not needed for the fetch to run, because load subscribes to
        // it internally.
        balanceCache.load(true);
    }

    public Observable<Optional<AutomaticSubscriptionResponse>> observeCreditCards() {
        return subscriptionCache.asObservable()
                .map(subscriptionResponse -> {
                    Optional<AutomaticSubscriptionResponse> optional = Optional.fromNullable(subscriptionResponse);
                    if (!optional.isPresent()) {
                        throw new DataNotFoundException("no credit card found");
                    }
                    return optional;
                });
    }

    public AutomaticSubscriptionResponse getSubscription() {
        return subscriptionCache.getSnapshot();
    }

    public double getBalance() {
        // Throws IllegalStateException if no balance has been fetched yet.
        return balanceCache.getSnapshot().getBalanceInDKK();
    }

    public Single<List<CreditCard>> getCreditCards() {
        return api.getCreditCards();
    }

    public Single<UnsubscribeResponse> updateAutomaticRecharge(double triggerLimit, String cardMask) {
        return api.updateAutomaticRecharge(new RechargeRequest(triggerLimit, cardMask, true));
    }

    public Observable<Optional<UnsubscribeResponse>> updateAutomaticSubscription(AutomaticSubscriptionRequest request) {
        return api.updateAutomaticSubscription(request)
                .toObservable()
                .map(unsubscribeResponse -> {
                    Optional<UnsubscribeResponse> optional = Optional.fromNullable(unsubscribeResponse);
                    if (!optional.isPresent()) {
                        throw new DataNotFoundException("no credit card found");
                    }
                    return optional;
                });
    }

    public void applyBalanceChange(double delta) {
        if (delta != 0.0) {
            // Adds the new delta and every earlier one to the fetched balance. With a balance of
            // 100, delta -20 gives 80 with pendingDelta -20; a further -10 gives 100 - 10 - 20 =
            // 70 with pendingDelta -30.
            double updatedBalance = balanceCache.getSnapshot().getBalanceInDKK() + delta;
            updatedBalance += pendingDelta;
            cachedBalance = (updatedBalance);
            pendingDelta += delta;
        } else {
            // A zero delta clears the pending balance adjustment
            cachedBalance = -Double.MAX_VALUE;
            pendingDelta = 0;
        }
    }

    public Single<UnsubscribeResponse> requestSimCard() {
        return api.orderSimCard();
    }


    public double getCachedBalance() {
        return cachedBalance;
    }

    public enum TriState {
        TRUE, FALSE, NULL
    }

    public TriState getAutomaticRechargeState() {
        return automaticRechargeState;
    }

    public Completable refreshSubscription() {
        // Forced, so it bypasses the TTL but joins a fetch that is already running.
        return subscriptionCache.load(true);
    }

    Completable loadAll(boolean refresh) {
        // defer postpones each load call, and its TTL check, until subscription. The merge
        // completes when both loads finish and errors if either fails.
        return Completable.mergeArray(Completable.defer(() -> loadSubscription(refresh)),
                     Completable.defer(() -> loadBalance(refresh)));
    }

    private CompletableSource loadSubscription(boolean refresh) throws Exception {
        return subscriptionCache.load(refresh);
    }

    private CompletableSource loadBalance(boolean refresh) throws Exception {
        return balanceCache.load(refresh);
    }

    public void refreshAll() {
        // Each load starts its own fetch, so both results reach the caches even though the
        // Completables are dropped.
        subscriptionCache.load(true);
        balanceCache.load(true);
    }

    public void setAutomaticRechargeState(TriState newState) {
        this.automaticRechargeState = newState;
    }
}
