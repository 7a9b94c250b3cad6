/*
 * Used as the error callback of subscriptions whose failures should end silently. The private
 * constructor leaves INSTANCE as the only object.
 */
package com.rensarel.self_service.ui.settings.fieldedit;

import io.reactivex.functions.Consumer;

/** Error consumer that discards the failure. */
public final class IgnoreErrorConsumer implements Consumer {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    private IgnoreErrorConsumer() {
    }

    @Override
    public final void accept(Object value) {
        Throwable error = (Throwable) value;
    }
}
