/*
 * Holds a billing account read from a service reply: its name, the current cycle's start and end
 * instants, three integer cycle settings, the owner's id and name, and a nested BillHistory.
 * BillHistory pairs an id with a loosely typed list of cycles. Every field is final and set once
 * in a constructor. equals, hashCode and toString in both classes go through Guava helpers over
 * all fields, so null fields compare and hash without failing.
 */
package com.rensarel.self_service.ws.billing;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.threeten.bp.Instant;

public class BillingAccount
{
    public final String accountName;
    public final Instant currentCycleBeginDate;
    public final Instant currentCycleEndDate;
    public final int cycleType;
    public final int cycleUnit;
    public final int firstBillDay;

    /**
     * Filled from the JSON key historyBillCycle rather than history; a null value still works in
     * equals and hashCode because Objects.equal and Objects.hashCode accept nulls.
     */
    @SerializedName("historyBillCycle")
    public final BillHistory history;

    public final String ownerCustomerId;
    public final String ownerCustomerName;

    public BillingAccount(String accountName, Instant currentCycleBeginDate, Instant currentCycleEndDate, int cycleType, int cycleUnit, int firstBillDay, BillHistory history, String ownerCustomerId, String ownerCustomerName)
    {
        this.accountName = accountName;
        this.currentCycleBeginDate = currentCycleBeginDate;
        this.currentCycleEndDate = currentCycleEndDate;
        this.cycleType = cycleType;
        this.cycleUnit = cycleUnit;
        this.firstBillDay = firstBillDay;
        this.history = history;
        this.ownerCustomerId = ownerCustomerId;
        this.ownerCustomerName = ownerCustomerName;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BillingAccount that = (BillingAccount) o;
        // The ints are compared first with ==, then each object field through Objects.equal, which
        // counts two nulls as equal; hashCode below hashes the same nine fields, and the two must
        // be changed together when a field is added.
        return cycleType == that.cycleType &&
                cycleUnit == that.cycleUnit &&
                firstBillDay == that.firstBillDay &&
                Objects.equal(this.accountName, that.accountName) &&
                Objects.equal(this.currentCycleBeginDate, that.currentCycleBeginDate) &&
                Objects.equal(this.currentCycleEndDate, that.currentCycleEndDate) &&
                Objects.equal(this.history, that.history) &&
                Objects.equal(this.ownerCustomerId, that.ownerCustomerId) &&
                Objects.equal(this.ownerCustomerName, that.ownerCustomerName);
    }

    @Override
    public int hashCode()
    {
        return Objects.hashCode(accountName, currentCycleBeginDate, currentCycleEndDate, cycleType, cycleUnit, firstBillDay, history, ownerCustomerId, ownerCustomerName);
    }

    @Override
    public String toString()
    {
        return MoreObjects.toStringHelper(this)
                .add("accountName", accountName)
                .add("currentCycleBeginDate", currentCycleBeginDate)
                .add("currentCycleEndDate", currentCycleEndDate)
                .add("cycleType", cycleType)
                .add("cycleUnit", cycleUnit)
                .add("firstBillDay", firstBillDay)
                .add("history", history)
                .add("ownerCustomerId", ownerCustomerId)
                .add("ownerCustomerName", ownerCustomerName)
                .toString();
    }

    /**
     * Nested holder for past bill cycles; its equality is part of the enclosing account's
     * equality.
     */
    public static class BillHistory
    {
        public final int id;
        /**
         * Elements are untyped, so equality of two histories relies on each element's own equals
         * and on List.equals comparing them in order.
         */
        public final List<Object> billCycles;

        public BillHistory(int id, List<Object> billCycles)
        {
            this.id = id;
            this.billCycles = billCycles;
        }

        @Override
        public boolean equals(Object o)
        {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            BillHistory that = (BillHistory) o;
            return id == that.id &&
                    Objects.equal(this.billCycles, that.billCycles);
        }

        @Override
        public int hashCode()
        {
            return Objects.hashCode(id, billCycles);
        }

        @Override
        public String toString()
        {
            return MoreObjects.toStringHelper(this)
                    .add("id", id)
                    .add("billCycles", billCycles)
                    .toString();
        }
    }
}
