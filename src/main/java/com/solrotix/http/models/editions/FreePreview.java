/*
 * Holds two integer limits and parcels them as two boxed Integer values, written and read in the
 * same order with maxItems first.
 */
package com.solrotix.http.models.editions;

import android.os.Parcel;
import android.os.Parcelable;

public class FreePreview implements Parcelable {

    public int maxItems;
    public int maxDays;

    public static final Parcelable.Creator<FreePreview> CREATOR = new Parcelable.Creator<FreePreview>() {
        @SuppressWarnings({"unchecked"})
        public FreePreview createFromParcel(Parcel in) {
            FreePreview instance = new FreePreview();
            // Each value comes back as an Integer and is unboxed; because the fields are
            // primitives, writeValue never receives null for them.
            instance.maxItems = (Integer) in.readValue((Integer.class.getClassLoader()));
            instance.maxDays = (Integer) in.readValue((Integer.class.getClassLoader()));
            return instance;
        }

        public FreePreview[] newArray(int size) {
            return new FreePreview[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(maxItems);
        dest.writeValue(maxDays);
    }

}
