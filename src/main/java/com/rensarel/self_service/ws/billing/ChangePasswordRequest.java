/*
 * Carries an osepId with the old and new password strings as one immutable request value.
 * Equality, hashing and the Guava-built string form all cover the same three fields.
 */
package com.rensarel.self_service.ws.billing;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

public class ChangePasswordRequest {
    public final String osepId;
    public final String oldPwd;
    public final String newPwd;

    public ChangePasswordRequest(String osepId, String oldPwd, String newPwd) {
        this.osepId = osepId;
        this.oldPwd = oldPwd;
        this.newPwd = newPwd;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof rather than a class comparison, so subclass instances can be equal to
        // this one.
        if (!(o instanceof ChangePasswordRequest)) return false;
        ChangePasswordRequest that = (ChangePasswordRequest) o;
        // Guava's Objects.equal is null-safe, so two requests with the same null fields compare
        // equal.
        return Objects.equal(osepId, that.osepId) &&
                Objects.equal(oldPwd, that.oldPwd) &&
                Objects.equal(newPwd, that.newPwd);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(osepId, oldPwd, newPwd);
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("osepId", osepId)
                .add("oldPwd", oldPwd)
                .add("newPwd", newPwd)
                .toString();
    }
}
