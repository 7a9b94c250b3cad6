/*
 * Immutable customer profile read from JSON through Gson, where several fields carry
 * SerializedName to map service key names onto Java names. It holds identity, status, contact and
 * name fields, a nested CustomerAddress, language settings and two string lists. equals, hashCode
 * and toString all cover the same sixteen fields, and CustomerAddress repeats that value pattern
 * for its eight address strings.
 */
package com.rensarel.self_service.ws.billing;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomerInfo {
    /**
     * With only a value given, Gson reads and writes this field under the key custId, never
     * customerId.
     */
    @SerializedName("custId")
    public final String customerId;
    @SerializedName("userName")
    public final String username;
    /**
     * Reuses the enum from CustomerLogin, so its per-constant SerializedName values decide which
     * JSON strings are accepted; Gson yields null for a status string that matches no constant.
     */
    @SerializedName("custStatus")
    public final CustomerLogin.CustomerStatus status;
    /**
     * Without an annotation, under Gson's default naming the JSON key is the field name itself.
     */
    public final String contactEmail;
    @SerializedName("contactPhoneNo")
    public final String contactPhoneNumber;
    public final String firstName;
    public final String middleName;
    public final String lastName;
    /**
     * Nested JSON object under profileAddress is bound to the CustomerAddress class below.
     */
    @SerializedName("profileAddress")
    public final CustomerAddress address;
    public final String cprNumber;
    public final String osepId;
    public final String pid;
    public final String pushLanguage;
    public final String siteLanguage;
    /**
     * Both lists are stored as passed; equality compares them by content and element order.
     */
    public final List<String> snsList;
    public final List<String> yourRoleList;

    /**
     * Assigns every argument directly, with no null checks or defensive copies.
     */
    public CustomerInfo(String customerId, String username, CustomerLogin.CustomerStatus status, String contactEmail, String contactPhoneNumber, String firstName, String middleName, String lastName, CustomerAddress address, String cprNumber, String osepId, String pid, String pushLanguage, String siteLanguage, List<String> snsList, List<String> yourRoleList) {
        this.customerId = customerId;
        this.username = username;
        this.status = status;
        this.contactEmail = contactEmail;
        this.contactPhoneNumber = contactPhoneNumber;
        this.firstName = firstName;
        this.middleName = middleName;
        this.lastName = lastName;
        this.address = address;
        this.cprNumber = cprNumber;
        this.osepId = osepId;
        this.pid = pid;
        this.pushLanguage = pushLanguage;
        this.siteLanguage = siteLanguage;
        this.snsList = snsList;
        this.yourRoleList = yourRoleList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof here, unlike the getClass check in CustomerAddress, lets subclasses compare
        // equal.
        if (!(o instanceof CustomerInfo)) return false;
        CustomerInfo that = (CustomerInfo) o;
        return Objects.equal(customerId, that.customerId) &&
                Objects.equal(username, that.username) &&
                status == that.status &&
                Objects.equal(contactEmail, that.contactEmail) &&
                Objects.equal(contactPhoneNumber, that.contactPhoneNumber) &&
                Objects.equal(firstName, that.firstName) &&
                Objects.equal(middleName, that.middleName) &&
                Objects.equal(lastName, that.lastName) &&
                Objects.equal(address, that.address) &&
                Objects.equal(cprNumber, that.cprNumber) &&
                Objects.equal(osepId, that.osepId) &&
                Objects.equal(pid, that.pid) &&
                Objects.equal(pushLanguage, that.pushLanguage) &&
                Objects.equal(siteLanguage, that.siteLanguage) &&
                Objects.equal(snsList, that.snsList) &&
                Objects.equal(yourRoleList, that.yourRoleList);
    }

    @Override
    public int hashCode() {
        // Guava's varargs hashCode combines the fields in this order; it must keep listing the
        // same fields as equals so equal objects hash alike.
        return Objects.hashCode(customerId, username, status, contactEmail, contactPhoneNumber, firstName, middleName, lastName, address, cprNumber, osepId, pid, pushLanguage, siteLanguage, snsList, yourRoleList);
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("customerId", customerId)
                .add("username", username)
                .add("status", status)
                .add("contactEmail", contactEmail)
                .add("contactPhoneNumber", contactPhoneNumber)
                .add("firstName", firstName)
                .add("middleName", middleName)
                .add("lastName", lastName)
                .add("address", address)
                .add("cprNumber", cprNumber)
                .add("osepId", osepId)
                .add("pid", pid)
                .add("pushLanguage", pushLanguage)
                .add("siteLanguage", siteLanguage)
                .add("snsList", snsList)
                .add("yourRoleList", yourRoleList)
                .toString();
    }

    /**
     * Static nested value class; every part, including house number, letter, floor and door, is a
     * string so values such as lettered numbers are kept as sent.
     */
    public static class CustomerAddress {
        public final String city;
        public final String county;
        public final String doorNumber;
        public final String floor;
        public final String houseLetter;
        public final String houseNumber;
        public final String streetName;
        public final String zipCode;

        public CustomerAddress(String city, String county, String doorNumber, String floor, String houseLetter, String houseNumber, String streetName, String zipCode) {
            this.city = city;
            this.county = county;
            this.doorNumber = doorNumber;
            this.floor = floor;
            this.houseLetter = houseLetter;
            this.houseNumber = houseNumber;
            this.streetName = streetName;
            this.zipCode = zipCode;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Class identity is required, so a subclass of CustomerAddress is never equal to a
            // plain one.
            if (o == null || getClass() != o.getClass()) return false;
            CustomerAddress that = (CustomerAddress) o;
            return Objects.equal(city, that.city) &&
                    Objects.equal(county, that.county) &&
                    Objects.equal(doorNumber, that.doorNumber) &&
                    Objects.equal(floor, that.floor) &&
                    Objects.equal(houseLetter, that.houseLetter) &&
                    Objects.equal(houseNumber, that.houseNumber) &&
                    Objects.equal(streetName, that.streetName) &&
                    Objects.equal(zipCode, that.zipCode);
        }

        @Override
        public int hashCode() {
            // Covers exactly the eight fields that equals compares.
            return Objects.hashCode(city, county, doorNumber, floor, houseLetter, houseNumber, streetName, zipCode);
        }

        @Override
        public String toString() {
            return MoreObjects.toStringHelper(this)
                    .add("city", city)
                    .add("county", county)
                    .add("doorNumber", doorNumber)
                    .add("floor", floor)
                    .add("houseLetter", houseLetter)
                    .add("houseNumber", houseNumber)
                    .add("streetName", streetName)
                    .add("zipCode", zipCode)
                    .toString();
        }
    }
}
