/*
 * Immutable top-up request pairing a credit card id with an amount in cents, with equality,
 * hashing and a fixed-format toString. It uses java.util.Objects rather than Guava for its
 * null-safe helpers.
 */
package com.rensarel.self_service.ws.billing;

import java.util.Objects;

public class TopUpRequest {
    public final String creditCardId;
    public final int amountInCents;

    public TopUpRequest(String creditCardId, int amountInCents) {
        this.creditCardId = creditCardId;
        this.amountInCents = amountInCents;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass comparison, so subclasses never compare equal.
        if (o == null || getClass() != o.getClass()) return false;

        TopUpRequest that = (TopUpRequest) o;

        // The int is compared first as the cheap test before the null-safe string comparison.
        if (amountInCents != that.amountInCents) return false;
        return Objects.equals(creditCardId, that.creditCardId);

    }

    @Override
    public int hashCode() {
        // Objects.hash boxes amountInCents and combines both fields in order.
        return Objects.hash(creditCardId, amountInCents);
    }

    @Override
    public String toString() {
        return "TopUpRequest{" +
                "creditCardId='" + creditCardId + '\'' +
                ", amountInCents=" + amountInCents +
                '}';
    }
}
