/*
 * Serializable value holding a single boolean, active, from which its equality, hash code and
 * string form are all derived.
 */
package com.rensarel.self_service.ws.billing;

import java.io.Serializable;

public class AutomaticSubscriptionResponse implements Serializable {

    public final boolean active;

    public AutomaticSubscriptionResponse(final boolean active) {
        this.active = active;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final AutomaticSubscriptionResponse that = (AutomaticSubscriptionResponse) o;

        return active == that.active;

    }

    @Override
    public int hashCode() {
        // Maps true to 1 and false to 0, so equal objects always share a hash code and the two
        // states never collide.
        return (active ? 1 : 0);
    }

    @Override
    public String toString() {
        return "AutomaticSubscriptionResponse{" +
                "active='" + active + '\'' +
                '}';
    }

}
