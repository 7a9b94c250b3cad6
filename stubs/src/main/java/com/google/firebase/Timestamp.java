// Stand-in for com.google.firebase.Timestamp (Cloud Firestore's timestamp), not served: seconds and nanoseconds since
// the epoch, as the Firestore stand-in hands them out for timestamp fields.
package com.google.firebase;

import java.util.Date;

public final class Timestamp implements Comparable<Timestamp> {
    private final long seconds;
    private final int nanoseconds;

    public Timestamp(long seconds, int nanoseconds) {
        this.seconds = seconds;
        this.nanoseconds = nanoseconds;
    }

    public Timestamp(Date date) {
        long millis = date.getTime();
        long seconds = Math.floorDiv(millis, 1000L);
        this.seconds = seconds;
        this.nanoseconds = (int) (millis - seconds * 1000L) * 1000000;
    }

    public Date toDate() {
        return new Date(seconds * 1000L + nanoseconds / 1000000);
    }

    @Override
    public int compareTo(Timestamp other) {
        if (seconds != other.seconds) {
            return Long.compare(seconds, other.seconds);
        }
        return Integer.compare(nanoseconds, other.nanoseconds);
    }
}
