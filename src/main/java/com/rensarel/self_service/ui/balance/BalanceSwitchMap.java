package com.rensarel.self_service.ui.balance;

/**
 * Ordinal lookup tables for switches over {@link PaymentSource} and {@link PaymentType}.
 */
public final class BalanceSwitchMap {
    /**
     * Each table is indexed by an enum ordinal and sized to that enum's value count. Constants not
     * listed stay 0.
     */
    public static final int[] $SwitchMap$com$cbb$self_service$ui$balance$AmountInput = new int[PaymentSource.values().length];
    public static final int[] $SwitchMap$com$cbb$self_service$ui$balance$RechargeFlow;
    public static final int[] $SwitchMap$com$cbb$self_service$ui$balance$RechargeFlow$;

    static {
        $SwitchMap$com$cbb$self_service$ui$balance$AmountInput[PaymentSource.MANUAL.ordinal()] = 1;
        $SwitchMap$com$cbb$self_service$ui$balance$AmountInput[PaymentSource.BUTTON.ordinal()] = 2;
        $SwitchMap$com$cbb$self_service$ui$balance$RechargeFlow = new int[PaymentType.values().length];
        PaymentType newCardRecharge = PaymentType.AUTOMATIC_RECHARGE_NEW_CARD;
        $SwitchMap$com$cbb$self_service$ui$balance$RechargeFlow[newCardRecharge.ordinal()] = 1;
        $SwitchMap$com$cbb$self_service$ui$balance$RechargeFlow[PaymentType.SUBSCRIPTION_NEW_CARD.ordinal()] = 2;
        // This second PaymentType table numbers differently. AUTOMATIC_RECHARGE_NEW_CARD is 1 in
        // the first table but 2 here, so each table only fits the switch it was built for.
        $SwitchMap$com$cbb$self_service$ui$balance$RechargeFlow$ = new int[PaymentType.values().length];
        $SwitchMap$com$cbb$self_service$ui$balance$RechargeFlow$[PaymentType.AUTOMATIC_RECHARGE.ordinal()] = 1;
        $SwitchMap$com$cbb$self_service$ui$balance$RechargeFlow$[newCardRecharge.ordinal()] = 2;
    }
}
