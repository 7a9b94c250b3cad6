/*
 * Immutable value type whose identity is its content: two permissions are equal when all five
 * fields match, and hashCode is built from the same fields so the two stay consistent.
 */
package com.rensarel.self_service.ws.billing;

import java.util.Objects;

/**
 * The customer's consent to marketing. Sent back with the new isAllowed to change it.
 */
public class MarketingPermission {
    public final String id;
    public final String type;
    public final boolean isAllowed;
    public final String source;
    public final String osepId;

    public MarketingPermission(String id, String type, boolean isAllowed, String source, String osepId) {
        this.id = id;
        this.type = type;
        this.isAllowed = isAllowed;
        this.source = source;
        this.osepId = osepId;
    }

    /**
     * Uses getClass rather than instanceof, so a subclass instance is never equal to a plain
     * MarketingPermission; Objects.equals lets a null id or string match only another null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MarketingPermission that = (MarketingPermission) o;

        return isAllowed == that.isAllowed &&
                Objects.equals(id, that.id) &&
                Objects.equals(type, that.type) &&
                Objects.equals(source, that.source) &&
                Objects.equals(osepId, that.osepId);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal permissions land in the same HashSet
        // or HashMap bucket.
        return Objects.hash(id, type, isAllowed, source, osepId);
    }
}
