package com.rensarel.self_service.ui.settings.fieldedit;

import e.b.z.f_2;

/** Error consumer that discards the failure. */
public final class IgnoreErrorConsumer implements f_2 {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    private IgnoreErrorConsumer() {
    }

    /**
     * Nothing is done with the error, so any failure handed here is dropped silently. A value that
     * is not a Throwable fails the cast.
     */
    @Override
    public final void b(Object value) {
        Throwable error = (Throwable) value;
    }
}
