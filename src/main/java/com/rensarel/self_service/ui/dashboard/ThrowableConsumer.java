package com.rensarel.self_service.ui.dashboard;

import e.b.z.f_2;

public final class ThrowableConsumer implements f_2 {
    public static final ThrowableConsumer instance = new ThrowableConsumer();

    private ThrowableConsumer() {
    }

    /**
     * Casts the argument to Throwable and does nothing more; other types throw ClassCastException.
     */
    @Override
    public final void b(Object obj) {
        Throwable th = (Throwable) obj;
    }
}
