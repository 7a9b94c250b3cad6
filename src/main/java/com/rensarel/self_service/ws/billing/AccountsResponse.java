/*
 * Models a billing accounts reply: a list of accounts plus the code, message, partner message id
 * and two ints that go to the BaseResponse superclass. The nested Account holds one account's
 * fields. Gson maps the JSON keys accountName, accountStatus and accountType onto name, status and
 * type. The three nested enums map the strings on the wire onto constants. Both classes are
 * immutable holders whose equals, hashCode and toString are built with Guava's Objects and
 * MoreObjects helpers.
 */
package com.rensarel.self_service.ws.billing;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AccountsResponse extends BaseResponse {

    /**
     * The constructor stores this list reference without copying it. Under List.equals, two
     * responses compare equal only when their accounts appear in the same order.
     */
    public final List<Account> accounts;

    public AccountsResponse(final List<Account> accounts, final String code, final String message, final String partnerMessageId, final int sc, final int sver) {
        // The base fields are handed to the superclass, but equals, hashCode and toString below
        // read only accounts. So two responses with the same accounts but different codes or
        // messages compare equal and hash alike.
        super(code, message, partnerMessageId, sc, sver);
        this.accounts = accounts;
    }

    @Override
    public boolean equals(final Object o1) {
        if (this == o1) return true;
        // getClass() rather than instanceof means an instance of a subclass never equals a plain
        // AccountsResponse, even with the same accounts.
        if (o1 == null || getClass() != o1.getClass()) return false;
        AccountsResponse accounts1 = (AccountsResponse) o1;
        return Objects.equal(accounts, accounts1.accounts);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(accounts);
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("accounts", accounts)
                .toString();
    }


    /**
     * Because Account is Serializable, Java serialization also writes its fields. String, int,
     * boolean and the enums handle that themselves, but the runtime List behind serviceNumber must
     * be serializable for writing to succeed.
     */
    public static class Account implements Serializable {

        public final String id;
        @SerializedName("accountName")
        public final String name;
        @SerializedName("accountStatus")
        public final AccountStatus status;
        @SerializedName("accountType")
        public final AccountType type;

        public final String useType;
        public final int billingCircle;
        public final int billingDay;

        public final String ownerName;
        public final String paymentDate;
        /**
         * This list is stored by reference, like accounts above. It may be null, and equals and
         * hashCode handle that through Objects.equal and Objects.hashCode.
         */
        public final List<String> serviceNumber;

        public final GroupStatus groupStatus;
        public final boolean isGroupOwner;

        public Account(
                final String id,
                final String name,
                final AccountStatus status,
                final AccountType type,
                final String useType,
                final int billingCircle,
                final int billingDay,
                final String ownerName,
                final String paymentDate,
                final List<String> serviceNumber,
                final GroupStatus groupStatus,
                final boolean isGroupOwner
        ) {
            this.id = id;
            this.name = name;
            this.status = status;
            this.type = type;
            this.useType = useType;
            this.billingCircle = billingCircle;
            this.billingDay = billingDay;
            this.ownerName = ownerName;
            this.paymentDate = paymentDate;
            this.serviceNumber = serviceNumber;
            this.groupStatus = groupStatus;
            this.isGroupOwner = isGroupOwner;
        }

        @Override
        public boolean equals(final Object o1) {
            if (this == o1) return true;
            if (o1 == null || getClass() != o1.getClass()) return false;
            AccountsResponse.Account account = (AccountsResponse.Account) o1;
            // All twelve fields are compared. The enums use ==, since each constant is a single
            // instance. The boolean isGroupOwner is boxed for Objects.equal, which gives the same
            // answer as ==.
            return Objects.equal(useType, account.useType) &&
                   billingCircle == account.billingCircle &&
                   billingDay == account.billingDay &&
                   status == account.status &&
                   type == account.type &&
                   Objects.equal(id, account.id) &&
                   Objects.equal(name, account.name) &&
                   Objects.equal(ownerName, account.ownerName) &&
                   Objects.equal(paymentDate, account.paymentDate) &&
                   Objects.equal(serviceNumber, account.serviceNumber) &&
                   Objects.equal(groupStatus, account.groupStatus) &&
                   Objects.equal(isGroupOwner, account.isGroupOwner);
        }

        @Override
        public int hashCode() {
            // The same twelve fields as equals are used, so equal accounts always hash alike.
            // Objects.hashCode combines them in argument order, the way Arrays.hashCode does.
            return Objects.hashCode(id, name, status, type, useType, billingCircle, billingDay, ownerName, paymentDate, serviceNumber, groupStatus, isGroupOwner);
        }

        @Override
        public String toString() {
            return MoreObjects.toStringHelper(this)
                    .add("id", id)
                    .add("name", name)
                    .add("status", status)
                    .add("type", type)
                    .add("useType", useType)
                    .add("billingCircle", billingCircle)
                    .add("billingDay", billingDay)
                    .add("ownerName", ownerName)
                    .add("paymentDate", paymentDate)
                    .add("serviceNumber", serviceNumber)
                    .add("groupStatus", groupStatus)
                    .add("isGroupOwner", isGroupOwner)
                    .toString();
        }

        public enum GroupStatus {
            @SerializedName("Declined")
            DECLINED,
            @SerializedName("Accepted")
            ACCEPTED,
            @SerializedName("Pending")
            PENDING,
        }

        public enum AccountStatus {
            @SerializedName("Active")
            ACTIVE,
            @SerializedName("Inactive")
            INACTIVE,
        }

        /**
         * Unlike the other two enums, these wire values are lower case, so "installment" maps to
         * INSTALLMENT and "Installment" matches nothing.
         */
        public enum AccountType {
            @SerializedName("subscription")
            SUBSCRIPTION,
            @SerializedName("installment")
            INSTALLMENT,
        }

    }
}
