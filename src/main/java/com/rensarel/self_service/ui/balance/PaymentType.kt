package com.rensarel.self_service.ui.balance

/**
 * AUTOMATIC_RECHARGE_NEW_CARD is counted both as automatic and as subscription by UserPaymentInfo.
 */
enum class PaymentType {
    MANUAL_RECHARGE,             // manual recharge
    AUTOMATIC_RECHARGE,          // automatic recharge
    AUTOMATIC_RECHARGE_NEW_CARD, // automatic recharge with new card
    SUBSCRIPTION_NEW_CARD,       // subscription payment with new card
    NULL                         // unset
}
