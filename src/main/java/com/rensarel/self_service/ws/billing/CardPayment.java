package com.rensarel.self_service.ws.billing;

/**
 * Result of a payment made in the payment window. The amount is in øre.
 */
public class CardPayment {
    public final long totalAmountInCentsPaidByCardholder;

    public CardPayment(long totalAmountInCentsPaidByCardholder) {
        this.totalAmountInCentsPaidByCardholder = totalAmountInCentsPaidByCardholder;
    }
}
