/*
 * Models usage per account. UsageSummary wraps a list of AccountUsage entries, each holding
 * totals, subscriber details and UsageGroup lists. Each UsageGroup holds UsageResource entries.
 * The private static id arrays back UsageResource.getType, which scans them in a fixed order and
 * returns the ResourceType of the first array holding the resource's id, or UNKNOWN. All types are
 * immutable holders with equals, hashCode and toString built with Guava over every field. The
 * lists given to constructors are stored by reference without copying.
 */
package com.rensarel.self_service.ws.billing;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;
import com.google.common.collect.FluentIterable;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.threeten.bp.Instant;

public class UsageSummary {

    /**
     * Matches here give VOICE_DENMARK. getType checks this array first, so an id placed both here
     * and in any later array would always classify as VOICE_DENMARK. Entries are compared with
     * String.equals, so resourceId must match an entry exactly, character for character.
     */
    private static final String[] VOICE_DK_IDS = new String[] {
            "5600016",
            "5600038",
            "5600041",
            "5600042",
            "5600043",
            "5600045",
            "5600046",
            "5600048",
            "5600049",
            "5600050",
            "5600051",
            "5600063",
            "5600070",
            "5600073",
            "5600085",
            "5600091",
            "5600099",
            "5600102",
            "5600113",
            "5600115",
            "5600119",
            "5600120",
            "5600121",
            "5600124",
            "5600125",
            "5600138",
            "5600260",
            "5600262",
            "5600266",
            "5600267",
            "5600268",
            "5600269",
            "5600270",
            "5600271",
            "5600272",
            "5600273",
            "5600274",
            "5600278",
            "5600279",
            "5600280",
            "5600282",
            "5600283",
            "5600284",
            "5600285",
            "5600307",
            "5600308",
            "5600309",
            "5600310",
            "5600314",
            "5600323",
            "5600324",
            "5600325",
            "5600326",
            "5600327",
            "5600329",
            "5600330",
            "5600331",
            "7000010",
            "7000007",
            "7000021",
            "5600135",
    };

    /**
     * Second in the scan order: an id yields VOICE_EU only when it is absent from VOICE_DK_IDS.
     * For example, resourceId "5600004" fails every comparison against the first array and then
     * matches here.
     */
    private static final String[] VOICE_EU_IDS = new String[] {
            "5600004",
            "5600019",
            "5600077",
            "5600114",
            "5600117",
            "5600136",
            "5600338",
            "7000002",
            "7000017",
            "7000016",
    };

    /**
     * Third array checked, giving SMS_DENMARK. Entries need not be sorted or all the same length,
     * because the scan compares each whole string in turn.
     */
    private static final String[] SMS_DK_IDS = new String[] {
            "7000011",
            "7000018",
            "5600014",
            "5600068",
            "5600005",
            "5600011",
            "5600013",
            "5600028",
            "5600039",
            "5600061",
            "5600069",
            "5600103",
            "5600108",
            "5600110",
            "5600112",
            "5600127",
            "5600132",
            "560002",
    };

    /**
     * Fourth array checked; a match gives SMS_EU.
     */
    private static final String[] SMS_EU_IDS = new String[] {
            "5600021",
            "5600024",
            "5600079",
            "5600322",
    };

    /**
     * Fifth array checked; a match gives MMS_DENMARK.
     */
    private static final String[] MMS_DK_IDS = new String[] {
            "5600040",
            "5600058",
            "5600006",
            "5600010",
            "5600031",
            "5600034",
            "5600060",
            "5600074",
            "5600097",
            "5600104",
            "5600106",
            "5600109",
            "5600123",
            "5600128",
            "5600137",
            "5600265",
            "7000003",
    };

    /**
     * Sixth array checked; a match gives DATA_DENMARK.
     */
    private static final String[] DATA_DK = new String[] {
            "7000008",
            "5600258",
            "5600339",
            "5600150",
    };

    /**
     * Seventh array checked; a match gives DATA_EU. An id listed twice, as 5600281 is, changes
     * nothing, since anyMatch stops at the first hit.
     */
    private static final String[] DATA_EU = new String[] {
            "7000009",
            "7000019",
            "5600281",
            "5600018",
            "5600080",
            "5600116",
            "5600259",
            "5600277",
            "5600281",
            "5600305",
            "5600316",
            "5600318",
            "5600319",
            "5600334",
            "5600335",
            "5600336",
    };

    /**
     * Checked last, so an id here yields DATA_DENMARK_RESTRICTED only after all seven earlier
     * arrays miss it. For example, "5600012" is reached only after those seven scans.
     */
    private static final String[] DATA_DK_RESTRICTED = new String[] {
            "5600012",
            "5600029",
    };

    /**
     * Stored by reference. A null list is kept as null, and equals and hashCode accept it through
     * Objects.equal and Objects.hashCode.
     */
    public final List<AccountUsage> usages;

    public UsageSummary(List<AccountUsage> usages) {
        this.usages = usages;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        // getClass() rather than instanceof, so an instance of a subclass never equals a
        // UsageSummary.
        if (o == null || getClass() != o.getClass()) return false;
        final UsageSummary that = (UsageSummary) o;
        return Objects.equal(usages, that.usages);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(usages);
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("usages", usages)
                .toString();
    }

    public static class AccountUsage {

        /**
         * additionalUsage, purchases and roaming are stored as received. No unit or scale is
         * recorded here, so their meaning comes from the data source.
         */
        public final long additionalUsage;
        public final long purchases;
        public final long roaming;
        /**
         * Gson fills groups from the JSON key freeResourceGroups. Nested groups hold their own
         * resource lists, stored by reference just as this list is.
         */
        @SerializedName("freeResourceGroups")
        public final List<UsageGroup> groups;
        public final String serviceNumber;
        public final String subscriberId;
        public final String subscriptionName;
        public final String userName;

        public AccountUsage(
                final long additionalUsage,
                final long purchases,
                final long roaming,
                final List<UsageGroup> groups,
                final String serviceNumber,
                final String subscriberId,
                final String subscriptionName,
                final String userName
        ) {
            this.additionalUsage = additionalUsage;
            this.purchases = purchases;
            this.roaming = roaming;
            this.groups = groups;
            this.serviceNumber = serviceNumber;
            this.subscriberId = subscriberId;
            this.subscriptionName = subscriptionName;
            this.userName = userName;
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            final AccountUsage that = (AccountUsage) o;
            // Primitive longs use ==, and the other fields use null-safe Objects.equal. groups
            // compares element by element in order under List.equals, so the same groups in a
            // different order are not equal.
            return additionalUsage == that.additionalUsage &&
                   purchases == that.purchases &&
                   roaming == that.roaming &&
                   Objects.equal(groups, that.groups) &&
                   Objects.equal(serviceNumber, that.serviceNumber) &&
                   Objects.equal(subscriberId, that.subscriberId) &&
                   Objects.equal(subscriptionName, that.subscriptionName) &&
                   Objects.equal(userName, that.userName);
        }

        @Override
        public int hashCode() {
            // Hashes the same eight fields as equals, so equal records always produce the same
            // hash code.
            return Objects.hashCode(
                    additionalUsage,
                    purchases,
                    roaming,
                    groups,
                    serviceNumber,
                    subscriberId,
                    subscriptionName,
                    userName
            );
        }

        @Override
        public String toString() {
            return MoreObjects.toStringHelper(this)
                    .add("additionalUsage", additionalUsage)
                    .add("purchases", purchases)
                    .add("roaming", roaming)
                    .add("groups", groups)
                    .add("serviceNumber", serviceNumber)
                    .add("subscriberId", subscriberId)
                    .add("subscriptionName", subscriptionName)
                    .add("userName", userName)
                    .toString();
        }

        /**
         * A named set of resources that share one resourceUnit string. Its groupId is a string, as
         * ResourceType.groupId is, but nothing in these classes compares the two.
         */
        public static class UsageGroup {

            public final String groupId;
            public final String groupName;
            public final String resourceUnit;
            public final List<UsageResource> resources;

            public UsageGroup(
                    final String groupId,
                    final String groupName,
                    final String resourceUnit,
                    final List<UsageResource> resources
            ) {
                this.groupId = groupId;
                this.groupName = groupName;
                this.resourceUnit = resourceUnit;
                this.resources = resources;
            }

            @Override
            public boolean equals(final Object o) {
                if (this == o) return true;
                // Same getClass check as the outer classes: an instance of a subclass never
                // compares equal.
                if (o == null || getClass() != o.getClass()) return false;
                final UsageGroup that = (UsageGroup) o;
                return Objects.equal(groupId, that.groupId) &&
                       Objects.equal(groupName, that.groupName) &&
                       Objects.equal(resourceUnit, that.resourceUnit) &&
                       Objects.equal(resources, that.resources);
            }

            @Override
            public int hashCode() {
                return Objects.hashCode(groupId, groupName, resourceUnit, resources);
            }

            @Override
            public String toString() {
                return MoreObjects.toStringHelper(this)
                        .add("groupId", groupId)
                        .add("groupName", groupName)
                        .add("resourceUnit", resourceUnit)
                        .add("resources", resources)
                        .toString();
            }

            /**
             * One resource line. Raw figures (resourceUsage as float, resourceAmount as long,
             * percentage as int) sit beside text forms (resourceAmountString, resourceUsageString,
             * cost, priceString, secondaryCost). Nothing here keeps the two kinds in step.
             */
            public static class UsageResource {

                public final String resourceId;
                public final String resourceName;

                /**
                 * A float keeps about seven significant digits, so very large usage figures read
                 * from JSON are rounded when stored here.
                 */
                public final float resourceUsage;
                public final long resourceAmount;

                public final String longName;

                /**
                 * Three independent flags. Nothing here stops isUnlimited and isThrottled from
                 * both being true, or ties isUnlimited to resourceAmount.
                 */
                public final boolean isMain;
                public final boolean isThrottled;
                public final boolean isUnlimited;

                public final String recurringType;
                public final String offerId;
                public final String offerName;
                public final String shortName;

                /**
                 * Stored as parsed; either may be null, and nothing checks that effectiveDate
                 * comes before expireDate.
                 */
                public final Instant effectiveDate;
                public final Instant expireDate;

                /**
                 * No range is enforced on this value; it is stored exactly as received.
                 */
                public final int percentage;

                public final String cost;
                public final String priceString;
                public final String secondaryCost;

                public final String resourceAmountString;
                public final String resourceUsageString;
                public final String customerToCustomerUsage;

                public UsageResource(
                    final String resourceId,
                    final String resourceName,
                    final float resourceUsage,
                    final long resourceAmount,
                    final String longName,
                    final boolean isMain,
                    final boolean isThrottled,
                    final boolean isUnlimited,
                    final String recurringType,
                    final String offerId,
                    final String offerName,
                    final String shortName,
                    final Instant effectiveDate,
                    final Instant expireDate,
                    final int percentage,
                    final String cost,
                    final String priceString,
                    final String secondaryCost,
                    final String resourceAmountString,
                    final String resourceUsageString,
                    final String customerToCustomerUsage
                ) {
                    this.resourceId = resourceId;
                    this.resourceName = resourceName;
                    this.resourceUsage = resourceUsage;
                    this.resourceAmount = resourceAmount;
                    this.longName = longName;
                    this.isMain = isMain;
                    this.isThrottled = isThrottled;
                    this.isUnlimited = isUnlimited;
                    this.recurringType = recurringType;
                    this.offerId = offerId;
                    this.offerName = offerName;
                    this.shortName = shortName;
                    this.effectiveDate = effectiveDate;
                    this.expireDate = expireDate;
                    this.percentage = percentage;
                    this.cost = cost;
                    this.priceString = priceString;
                    this.secondaryCost = secondaryCost;
                    this.resourceAmountString = resourceAmountString;
                    this.resourceUsageString = resourceUsageString;
                    this.customerToCustomerUsage = customerToCustomerUsage;
                }

                /**
                 * All eight matches helpers have the same body: they compare one array entry with
                 * resourceId through id.equals. Because the entries are non-null literals, the
                 * call never throws, and a null resourceId simply matches nothing.
                 */
                private boolean matchesVoiceDk(final String id) {
                    return id.equals(resourceId);
                }

                private boolean matchesVoiceEu(final String id) {
                    return id.equals(resourceId);
                }

                private boolean matchesSmsDk(final String id) {
                    return id.equals(resourceId);
                }

                private boolean matchesSmsEu(final String id) {
                    return id.equals(resourceId);
                }

                private boolean matchesMmsDk(final String id) {
                    return id.equals(resourceId);
                }

                private boolean matchesDataDk(final String id) {
                    return id.equals(resourceId);
                }

                private boolean matchesDataEu(final String id) {
                    return id.equals(resourceId);
                }

                private boolean matchesDataDkRestricted(final String id) {
                    return id.equals(resourceId);
                }

                @Override
                public boolean equals(final Object o) {
                    if (this == o) return true;
                    if (o == null || getClass() != o.getClass()) return false;
                    final UsageResource that = (UsageResource) o;
                    // All 21 fields are compared. The primitives resourceUsage, resourceAmount and
                    // the three flags use ==. The rest, including the boxed int percentage, use
                    // null-safe Objects.equal.
                    return resourceUsage == that.resourceUsage &&
                           resourceAmount == that.resourceAmount &&
                           isMain == that.isMain &&
                           isThrottled == that.isThrottled &&
                           isUnlimited == that.isUnlimited &&
                           Objects.equal(offerId, that.offerId) &&
                           Objects.equal(resourceId, that.resourceId) &&
                           Objects.equal(resourceName, that.resourceName) &&
                           Objects.equal(longName, that.longName) &&
                           Objects.equal(recurringType, that.recurringType) &&
                           Objects.equal(offerName, that.offerName) &&
                           Objects.equal(shortName, that.shortName) &&
                           Objects.equal(effectiveDate, that.effectiveDate) &&
                           Objects.equal(expireDate, that.expireDate) &&
                           Objects.equal(percentage, that.percentage) &&
                           Objects.equal(cost, that.cost) &&
                           Objects.equal(priceString, that.priceString) &&
                           Objects.equal(secondaryCost, that.secondaryCost) &&
                           Objects.equal(resourceAmountString, that.resourceAmountString) &&
                           Objects.equal(resourceUsageString, that.resourceUsageString) &&
                           Objects.equal(customerToCustomerUsage, that.customerToCustomerUsage);
                }

                // Classifies the resource by checking its id against the known id lists, in order.
                public ResourceType getType() {
                    // Each call rescans up to all eight arrays and caches nothing. The first array
                    // containing resourceId decides the type. For example, "7000011" misses
                    // VOICE_DK_IDS and VOICE_EU_IDS, then matches SMS_DK_IDS, so the third check
                    // returns SMS_DENMARK.
                    if (FluentIterable.from(VOICE_DK_IDS).anyMatch(this::matchesVoiceDk)) return ResourceType.VOICE_DENMARK;
                    if (FluentIterable.from(VOICE_EU_IDS).anyMatch(this::matchesVoiceEu)) return ResourceType.VOICE_EU;
                    if (FluentIterable.from(SMS_DK_IDS).anyMatch(this::matchesSmsDk)) return ResourceType.SMS_DENMARK;
                    if (FluentIterable.from(SMS_EU_IDS).anyMatch(this::matchesSmsEu)) return ResourceType.SMS_EU;
                    if (FluentIterable.from(MMS_DK_IDS).anyMatch(this::matchesMmsDk)) return ResourceType.MMS_DENMARK;
                    if (FluentIterable.from(DATA_DK).anyMatch(this::matchesDataDk)) return ResourceType.DATA_DENMARK;
                    if (FluentIterable.from(DATA_EU).anyMatch(this::matchesDataEu)) return ResourceType.DATA_EU;
                    if (FluentIterable.from(DATA_DK_RESTRICTED).anyMatch(this::matchesDataDkRestricted)) return ResourceType.DATA_DENMARK_RESTRICTED;
                    // Reached when no array holds resourceId, which includes a null resourceId.
                    // UNKNOWN carries a null groupId, so a caller reading getType().groupId gets
                    // null here.
                    return ResourceType.UNKNOWN;
                }

                @Override
                public int hashCode() {
                    // Hashes the same 21 fields as equals, so equal resources always hash alike.
                    return Objects.hashCode(
                            resourceId,
                            resourceName,
                            resourceUsage,
                            resourceAmount,
                            longName,
                            isMain,
                            isThrottled,
                            isUnlimited,
                            recurringType,
                            offerId,
                            offerName,
                            shortName,
                            effectiveDate,
                            expireDate,
                            percentage,
                            cost,
                            priceString,
                            secondaryCost,
                            resourceAmountString,
                            resourceUsageString,
                            customerToCustomerUsage
                    );
                }

                @Override
                public String toString() {
                    // The isMain field is printed under the label isMainType, so log output shows
                    // that name rather than the field's.
                    return MoreObjects.toStringHelper(this)
                            .add("resourceId", resourceId)
                            .add("resourceName", resourceName)
                            .add("resourceUsage", resourceUsage)
                            .add("resourceAmount", resourceAmount)
                            .add("longName", longName)
                            .add("isMainType", isMain)
                            .add("isThrottled", isThrottled)
                            .add("isUnlimited", isUnlimited)
                            .add("recurringType", recurringType)
                            .add("offerId", offerId)
                            .add("offerName", offerName)
                            .add("shortName", shortName)
                            .add("effectiveDate", effectiveDate)
                            .add("expireDate", expireDate)
                            .add("percentage", percentage)
                            .add("cost", cost)
                            .add("priceString", priceString)
                            .add("secondaryCost", secondaryCost)
                            .add("resourceAmountString", resourceAmountString)
                            .add("resourceUsageString", resourceUsageString)
                            .add("customerToCustomerUsage", customerToCustomerUsage)
                            .toString();
                }


                /**
                 * Each type carries a group id string shared within its family. Both voice types
                 * hold one value, both SMS types another, both MMS types a third, and all three
                 * data types a fourth. UNKNOWN holds null.
                 */
                public enum ResourceType {

                    VOICE_DENMARK("1002"),
                    VOICE_EU("1002"),
                    SMS_DENMARK("1003"),
                    SMS_EU("1003"),
                    MMS_DENMARK("1005"),
                    MMS_EU("1005"),
                    DATA_DENMARK("1006"),
                    DATA_EU("1006"),
                    DATA_DENMARK_RESTRICTED("1006"),
                    UNKNOWN(null),
                    ;

                    public final String groupId;

                    ResourceType(String groupId) {
                        this.groupId = groupId;
                    }

                }

            }

        }

    }

}
