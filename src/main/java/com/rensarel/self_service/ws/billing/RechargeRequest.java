package com.rensarel.self_service.ws.billing;

/**
 * Sets up automatic recharge: the saved card is charged when the balance falls below triggerLimit.
 */
public class RechargeRequest {
    public final double triggerLimit;
    public final String cardMask;
    public final boolean active;

    public RechargeRequest(double triggerLimit, String cardMask, boolean active) {
        this.triggerLimit = triggerLimit;
        this.cardMask = cardMask;
        this.active = active;
    }
}
