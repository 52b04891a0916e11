/*
 * Carries a video's embargo and expiration date strings, moves them through a Parcel in field
 * order, and compares them by value. splitEmbargo breaks an embargo value at its first T into a
 * date part and a time part.
 */
package com.solrotix.fantasy.network.response.media;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.Nullable;
import android.text.TextUtils;

public class MediaTimeRestrictions implements Parcelable {

    public String embargoDate;

    public String expirationDate;

    @Nullable
    public String[] getEmbargoDateTime() {
        return splitEmbargo(embargoDate);
    }

    /**
     * Returns null for null or empty input and for input with no T; otherwise it returns two
     * elements. Limit 2 keeps later T characters in the second part: "aTb" gives ["a","b"],
     * "aTbTc" gives ["a","bTc"], "xT" gives ["x",""], and "abc" gives null.
     */
    @Nullable
    public static String[] splitEmbargo(String embargo) {
        if (!TextUtils.isEmpty(embargo)) {
            String[] dateTimeSplit = embargo.split("T", 2);

            if (dateTimeSplit.length > 1) {
                return dateTimeSplit;
            }
        }

        return null;
    }

    public MediaTimeRestrictions() {

    }

    /**
     * Reads in the same order writeToParcel writes; changing only one side would swap the two
     * dates.
     */
    protected MediaTimeRestrictions(Parcel in) {
        embargoDate = in.readString();
        expirationDate = in.readString();
    }

    public static final Parcelable.Creator<MediaTimeRestrictions> CREATOR = new Parcelable.Creator<MediaTimeRestrictions>() {
        @Override
        public MediaTimeRestrictions createFromParcel(Parcel source) {
            return new MediaTimeRestrictions(source);
        }

        @Override
        public MediaTimeRestrictions[] newArray(int size) {
            return new MediaTimeRestrictions[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(embargoDate);
        dest.writeString(expirationDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MediaTimeRestrictions that = (MediaTimeRestrictions) o;

        if (embargoDate != null ? !embargoDate.equals(that.embargoDate) : that.embargoDate != null)
            return false;
        return expirationDate != null ? expirationDate.equals(that.expirationDate) : that.expirationDate == null;

    }

    @Override
    public int hashCode() {
        int result = embargoDate != null ? embargoDate.hashCode() : 0;
        result = 31 * result + (expirationDate != null ? expirationDate.hashCode() : 0);
        return result;
    }
}
