/*
 * Immutable record of one quota figure: the constructor copies its five arguments into public
 * final fields without checks, so usage may exceed amount and expireDate may be null.
 */
package com.rensarel.self_service.ws.billing;

import org.threeten.bp.Instant;

/**
 * Data quota of one resource type, summed over a usage group.
 */
public class DataPlanUsage {
    public final UsageSummary.AccountUsage.UsageGroup.UsageResource.ResourceType type;
    public final long usage;
    public final long amount;
    /**
     * Stored apart from amount; nothing here ties a true isUnlimited to any particular amount
     * value.
     */
    public final boolean isUnlimited;
    public final Instant expireDate;

    public DataPlanUsage(UsageSummary.AccountUsage.UsageGroup.UsageResource.ResourceType type, long usage, long amount, boolean isUnlimited, Instant expireDate) {
        this.type = type;
        this.usage = usage;
        this.amount = amount;
        this.isUnlimited = isUnlimited;
        this.expireDate = expireDate;
    }
}
