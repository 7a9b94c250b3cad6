/*
 * Holds the amount in cents returned by a top-up, readable only through its getter; without an
 * equals override, instances compare by identity.
 */
package com.rensarel.self_service.ws.billing;

public class TopUpResponse {
    private int amountInCents;

    public TopUpResponse(int amountInCents) {
        this.amountInCents = amountInCents;
    }

    public int getAmountInCents() {
        return this.amountInCents;
    }

    @Override
    public String toString() {
        return "TopUpResponse{" +
                "amountInCents=" + amountInCents +
                '}';
    }
}
