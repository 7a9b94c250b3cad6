package com.rensarel.self_service.ws.billing;

/**
 * Whether automatic recharge is on, and the balance it triggers at.
 */
public class RechargeStatus {
    public final boolean active;
    public final String triggerLimit;

    public RechargeStatus(boolean active, String triggerLimit) {
        this.active = active;
        this.triggerLimit = triggerLimit;
    }
}
