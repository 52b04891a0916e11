/*
 * Carries a single reference string through a Parcel. The string goes through writeValue and
 * readValue, which write a type tag before the value, so a null reference round-trips as null and
 * a string comes back as a String.
 */
package com.solrotix.http.models.recommendations;

import android.os.Parcel;
import android.os.Parcelable;

public class CoreRef implements Parcelable
{
    public String reference = "";

    public CoreRef() {
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.reference);
    }

    public int describeContents() {
        return 0;
    }

    protected CoreRef(Parcel in) {
        // The cast matches writeToParcel, which only ever writes a String or null in this
        // position.
        this.reference = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Parcelable.Creator<CoreRef> CREATOR = new Parcelable.Creator<CoreRef>() {
        @Override
        public CoreRef createFromParcel(Parcel source) {
            return new CoreRef(source);
        }

        @Override
        public CoreRef[] newArray(int size) {
            return new CoreRef[size];
        }
    };
}
