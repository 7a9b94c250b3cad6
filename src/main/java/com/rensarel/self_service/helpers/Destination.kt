package com.rensarel.self_service.helpers

/**
 * Where a dynamic link's `page` parameter sends the user; `label` is the parameter's value.
 */
enum class Destination(val label: String) {
    NONE("none"),
    LOGIN("login"),
    LOGOUT("logout"),
    SETTINGS("settings"),
    BALANCE("balance"),
    BALANCE_REFILL("balance_refill"),
    CREDIT_CARD("credit_card"),
    SERVICES("services"),
    DETAILED_USAGE("detailed_usage")
}

/**
 * An unknown page gives NONE.
 */
fun parseDestination(page: String?): Destination =
    Destination.values().firstOrNull { it.label.equals(page, ignoreCase = true) } ?: Destination.NONE
