/*
 * Models a paged subscriber list reply: the paging and status fields inherited from BaseResponse,
 * a list of Subscribers and a cancelled count. Each Subscriber owns Subscriptions, and each
 * Subscription holds an Offer with its OfferPrices, a list of SubscriptionAttributes, a
 * CommitmentInfo, and enum values matched to JSON through their SerializedName names. Beyond
 * equals, hashCode and toString, the logic sits in four derived readers: getRouterIpAddress
 * searches the attributes, getSimpleStatus maps state and osStatus to a SimpleStatus, isMainType
 * checks the offer type, and priceDKK parses a price string. All fields are final and set once in
 * constructors.
 */
package com.rensarel.self_service.ws.billing;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;
import com.google.common.base.Optional;
import com.google.common.collect.FluentIterable;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.threeten.bp.Instant;

public class SubscriberListResponse extends BaseResponse
{
    public final List<Subscriber> subscribers;
    /**
     * A boxed Integer, so it can hold null as well as a count; equals compares it with
     * Objects.equal, which treats two nulls as equal.
     */
    public final Integer cancellednum;

    public SubscriberListResponse(List<Subscriber> subscribers, Integer cancellednum, String id, String responseCode, String responseDescription, int page, int totalCount)
    {
        super(id, responseCode, responseDescription, page, totalCount);
        this.subscribers = subscribers;
        this.cancellednum = cancellednum;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SubscriberListResponse that = (SubscriberListResponse) o;
        // Only subscribers and cancellednum take part; the inherited id, page, totalCount and
        // response fields are not compared, so two replies differing only in those count as equal.
        return Objects.equal(this.subscribers, that.subscribers) &&
                Objects.equal(this.cancellednum, that.cancellednum);
    }

    @Override
    public int hashCode()
    {
        // Hashes the same two fields as equals, so inherited fields never affect the hash.
        return Objects.hashCode(subscribers, cancellednum);
    }

    @Override
    public String toString()
    {
        // Prints only the subscriber list, leaving out cancellednum and the inherited fields.
        return MoreObjects.toStringHelper(this)
                .add("subscribers", subscribers)
                .toString();
    }

    /**
     * One subscriber with its id, its relation and the subscriptions it holds; equality covers all
     * three fields.
     */
    public static class Subscriber
    {
        public final Subscription.SubscriberRelation relation; // TODO: really needed?
        public final String subscriberId;
        public final List<Subscription> subscriptions;

        public Subscriber(
                Subscription.SubscriberRelation relation,
                String subscriberId,
                List<Subscription> subscriptions)
        {
            this.relation = relation;
            this.subscriberId = subscriberId;
            this.subscriptions = subscriptions;
        }

        @Override
        public boolean equals(Object o)
        {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Subscriber that = (Subscriber) o;
            return Objects.equal(this.relation, that.relation) &&
                    Objects.equal(this.subscriberId, that.subscriberId) &&
                    Objects.equal(this.subscriptions, that.subscriptions);
        }

        @Override
        public int hashCode()
        {
            // Hashes the same three fields that equals compares, so equal subscribers always get
            // equal hashes.
            return Objects.hashCode(relation, subscriberId, subscriptions);
        }

        @Override
        public String toString()
        {
            return MoreObjects.toStringHelper(this)
                    .add("subscriberId", subscriberId)
                    .add("relation", relation)
                    .add("subscriptions", subscriptions)
                    .toString();
        }

        /**
         * One subscription as sent by the service. The raw numeric state and osStatus are kept as
         * read and turned into a SimpleStatus on demand; the offer, attributes and commitment info
         * are nested objects, and several fields are plain strings exactly as received.
         */
        public static class Subscription
        {
            public final String identifier;
            public final String accountId;
            /**
             * Read from the JSON key main and kept as a String, not a boolean; isMainType below
             * does not use it and decides from the offer type instead.
             */
            @SerializedName("main")
            public final String isMain;
            /**
             * Mapped through the SerializedName values on SubscriptionStatus, e.g. "OnGoing"
             * becomes ONGOING.
             */
            @SerializedName("status")
            public final SubscriptionStatus status;
            public final Offer offer;
            @SerializedName("attributeList")
            public final List<SubscriptionAttribute> attributes;
            public final CommitmentInfo commitmentInfo;
            @SerializedName("groups")
            public final List<Object> groups;
            public final String imageUrl;
            /**
             * Raw integer codes kept as received; getSimpleStatus combines osStatus with state.
             */
            public final int osStatus;
            public final int state;
            /**
             * Uses the same SubscriberRelation enum as Subscriber.relation.
             */
            public final SubscriberRelation rights;
            public final String subscriberId;
            public final String subscriptionType;
            public final String userId;
            public final String userName;
            public final String sim;
            public final String puk;
            public final String pin;

            public Subscription(
                    String identifier,
                    String accountId,
                    String isMain,
                    SubscriptionStatus status,
                    Offer offer,
                    List<SubscriptionAttribute> attributes,
                    Instant commitEndDate,
                    CommitmentInfo commitmentInfo,
                    List<Object> groups,
                    String imageUrl,
                    int osStatus,
                    int state,
                    SubscriberRelation rights,
                    String subscriberId,
                    String subscriptionType,
                    String userId,
                    String userName,
                    String sim,
                    String puk,
                    String pin
            )
            {
                this.identifier = identifier;
                this.accountId = accountId;
                this.isMain = isMain;
                this.status = status;
                this.offer = offer;
                this.attributes = attributes;
                this.commitmentInfo = commitmentInfo;
                this.groups = groups;
                this.imageUrl = imageUrl;
                this.osStatus = osStatus;
                this.state = state;
                this.rights = rights;
                this.subscriberId = subscriberId;
                this.subscriptionType = subscriptionType;
                this.userId = userId;
                this.userName = userName;
                this.sim = sim;
                this.puk = puk;
                this.pin = pin;
            }

            @Override
            public boolean equals(Object o)
            {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;

                Subscription that = (Subscription) o;
                // All nineteen stored fields are compared: enums and ints with ==, the rest with
                // the null-safe Objects.equal. hashCode lists the same nineteen fields, and both
                // must change together when a field is added.
                return Objects.equal(this.identifier, that.identifier) &&
                        Objects.equal(this.accountId, that.accountId) &&
                        Objects.equal(this.isMain, that.isMain) &&
                        this.status == that.status &&
                        Objects.equal(this.offer, that.offer) &&
                        Objects.equal(this.attributes, that.attributes) &&
                        Objects.equal(this.commitmentInfo, that.commitmentInfo) &&
                        Objects.equal(this.groups, that.groups) &&
                        Objects.equal(this.imageUrl, that.imageUrl) &&
                        this.osStatus == that.osStatus &&
                        this.state == that.state &&
                        this.rights == that.rights &&
                        Objects.equal(this.subscriberId, that.subscriberId) &&
                        Objects.equal(this.subscriptionType, that.subscriptionType) &&
                        Objects.equal(this.userId, that.userId) &&
                        Objects.equal(this.userName, that.userName) &&
                        Objects.equal(this.sim, that.sim) &&
                        Objects.equal(this.puk, that.puk) &&
                        Objects.equal(this.pin, that.pin);
            }

            /**
             * Finds the first attribute whose id equals the fixed id string and returns its value
             * as a Guava Optional; with no matching attribute the result is absent. attributes
             * must be non-null, since FluentIterable.from reads it directly.
             */
            public Optional<String> getRouterIpAddress()
            {
                return FluentIterable.from(attributes)
                        .firstMatch(att -> Objects.equal(att.id, "262100000008")) // RouterIP
                        .transform(att -> att.value);
            }

            /**
             * Derives a coarse status from state and osStatus. Traces: state 1 with osStatus 1
             * gives SUSPENDED, state 1 with osStatus 0 gives ACTIVE, state 8 gives SUSPENDED
             * whatever osStatus is, state 6 gives CLOSED, and state 0 or 9 falls through to
             * UNKNOWN.
             */
            public SimpleStatus getSimpleStatus()
            {
                // Must run before the switch, because state 1 is listed there as ACTIVE and would
                // otherwise win over the suspended pairing with osStatus 1.
                if ((state == 1 && osStatus == 1) || state == 8)
                {
                    return SimpleStatus.SUSPENDED;
                }

                switch (state)
                {
                case 2:
                case 3:
                case 5:
                case 6:
                case 7: return SimpleStatus.CLOSED;
                case 1:
                case 4: return SimpleStatus.ACTIVE;
                }

                // Reached for any state not listed in the switch, including 0 and negative values.
                return SimpleStatus.UNKNOWN;
            }

            @Override
            public int hashCode()
            {
                return Objects.hashCode(identifier, accountId, isMain, status, offer, attributes, commitmentInfo, groups, imageUrl, osStatus, state, rights, subscriberId, subscriptionType, userId, userName, sim, puk, pin);
            }

            /**
             * True only for GSM_MAIN, MBB_MAIN and DSL_MAIN; GSM_VAS, GSM_TER, DSL_CPE, DSL_VOIP
             * and a null type give false. Reads offer.type directly, so offer must be set.
             */
            public boolean isMainType()
            {
                return offer.type == Offer.OfferType.GSM_MAIN ||
                        offer.type == Offer.OfferType.MBB_MAIN ||
                        offer.type == Offer.OfferType.DSL_MAIN;
            }

            @Override
            public String toString()
            {
                return MoreObjects.toStringHelper(this)
                        .add("identifier", identifier)
                        .add("accountId", accountId)
                        .add("isMain", isMain)
                        .add("status", status)
                        .add("offer", offer)
                        .add("attributes", attributes)
                        .add("commitmentInfo", commitmentInfo)
                        .add("groups", groups)
                        .add("imageUrl", imageUrl)
                        .add("osStatus", osStatus)
                        .add("state", state)
                        .add("rights", rights)
                        .add("subscriberId", subscriberId)
                        .add("subscriptionType", subscriptionType)
                        .add("userId", userId)
                        .add("userName", userName)
                        .add("sim", sim)
                        .add("puk", puk)
                        .add("pin", pin)
                        .toString();
            }

            /**
             * The product behind a subscription: ids, type and names, two pairs of effective and
             * expiry instants, and a list of prices.
             */
            public static class Offer
            {
                @SerializedName("offerId")
                public final String id; // offerId
                @SerializedName("offerInsId")
                public final String insId; // offerInsId
                @SerializedName("offerType")
                public final OfferType type; // offerType
                @SerializedName("offerName")
                public final String name; // offerName
                public final String shortName;
                public final String longName;
                public final String effectiveType;
                public final Instant effectiveDate;
                public final Instant expireDate;
                public final Instant offerEffectiveDate;
                public final Instant offerExpireDate;
                public final String oseOfferId;
                /**
                 * Compared as a list in order; priceDKK on each entry gives its numeric amount.
                 */
                public final List<OfferPrice> priceInfo;

                public Offer(String id, String insId, OfferType type, String name, String shortName, String longName, String effectiveType, Instant effectiveDate, Instant expireDate, Instant offerEffectiveDate, Instant offerExpireDate, String oseOfferId, List<OfferPrice> priceInfo)
                {
                    this.id = id;
                    this.insId = insId;
                    this.type = type;
                    this.name = name;
                    this.shortName = shortName;
                    this.longName = longName;
                    this.effectiveType = effectiveType;
                    this.effectiveDate = effectiveDate;
                    this.expireDate = expireDate;
                    this.offerEffectiveDate = offerEffectiveDate;
                    this.offerExpireDate = offerExpireDate;
                    this.oseOfferId = oseOfferId;
                    this.priceInfo = priceInfo;
                }

                @Override
                public boolean equals(Object o)
                {
                    if (this == o) return true;
                    if (o == null || getClass() != o.getClass()) return false;
                    Offer offer = (Offer) o;
                    // Compares all thirteen fields, the enum type with == and the rest through
                    // Objects.equal; the price list is compared in order.
                    return Objects.equal(this.id, offer.id) &&
                            Objects.equal(this.insId, offer.insId) &&
                            this.type == offer.type &&
                            Objects.equal(this.name, offer.name) &&
                            Objects.equal(this.shortName, offer.shortName) &&
                            Objects.equal(this.longName, offer.longName) &&
                            Objects.equal(this.effectiveType, offer.effectiveType) &&
                            Objects.equal(this.effectiveDate, offer.effectiveDate) &&
                            Objects.equal(this.expireDate, offer.expireDate) &&
                            Objects.equal(this.offerEffectiveDate, offer.offerEffectiveDate) &&
                            Objects.equal(this.offerExpireDate, offer.offerExpireDate) &&
                            Objects.equal(this.oseOfferId, offer.oseOfferId) &&
                            Objects.equal(this.priceInfo, offer.priceInfo);
                }

                @Override
                public int hashCode()
                {
                    return Objects.hashCode(id, insId, type, name, shortName, longName, effectiveType, effectiveDate, expireDate, offerEffectiveDate, offerExpireDate, oseOfferId, priceInfo);
                }

                @Override
                public String toString()
                {
                    return MoreObjects.toStringHelper(this)
                            .add("id", id)
                            .add("type", type)
                            .add("name", name)
                            .add("shortName", shortName)
                            .add("longName", longName)
                            .add("insId", insId)
                            .add("effectiveType", effectiveType)
                            .add("effectiveDate", effectiveDate)
                            .add("expireDate", expireDate)
                            .add("offerEffectiveDate", offerEffectiveDate)
                            .add("offerExpireDate", offerExpireDate)
                            .add("oseOfferId", oseOfferId)
                            .add("priceInfo", priceInfo)
                            .toString();
                }

                /**
                 * A single price entry; the amount arrives as a string under the key price and
                 * becomes a number only through priceDKK.
                 */
                public static class OfferPrice
                {
                    @SerializedName("price")
                    public final String value;
                    @SerializedName("priceName")
                    public final String name;
                    @SerializedName("priceType")
                    public final String type;

                    public OfferPrice(String value, String name, String type)
                    {
                        this.value = value;
                        this.name = name;
                        this.type = type;
                    }

                    @Override
                    public boolean equals(Object o)
                    {
                        if (this == o) return true;
                        if (o == null || getClass() != o.getClass()) return false;
                        OfferPrice that = (OfferPrice) o;
                        return Objects.equal(this.value, that.value) &&
                                Objects.equal(this.name, that.name) &&
                                Objects.equal(this.type, that.type);
                    }

                    @Override
                    public int hashCode()
                    {
                        return Objects.hashCode(value, name, type);
                    }

                    /**
                     * Parses value and divides by 100, e.g. "12345" gives 123.45 and "250" gives
                     * 2.5, with no sign change, unlike getBalanceInDKK. A non-numeric string such
                     * as "abc" makes Double.parseDouble throw NumberFormatException, which is an
                     * IllegalArgumentException, so the result is 0.
                     */
                    public double priceDKK()
                    {
                        try
                        {
                            double price = Double.parseDouble(value);
                            return price / 100;
                        }
                        catch (IllegalArgumentException e)
                        {
                            return 0;
                        }
                    }

                    @Override
                    public String toString()
                    {
                        return MoreObjects.toStringHelper(this)
                                .add("name", name)
                                .add("value", value)
                                .add("type", type)
                                .toString();
                    }
                }

                /**
                 * isMainType treats GSM_MAIN, MBB_MAIN and DSL_MAIN as main and the other four
                 * constants as non-main; TextItem in LocalizedTexts uses this enum as well.
                 */
                public enum OfferType
                {
                    GSM_MAIN,
                    GSM_VAS,
                    GSM_TER,
                    DSL_MAIN,
                    DSL_CPE,
                    DSL_VOIP,
                    MBB_MAIN,
                }
            }

            /**
             * Wraps an optional commitment end instant and has two constructors, the no-argument
             * one leaving commitEndDate null.
             */
            public static class CommitmentInfo
            {
                public final Instant commitEndDate;

                public CommitmentInfo()
                {
                    // A final field must be assigned in every constructor, so the no-argument form
                    // sets it to null explicitly.
                    commitEndDate = null;
                }

                @Override
                public boolean equals(Object o)
                {
                    if (this == o) return true;
                    // Uses instanceof instead of getClass, so null gives false and subclass
                    // instances can compare equal, unlike the other equals methods here.
                    if (!(o instanceof CommitmentInfo)) return false;
                    CommitmentInfo that = (CommitmentInfo) o;
                    return Objects.equal(this.commitEndDate, that.commitEndDate);
                }

                @Override
                public int hashCode()
                {
                    return Objects.hashCode(commitEndDate);
                }

                @Override
                public String toString()
                {
                    return MoreObjects.toStringHelper(this)
                            .add("commitEndDate", commitEndDate)
                            .toString();
                }

                public CommitmentInfo(Instant commitEndDate)
                {
                    this.commitEndDate = commitEndDate;
                }
            }

            /**
             * A named attribute of a subscription with a raw value and a display value;
             * getRouterIpAddress searches these by id.
             */
            public static class SubscriptionAttribute
            {
                @SerializedName("attributeId")
                public final String id;
                @SerializedName("attributeName")
                public final String name;
                @SerializedName("attributeValue")
                public final String value;
                @SerializedName("attributeType")
                public final String type;
                @SerializedName("attributeDisplayValue")
                public final String displayValue;

                public SubscriptionAttribute(String id, String name, String value, String type, String displayValue)
                {
                    this.id = id;
                    this.name = name;
                    this.value = value;
                    this.type = type;
                    this.displayValue = displayValue;
                }

                @Override
                public boolean equals(Object o)
                {
                    if (this == o) return true;
                    if (o == null || getClass() != o.getClass()) return false;
                    SubscriptionAttribute that = (SubscriptionAttribute) o;
                    return Objects.equal(this.id, that.id) &&
                            Objects.equal(this.name, that.name) &&
                            Objects.equal(this.value, that.value) &&
                            Objects.equal(this.type, that.type) &&
                            Objects.equal(this.displayValue, that.displayValue);
                }

                @Override
                public int hashCode()
                {
                    return Objects.hashCode(id, name, value, type, displayValue);
                }

                @Override
                public String toString()
                {
                    return MoreObjects.toStringHelper(this)
                            .add("id", id)
                            .add("name", name)
                            .add("value", value)
                            .add("type", type)
                            .add("displayValue", displayValue)
                            .toString();
                }
            }

            /**
             * Each constant has a canonical wire name plus a lowercase alternate accepted when
             * reading, e.g. both "Payer B2C" and "payer b2c" become PAYER_B2C; other casings such
             * as "OWNER" are not listed.
             */
            public enum SubscriberRelation
            {
                @SerializedName(value = "Owner", alternate = {"owner"}) OWNER,
                @SerializedName(value = "User", alternate = {"user"}) USER,
                @SerializedName(value = "Payer B2C", alternate = {"payer b2c"}) PAYER_B2C,
                @SerializedName(value = "Payer B2B", alternate = {"payer b2b"}) PAYER_B2B
            }

            /**
             * Coarse status produced by getSimpleStatus from the numeric state fields.
             */
            public enum SimpleStatus
            {
                ACTIVE,
                SUSPENDED,
                CLOSED,
                UNKNOWN
            }

            /**
             * Wire names are capitalised as written, e.g. "Active"; unlike SubscriberRelation, no
             * lowercase alternates are declared.
             */
            public enum SubscriptionStatus
            {
                @SerializedName("Active") ACTIVE,
                @SerializedName("Inactive") INACTIVE,
                @SerializedName("OnGoing") ONGOING
            }
        }
    }
}
