/*
 * Models a service status document with two parts. platformsVersions is read from the JSON key
 * forcedUpdate and holds per-platform version ranges. maintenance holds a two-language message
 * with start and end Instants. Each nested type is an immutable holder whose equals, hashCode and
 * toString come from Guava's Objects and MoreObjects over all of its fields. Nothing here
 * interprets the values: version strings stay text, and maintenance times are not checked against
 * each other or against the clock.
 */
package com.rensarel.self_service.ws.billing;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;
import com.google.gson.annotations.SerializedName;

import org.threeten.bp.Instant;

public class ServiceStatus {

    @SerializedName("forcedUpdate")
    public final PlatformVersions platformsVersions;
    public final Maintenance maintenance;

    public ServiceStatus(
            PlatformVersions platformsVersions,
            Maintenance maintenance
    ) {
        this.platformsVersions = platformsVersions;
        this.maintenance = maintenance;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        // instanceof, unlike the getClass check in the other billing classes, lets a subclass
        // instance compare equal to a ServiceStatus. It also returns false for null without a
        // separate check.
        if (!(o instanceof ServiceStatus)) return false;
        final ServiceStatus that = (ServiceStatus) o;
        return Objects.equal(platformsVersions, that.platformsVersions) &&
               Objects.equal(maintenance, that.maintenance);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(platformsVersions, maintenance);
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("platformsVersions", platformsVersions)
                .add("maintenance", maintenance)
                .toString();
    }

    public static class Maintenance {

        @SerializedName("message")
        public final LocalizedText localizedMessage;
        /**
         * The JSON keys message, start and end fill localizedMessage, startDate and endDate.
         * Either date may be null, and equals treats two null dates as equal. Nothing requires
         * startDate to come before endDate.
         */
        @SerializedName("start")
        public final Instant startDate;
        @SerializedName("end")
        public final Instant endDate;

        public Maintenance(
                final LocalizedText localizedMessage,
                final Instant startDate,
                final Instant endDate
        ) {
            this.localizedMessage = localizedMessage;
            this.startDate = startDate;
            this.endDate = endDate;
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) return true;
            // A subclass instance can compare equal here too, since this check also uses
            // instanceof.
            if (!(o instanceof Maintenance)) return false;
            final Maintenance that = (Maintenance) o;
            return Objects.equal(localizedMessage, that.localizedMessage) &&
                   Objects.equal(startDate, that.startDate) &&
                   Objects.equal(endDate, that.endDate);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(localizedMessage, startDate, endDate);
        }

        @Override
        public String toString() {
            return MoreObjects.toStringHelper(this)
                    .add("localizedMessage", localizedMessage)
                    .add("startDate", startDate)
                    .add("endDate", endDate)
                    .toString();
        }

        public static class LocalizedText {

            /**
             * Either language string may be null. Nothing here falls back from one to the other,
             * so a caller choosing da or en must handle a missing text itself.
             */
            public final String da;
            public final String en;
            
            public LocalizedText(
                    final String da,
                    final String en
            ) {
                this.da = da;
                this.en = en;
            }

            @Override
            public boolean equals(final Object o) {
                if (this == o) return true;
                if (!(o instanceof LocalizedText)) return false;
                final LocalizedText that = (LocalizedText) o;
                return Objects.equal(da, that.da) &&
                       Objects.equal(en, that.en);
            }

            @Override
            public int hashCode() {
                return Objects.hashCode(da, en);
            }

            @Override
            public String toString() {
                return MoreObjects.toStringHelper(this)
                        .add("da", da)
                        .add("en", en)
                        .toString();
            }

        }

    }

    public static class VersionRange {

        /**
         * Both versions are plain strings compared as text by equals, so "1.10" and "1.10.0" are
         * different values. No ordering between versions is defined here, and nothing checks that
         * minimum is not above recommended.
         */
        public final String minimum;
        public final String recommended;

        public VersionRange(
                final String minimum,
                final String recommended
        ) {
            this.minimum = minimum;
            this.recommended = recommended;
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) return true;
            if (!(o instanceof VersionRange)) return false;
            final VersionRange that = (VersionRange) o;
            return Objects.equal(minimum, that.minimum) &&
                   Objects.equal(recommended, that.recommended);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(minimum, recommended);
        }

        @Override
        public String toString() {
            return MoreObjects.toStringHelper(this)
                    .add("minimum", minimum)
                    .add("recommended", recommended)
                    .toString();
        }

    }

    /**
     * Holds the version ranges per platform. With Gson's default naming, the object under
     * forcedUpdate supplies them through its android key.
     */
    public static class PlatformVersions {

        /**
         * Only android has a field, so Gson skips any other platform key in the JSON without
         * error.
         */
        public final VersionRange android;

        public PlatformVersions(
                final VersionRange android
        ) {
            this.android = android;
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) return true;
            if (!(o instanceof PlatformVersions)) return false;
            final PlatformVersions that = (PlatformVersions) o;
            return Objects.equal(android, that.android);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(android);
        }

        @Override
        public String toString() {
            return MoreObjects.toStringHelper(this)
                    .add("android", android)
                    .toString();
        }

    }

}
