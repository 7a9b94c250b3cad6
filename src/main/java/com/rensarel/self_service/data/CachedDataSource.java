package com.rensarel.self_service.data;

import com.google.common.base.Preconditions;
import com.google.common.base.Supplier;

import e.b.b_2;
import e.b.l;
import e.b.u;

import i.a.a_2;

import java.util.concurrent.atomic.AtomicBoolean;

class CachedDataSource<T> {

    private final String key;
    private final long ttlMillis;
    private final Supplier<u<T>> supplier;
    private final c.d.a.b_2<T> cache;

    private final AtomicBoolean loading;
    private volatile long lastLoadTime;

    private volatile b_2 inFlightLoad;

    CachedDataSource(String key, long ttlMillis, Supplier<u<T>> supplier) {
        this.key = key;
        this.ttlMillis = ttlMillis;
        this.supplier = supplier;

        this.cache = c.d.a.b_2.d();
        this.loading = new AtomicBoolean(false);
        this.lastLoadTime = 0;
    }

    l<T> asObservable() {
        return cache;
    }

    T getSnapshot() {
        // Throws IllegalStateException naming the key until a first value has been stored.
        Preconditions.checkState(cache.e() != null, "Unable to obtain snapshot due to missing data for " + key);
        return cache.e();
    }

    /**
     * Without force, the fetch is skipped while the last stored value is younger than ttlMillis.
     * Only storeValue moves lastLoadTime, so a failed fetch leaves it unchanged and the next call
     * tries again.
     */
    b_2 load(boolean force) {
        if (!force && System.currentTimeMillis() - lastLoadTime < ttlMillis) {
            return b_2.f();
        }

        b_2 load;
        // Only the caller that flips loading from false to true starts a fetch. Callers arriving
        // meanwhile get the same inFlightLoad instead of a second request.
        if (loading.compareAndSet(false, true)) {
            load = supplier.get()
                    .h(this::storeValue)
                    .n()
                    .l(this::clearLoading)
                    .z(e.b.e0.a_2.b())
                    .e();
            inFlightLoad = load; // set before calling subscribe
            inFlightLoad.x(this::onLoadComplete, this::logLoadError);
        } else {
            load = inFlightLoad;
        }

        return load;
    }

    private void storeValue(T data) throws Exception {
        // Data equal to the current value is not handed to the cache again, but the TTL clock
        // still restarts.
        if (!data.equals(cache.e())) {
            cache.b(data);
        }
        lastLoadTime = System.currentTimeMillis();
    }

    private void clearLoading() throws Exception {
        inFlightLoad = null;
        loading.set(false);
    }

    private void onLoadComplete() throws Exception {

    }

    private void logLoadError(Throwable throwable) throws Exception {
        a_2.e(throwable, "Data sync for %s failed:", key);
    }

}
