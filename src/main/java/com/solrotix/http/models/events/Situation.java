/*
 * Holds one active flag and parcels it as a single boxed Boolean, which the Parcel constructor
 * called by the CREATOR reads back.
 */
package com.solrotix.http.models.events;

import android.os.Parcel;
import android.os.Parcelable;

public class Situation implements Parcelable {

    public boolean active;

    public Situation() {

    }

    public Situation(Parcel in) {
        // The cast unboxes the Boolean; writeValue always receives an autoboxed non-null value for
        // this primitive field, so this read never yields null.
        active = (Boolean) in.readValue((Boolean.class.getClassLoader()));
    }

    public static final Creator<Situation> CREATOR = new Creator<Situation>() {
        @Override
        public Situation createFromParcel(Parcel in) {
            return new Situation(in);
        }

        @Override
        public Situation[] newArray(int size) {
            return new Situation[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(active);
    }
}
