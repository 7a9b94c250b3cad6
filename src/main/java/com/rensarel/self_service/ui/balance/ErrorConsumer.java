/*
 * One shared Consumer of Throwable whose accept does nothing, so any error passed to it is
 * dropped.
 */
package com.rensarel.self_service.ui.balance;

import io.reactivex.functions.Consumer;

/**
 * Consumer that ignores the errors it receives.
 */
public final class ErrorConsumer implements Consumer<Throwable> {
    public static final ErrorConsumer INSTANCE;

    private ErrorConsumer() {
    }

    @Override
    public final void accept(Throwable throwable) {
    }

    static {
        INSTANCE = new ErrorConsumer();
    }
}
