/*
 * Mutable holder for the redirect destination and the campaign, medium and source values added to
 * analytics events. clear resets all four.
 */
package com.rensarel.self_service.prefs

import com.rensarel.self_service.helpers.Destination

class DynamicLinkTracker {
    var redirect: Destination = Destination.NONE
    var campaign: String? = null
    var medium: String? = null
    var source: String? = null

    fun clear() {
        redirect = Destination.NONE
        campaign = null
        medium = null
        source = null
    }
}
