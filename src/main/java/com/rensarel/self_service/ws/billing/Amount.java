/*
 * Wraps a money value held as whole cents in a single int, with equality and hashing based only on
 * that number.
 */
package com.rensarel.self_service.ws.billing;

import com.google.common.base.MoreObjects;

public class Amount {
    public final int amountInCents;

    public Amount(int amountInCents) {
        this.amountInCents = amountInCents;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Amount amount = (Amount) o;

        return amountInCents == amount.amountInCents;

    }

    @Override
    public int hashCode() {
        // The cents value is its own hash, so 1250 cents hashes to 1250, which matches equals
        // exactly.
        return amountInCents;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("amountInCents", amountInCents)
                .toString();
    }
}
