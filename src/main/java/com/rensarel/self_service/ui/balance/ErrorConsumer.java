package com.rensarel.self_service.ui.balance;

import e.b.z.f_2;

/**
 * Consumer that ignores the errors it receives.
 */
public final class ErrorConsumer implements f_2<Throwable> {
    /**
     * The only instance, since the constructor is private; it holds no state.
     */
    public static final ErrorConsumer INSTANCE;

    private ErrorConsumer() {
    }

    @Override
    public final void b(Throwable throwable) {
    }

    static {
        INSTANCE = new ErrorConsumer();
    }
}
