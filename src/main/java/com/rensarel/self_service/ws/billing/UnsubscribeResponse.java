package com.rensarel.self_service.ws.billing;

/**
 * Carries a single success flag as an immutable result, with equality and hashing based only on
 * it.
 */
public class UnsubscribeResponse {
    public final boolean success;

    public UnsubscribeResponse(boolean success) {
        this.success = success;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UnsubscribeResponse that = (UnsubscribeResponse) o;

        return success == that.success;
    }

    @Override
    public int hashCode() {
        // Maps true to 1 and false to 0, consistent with equals comparing only the flag.
        return success ? 1 : 0;
    }

    @Override
    public String toString() {
        return "UnsubscribeResponse{" +
                "success=" + success +
                '}';
    }
}
