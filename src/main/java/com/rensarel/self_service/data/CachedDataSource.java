/*
 * Keeps the latest result of one remote fetch in a BehaviorRelay and refetches at most once per
 * TTL unless forced. load() runs the supplier's Single on the io scheduler, pushes a changed
 * result into the relay, and shares one cached Completable among callers while that fetch runs.
 * clearLoading resets this state when the fetch ends. Readers subscribe through asObservable() or
 * call getSnapshot().
 */
package com.rensarel.self_service.data;

import com.google.common.base.Preconditions;
import com.google.common.base.Supplier;

import com.jakewharton.rxrelay2.BehaviorRelay;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

import java.util.concurrent.atomic.AtomicBoolean;

class CachedDataSource<T> {

    private final String key;
    private final long ttlMillis;
    private final Supplier<Single<T>> supplier;
    private final BehaviorRelay<T> cache;

    /**
     * Set while a fetch runs, so a second load() joins inFlightLoad instead of sending another
     * request.
     */
    private final AtomicBoolean loading;
    private volatile long lastLoadTime;

    private volatile Completable inFlightLoad;

    CachedDataSource(String key, long ttlMillis, Supplier<Single<T>> supplier) {
        this.key = key;
        this.ttlMillis = ttlMillis;
        this.supplier = supplier;

        this.cache = BehaviorRelay.create();
        this.loading = new AtomicBoolean(false);
        this.lastLoadTime = 0;
    }

    Observable<T> asObservable() {
        return cache;
    }

    T getSnapshot() {
        // Throws IllegalStateException until a first successful fetch has stored a value.
        Preconditions.checkState(cache.getValue() != null, "Unable to obtain snapshot due to missing data for " + key);
        return cache.getValue();
    }

    synchronized Completable load(boolean force) {
        // lastLoadTime starts at 0, so the first call always fetches; with a 30-minute TTL, a call
        // 10 minutes after a success returns at once.
        if (!force && System.currentTimeMillis() - lastLoadTime < ttlMillis) {
            return Completable.complete();
        }

        Completable load;
        if (loading.compareAndSet(false, true)) {
            load = supplier.get()
                    .doOnSuccess(this::storeValue)
                    .ignoreElement()
                    .doFinally(this::clearLoading)
                    .subscribeOn(Schedulers.io())
                    .cache();
            inFlightLoad = load; // set before calling subscribe
            inFlightLoad.subscribe(this::onLoadComplete, this::logLoadError);
        } else {
            load = inFlightLoad;
        }

        return load;
    }

    private void storeValue(T data) throws Exception {
        // Only a changed value is emitted; the timestamp is renewed either way, and a failed fetch
        // leaves it unchanged so the next load retries.
        if (!data.equals(cache.getValue())) {
            cache.accept(data);
        }
        lastLoadTime = System.currentTimeMillis();
    }

    private synchronized void clearLoading() throws Exception {
        inFlightLoad = null;
        loading.set(false);
    }

    private void onLoadComplete() throws Exception {

    }

    private void logLoadError(Throwable throwable) throws Exception {
        Timber.e(throwable, "Data sync for %s failed:", key);
    }

}
