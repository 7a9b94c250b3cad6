/*
 * Value object carrying one credit card id, and compared, hashed and printed by that id alone.
 */
package com.rensarel.self_service.ws.billing;

public class AutomaticSubscriptionRequest {

    public final String creditCardId;

    public AutomaticSubscriptionRequest(final String creditCardId) {
        this.creditCardId = creditCardId;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final AutomaticSubscriptionRequest that = (AutomaticSubscriptionRequest) o;

        // Null-safe: two requests whose ids are both null are equal, and hashCode returns 0 for a
        // null id so that equal requests still hash alike.
        return creditCardId != null ? creditCardId.equals(that.creditCardId) : that.creditCardId == null;

    }

    @Override
    public int hashCode() {
        return creditCardId != null ? creditCardId.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "AutomaticSubscriptionRequest{" +
                "creditCardId='" + creditCardId + '\'' +
                '}';
    }

}
