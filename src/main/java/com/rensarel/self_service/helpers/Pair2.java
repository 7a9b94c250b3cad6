/*
 * Parcelable pair of a Serializable and a Parcelable value, so both can be passed wherever a
 * Parcelable is accepted. writeToParcel writes first and then second. The Parcel constructor,
 * reached through CREATOR, reads them back in that same order, and the two must stay in step.
 */
package com.rensarel.self_service.helpers;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.MoreObjects;

import java.io.Serializable;

public class Pair2<O1 extends Serializable, O2 extends Parcelable> implements Parcelable {
    public final Serializable first;
    public final O2 second;

    public Pair2(O1 first, O2 second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("first", first)
                .add("second", second)
                .toString();
    }

    @Override
    public int describeContents() {
        // 0 declares that no special objects such as file descriptors are contained.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(first);
        dest.writeParcelable(second, flags);
    }

    public Pair2(Parcel in) {
        this.first = in.readSerializable();
        // The class of second must be resolvable through the app's class loader.
        this.second = in.readParcelable(Pair2.class.getClassLoader());
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public Pair2 createFromParcel(Parcel source) {
            return new Pair2(source);
        }

        @Override
        public Pair2[] newArray(int size) {
            return new Pair2[size];
        }
    };
}
