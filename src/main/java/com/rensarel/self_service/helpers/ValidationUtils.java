/*
 * Checks and lookups over billing data: building a DataPlanUsage total from account usage,
 * validating e-mail, password and company-number input, and finding a subscription by identifier.
 * All methods are static and keep no state; buildQuota also reads the current time.
 */
package com.rensarel.self_service.helpers;

import android.util.Patterns;

import com.rensarel.self_service.ws.billing.CustomerInfo;
import com.rensarel.self_service.ws.billing.DataPlanUsage;
import com.rensarel.self_service.ws.billing.SubscriberListResponse.Subscriber;
import com.rensarel.self_service.ws.billing.UsageSummary;
import com.rensarel.self_service.ws.billing.UsageSummary.AccountUsage.UsageGroup;
import com.rensarel.self_service.ws.billing.UsageSummary.AccountUsage.UsageGroup.UsageResource;
import com.google.common.base.Optional;
import com.google.common.base.Strings;
import com.google.common.collect.FluentIterable;

import java.util.List;
import java.util.regex.Pattern;

import org.threeten.bp.Instant;

public class ValidationUtils {
    private static final Pattern eightDigitPattern = Pattern.compile("\\d{8}");

    /**
     * Sums amount and usage over the unexpired resources of the given type, in the first group
     * whose id matches the type's groupId. For example, live resources of 10 and 5 with usage 3
     * and 1 give a total of 15 and 4 used. expire and isUnlimited come from the last resource
     * summed; if there is none, expire defaults to now.
     */
    public static DataPlanUsage buildQuota(UsageSummary.AccountUsage accountUsage, UsageGroup.UsageResource.ResourceType resourceType) {
        long totalAmount = 0;
        long used = 0;
        boolean isUnlimited = false;
        Instant expire = null;

        Instant now = Instant.now();

        for (UsageGroup group : accountUsage.groups) {
            if (!group.groupId.equals(resourceType.groupId))
                continue;
            for (UsageResource resource : group.resources) {
                // A resource expiring exactly now counts as expired, since isAfter is strict.
                if (!resource.expireDate.isAfter(now))
                    continue;
                if (resource.getType() != resourceType)
                    continue;
                totalAmount += resource.resourceAmount;
                used += resource.resourceUsage;
                expire = resource.expireDate;
                isUnlimited = resource.isUnlimited;
            }
            // only the first matching group is counted
            break;
        }
        return new DataPlanUsage(resourceType, used, totalAmount, isUnlimited,
                expire == null ? Instant.now() : expire);
    }

    public static boolean hasStatus(CustomerInfo info) {
        return info.status != null;
    }

    private static boolean isValidEmail(CharSequence email) {
        return (email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches());
    }

    public static boolean isPasswordLongEnough(String password) {
        final int MIN_PASSWORD_LENGTH = 8;
        // Null fails, and length is counted in UTF-16 chars.
        return password != null && password.length() >= MIN_PASSWORD_LENGTH;
    }

    public static boolean isValidCompanyNumber(String number) {
        // The whole string must be exactly eight digits and must not start with 1, so 12345678
        // fails and 23456789 passes.
        return number != null && eightDigitPattern.matcher(number).matches() && !number.substring(0, 1).equals("1");
    }

    public static boolean isEmail(CharSequence email) {
        return isValidEmail(email);
    }

    // Returns the first subscription matching the specified identifier
    // If no subscription matches, the Optional value will be absent()
    public static Optional<Subscriber.Subscription> findByIdentifier(List<Subscriber.Subscription> subscriptions, String identifier) {
        // The list must be non-null; an empty list, or a null or empty identifier, returns absent
        // without searching.
        if (subscriptions.isEmpty() || Strings.isNullOrEmpty(identifier))
            return Optional.absent();
        FluentIterable<Subscriber.Subscription> subscriptionFluentIterable = FluentIterable.from(subscriptions);
        // Identifiers are compared exactly, case included.
        return subscriptionFluentIterable.firstMatch(subscription -> subscription.identifier.equals(identifier));
    }
}
