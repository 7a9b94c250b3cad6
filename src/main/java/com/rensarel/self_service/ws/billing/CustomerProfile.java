/*
 * Immutable triple of osepId, contact email and contact phone number with hand-written null-safe
 * equals, a 31-multiplier hashCode and a fixed-format toString.
 */
package com.rensarel.self_service.ws.billing;

public class CustomerProfile {
    public final String osepId;
    public final String contactEmail;
    public final String contactPhoneNo;

    public CustomerProfile(String osepId, String contactEmail, String contactPhoneNo) {
        this.osepId = osepId;
        this.contactEmail = contactEmail;
        this.contactPhoneNo = contactPhoneNo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass comparison, so subclasses never compare equal to this class.
        if (o == null || getClass() != o.getClass()) return false;

        CustomerProfile that = (CustomerProfile) o;

        // Each ternary treats two nulls as equal and a null against a non-null as different.
        if (osepId != null ? !osepId.equals(that.osepId) : that.osepId != null) return false;
        if (contactEmail != null ? !contactEmail.equals(that.contactEmail) : that.contactEmail != null) return false;
        return contactPhoneNo != null ? contactPhoneNo.equals(that.contactPhoneNo) : that.contactPhoneNo == null;
    }

    @Override
    public int hashCode() {
        // Null fields contribute 0, so a profile with all three fields null hashes to 0.
        int result = osepId != null ? osepId.hashCode() : 0;
        result = 31 * result + (contactEmail != null ? contactEmail.hashCode() : 0);
        result = 31 * result + (contactPhoneNo != null ? contactPhoneNo.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The label printed here is a fixed literal, not taken from the class name.
        return "CBBCustomerProfile{" +
                "osepId='" + osepId + '\'' +
                ", contactEmail='" + contactEmail + '\'' +
                ", contactPhoneNo='" + contactPhoneNo + '\'' +
                '}';
    }
}
