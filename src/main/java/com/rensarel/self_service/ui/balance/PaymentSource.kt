/*
 * Payment origins, each carrying one shared, mutable label that tracking names reuse.
 */
package com.rensarel.self_service.ui.balance

enum class PaymentSource {
    NONE,       // unset
    MANUAL,     // manual entry
    BUTTON;

    var label: String = ""
}
