package com.rensarel.self_service.common.cards

import com.rensarel.self_service.model.banner.Banner
import com.rensarel.self_service.ws.billing.UsageSummary.AccountUsage.UsageGroup
import com.rensarel.self_service.ws.billing.UsageSummary.AccountUsage.UsageGroup.UsageResource

/**
 * One card of the dashboard list. Cards of one kind are the same item to the adapter's diff.
 */
sealed class CardState(val kind: Kind) {

    enum class Kind {
        USAGE,
        BANNER
    }

    data class UsageCard(val usage: UsageGroup) : CardState(Kind.USAGE) {

        /**
         * The group's first resource, or null when the group has none.
         */
        val resource: UsageResource?
            get() = usage.resources.firstOrNull()
    }

    data class BannerCard(val banner: Banner) : CardState(Kind.BANNER)
}
