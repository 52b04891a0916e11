/*
 * Wraps a single Mobile_ object for passing through a Parcel. The no-argument constructor creates
 * a fresh Mobile_, and the Parcel constructor restores the one that writeToParcel wrote.
 */
package com.solrotix.http.models.startupmodules;

import android.os.Parcel;
import android.os.Parcelable;

public class Links_ implements Parcelable {
    public Mobile_ mobile;

    public Links_() {
        mobile = new Mobile_();
    }

    public Links_(Parcel in) {
        // writeValue stored the nested object's class name, so Mobile_ must be resolvable through
        // this loader. A null that was written comes back as null.
        this.mobile = (Mobile_) in.readValue(Mobile_.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.mobile);
    }

    public static final Parcelable.Creator<Links_> CREATOR = new Parcelable.Creator<Links_>() {
        @Override
        public Links_ createFromParcel(Parcel source) {
            return new Links_(source);
        }

        @Override
        public Links_[] newArray(int size) {
            return new Links_[size];
        }
    };
}
