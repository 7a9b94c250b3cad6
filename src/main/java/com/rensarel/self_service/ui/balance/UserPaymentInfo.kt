/*
 * Serializable payment request that holds an amount, where it came from and a changeable payment
 * type. From these it derives whether the payment is automatic, whether it is a subscription, and
 * a name for analytics.
 */
package com.rensarel.self_service.ui.balance

data class UserPaymentInfo(
    val amount: Double,
    val type: PaymentSource,
    var paymentType: PaymentType
) : java.io.Serializable {
    val isAutomaticPayment: Boolean
        get() {
            return paymentType == PaymentType.AUTOMATIC_RECHARGE ||
                    paymentType == PaymentType.AUTOMATIC_RECHARGE_NEW_CARD
        }
    /**
     * AUTOMATIC_RECHARGE_NEW_CARD counts here and in isAutomaticPayment, so it is both automatic
     * and a subscription.
     */
    val isSubscriptionPayment: Boolean
        get() {
            return paymentType == PaymentType.AUTOMATIC_RECHARGE_NEW_CARD ||
                    paymentType == PaymentType.SUBSCRIPTION_NEW_CARD
        }
    val trackingName: String
        get() {
            return when (type) {
                // The amount is formatted to two decimals in the default locale, and a comma
                // separator becomes a dot. With label "x", 12.5 gives "x_12.50" in every locale.
                PaymentSource.MANUAL -> type.label + "_" + String.format("%.2f", amount).replace(',','.')
                PaymentSource.BUTTON -> type.label
                else -> ""
            }
        }

}
