/*
 * Single shared RxJava Consumer, reachable only through the static instance, whose accept casts
 * each received object to Throwable.
 */
package com.rensarel.self_service.ui.dashboard;

import io.reactivex.functions.Consumer;

public final class ThrowableConsumer implements Consumer {
    public static final ThrowableConsumer instance = new ThrowableConsumer();

    private ThrowableConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
    }
}
