/*
 * Immutable-reference holder that pairs an account's id and name with its list of instalments,
 * with value-based equals, hashCode and toString built from Guava helpers over all three fields.
 */
package com.rensarel.self_service.ws.billing;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

import java.util.List;

public class AccountInstalments {
    public final String accountId;
    public final String accountName;
    /**
     * Elements are untyped, so equality and hashing defer to each element's own equals and
     * hashCode, and the list comparison is order-sensitive.
     */
    public final List<Object> instalments;

    public AccountInstalments(String accountId, String accountName, List<Object> instalments) {
        this.accountId = accountId;
        this.accountName = accountName;
        this.instalments = instalments;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The instanceof check lets a subclass instance compare equal to this class; Objects.equal
        // below treats two nulls as equal.
        if (!(o instanceof AccountInstalments)) return false;
        AccountInstalments that = (AccountInstalments) o;
        return Objects.equal(accountId, that.accountId) &&
                Objects.equal(accountName, that.accountName) &&
                Objects.equal(instalments, that.instalments);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(accountId, accountName, instalments);
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("accountId", accountId)
                .add("accountName", accountName)
                .add("instalments", instalments)
                .toString();
    }
}
