/*
 * Logged-in customer session returned from a login call and bound from JSON by Gson, also serving
 * as a UserSession. Alternate SerializedName keys let the same class read responses that use
 * either naming. All fields except the access token are final; the token can be replaced through
 * setAccessToken and takes part in equals and hashCode. The login type is always CUSTOMER.
 */
package com.rensarel.self_service.ws.billing;

import com.rensarel.self_service.session.UserSession;
import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;
import com.google.gson.annotations.SerializedName;

public class CustomerLogin implements UserSession {
    /**
     * Gson accepts either customerId or custId on read and writes customerId.
     */
    @SerializedName(value = "customerId", alternate = {"custId"})
    public final String id;
    public final String osepId;
    public final String partyId;
    @SerializedName(value = "accessToken", alternate = {"token"})
    public String accessToken;
    /**
     * Reads customerStatus or custStatus and maps the string onto CustomerStatus through the
     * constants' SerializedName values.
     */
    @SerializedName(value = "customerStatus", alternate = "custStatus")
    public final CustomerStatus status;
    @SerializedName("uapiKey")
    public final String uApiKey;

    public CustomerLogin(String id, String osepId, String partyId, String accessToken, CustomerStatus status, String uApiKey) {
        this.id = id;
        this.osepId = osepId;
        this.partyId = partyId;
        this.accessToken = accessToken;
        this.status = status;
        this.uApiKey = uApiKey;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CustomerLogin)) return false;
        CustomerLogin that = (CustomerLogin) o;
        return Objects.equal(id, that.id) &&
                Objects.equal(osepId, that.osepId) &&
                Objects.equal(partyId, that.partyId) &&
                Objects.equal(getAccessToken(), that.getAccessToken()) &&
                status == that.status &&
                Objects.equal(uApiKey, that.uApiKey);
    }

    @Override
    public String getAccessToken() {
        return accessToken;
    }

    @Override
    public String getCustomerId() {
        return id;
    }

    @Override
    public LoginType getLoginType() {
        // Constant for this class, distinguishing customer sessions from other UserSession kinds.
        return LoginType.CUSTOMER;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id, osepId, partyId, getAccessToken(), status, uApiKey);
    }

    @Override
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    @Override
    public String toString() {
        // The token is shown only as four asterisks, or null when absent, and uApiKey is not
        // printed.
        return MoreObjects.toStringHelper(this)
                .add("id", id)
                .add("status", status)
                .add("osepId", osepId)
                .add("partyId", partyId)
                .add("accessToken", accessToken == null ? null : "****")
                .toString();
    }

    /**
     * Each constant's SerializedName equals its own name, so JSON values must match these
     * spellings exactly.
     */
    public enum CustomerStatus {
        @SerializedName("PROSPECT")
        PROSPECT,
        @SerializedName("ACTIVE")
        ACTIVE,
        @SerializedName("FORMER")
        FORMER,
        @SerializedName("SUSPEND")
        SUSPEND,
    }
}
