/*
 * Holds a balance reply as three final values and turns the amount into a signed balance divided
 * by 100; equals, hashCode and toString cover all three fields.
 */
package com.rensarel.self_service.ws.billing;

public class BalanceResponse
{
    public final double totalAmountToBePaid;
    public final int totalDue;
    public final int totalPastDue;

    public BalanceResponse(double totalAmountToBePaid, int totalDue, int totalPastDue)
    {
        this.totalAmountToBePaid = totalAmountToBePaid;
        this.totalDue = totalDue;
        this.totalPastDue = totalPastDue;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BalanceResponse response = (BalanceResponse) o;

        // Double.compare, unlike ==, treats NaN as equal to itself and 0.0 as different from -0.0,
        // which matches the bit pattern that hashCode uses.
        if (Double.compare(response.totalAmountToBePaid, totalAmountToBePaid) != 0) return false;
        if (totalDue != response.totalDue) return false;
        return totalPastDue == response.totalPastDue;
    }

    public double getBalanceInDKK()
    {
        // Negates and divides by 100, e.g. 12345 gives -123.45; a zero amount returns plain 0.0
        // rather than the -0.0 that negating 0.0 would give.
        return totalAmountToBePaid != 0 ? -totalAmountToBePaid / 100 : 0;
    }

    @Override
    public int hashCode()
    {
        int result;
        long temp;
        temp = Double.doubleToLongBits(totalAmountToBePaid);
        // Folds the 64-bit pattern into an int by XORing its upper and lower halves.
        result = (int) (temp ^ (temp >>> 32));
        result = 31 * result + totalDue;
        result = 31 * result + totalPastDue;
        return result;
    }

    @Override
    public String toString()
    {
        return "BalanceResponse{" +
                "totalAmountToBePaid=" + totalAmountToBePaid +
                ", totalDue=" + totalDue +
                ", totalPastDue=" + totalPastDue +
                '}';
    }
}
