/*
 * Serializable, immutable record of a stored payment card: masked or plain number as supplied,
 * type code and display name, creation stamp, expiry month and year, id, and two status flags.
 * equals and hashCode are hand-written over every field, and toString prints them all in a fixed
 * format.
 */
package com.rensarel.self_service.ws.billing;

import java.io.Serializable;

public class CreditCard implements Serializable {
    public final String cardNumber;
    public final String cardType;
    public final String cardTypeName;
    /**
     * Kept as the raw string received; no date parsing happens here.
     */
    public final String created;
    /**
     * Stored exactly as given; no range check is done on month or year.
     */
    public final int expiryMonth;
    public final int expiryYear;

    public final String id;
    /**
     * A supplied flag, not derived from expiryMonth and expiryYear.
     */
    public final boolean isExpired;
    public final boolean isUsedInAutomaticPayments;

    public CreditCard(String cardNumber, String cardType, String cardTypeName, String created, int expiryMonth, int expiryYear, String id, boolean isExpired, boolean isUsedInAutomaticPayments) {
        this.cardNumber = cardNumber;
        this.cardType = cardType;
        this.cardTypeName = cardTypeName;
        this.created = created;
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
        this.id = id;
        this.isExpired = isExpired;
        this.isUsedInAutomaticPayments = isUsedInAutomaticPayments;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means an instance of a subclass never equals an instance of this
        // class.
        if (o == null || getClass() != o.getClass()) return false;

        CreditCard that = (CreditCard) o;

        // Primitive fields are checked first because they are cheap; string fields follow with
        // null-safe comparison.
        if (expiryMonth != that.expiryMonth) return false;
        if (expiryYear != that.expiryYear) return false;
        if (isExpired != that.isExpired) return false;
        if (isUsedInAutomaticPayments != that.isUsedInAutomaticPayments) return false;
        if (cardNumber != null ? !cardNumber.equals(that.cardNumber) : that.cardNumber != null)
            return false;
        if (cardType != null ? !cardType.equals(that.cardType) : that.cardType != null)
            return false;
        if (cardTypeName != null ? !cardTypeName.equals(that.cardTypeName) : that.cardTypeName != null)
            return false;
        if (created != null ? !created.equals(that.created) : that.created != null) return false;
        return id != null ? id.equals(that.id) : that.id == null;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier hash; null strings contribute 0 and booleans 1 or 0. For example,
        // with every string null, month 1, year 2 and both flags false, the steps give
        // 0,0,0,0,1,33,1023,31713,983103.
        int result = cardNumber != null ? cardNumber.hashCode() : 0;
        result = 31 * result + (cardType != null ? cardType.hashCode() : 0);
        result = 31 * result + (cardTypeName != null ? cardTypeName.hashCode() : 0);
        result = 31 * result + (created != null ? created.hashCode() : 0);
        result = 31 * result + expiryMonth;
        result = 31 * result + expiryYear;
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (isExpired ? 1 : 0);
        result = 31 * result + (isUsedInAutomaticPayments ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CreditCard{" +
                "cardNumber='" + cardNumber + '\'' +
                ", cardType='" + cardType + '\'' +
                ", cardTypeName='" + cardTypeName + '\'' +
                ", created='" + created + '\'' +
                ", expiryMonth=" + expiryMonth +
                ", expiryYear=" + expiryYear +
                ", id='" + id + '\'' +
                ", isExpired=" + isExpired +
                ", isUsedInAutomaticPayments=" + isUsedInAutomaticPayments +
                '}';
    }
}
