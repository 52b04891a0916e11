/*
 * Parcelable with start and end time strings, the same shape as TimeRestrictions, used as the
 * restriction type nested in Video_.
 */
package com.solrotix.http.models.startupmodules;

import android.os.Parcel;
import android.os.Parcelable;

public class TimeRestrictions_ implements Parcelable {

    public String startTime;
    public String endTime;

    {
        // Both fields start empty, so a no-argument instance has non-null times.
        this.startTime = "";
        this.endTime = "";

    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(startTime);
        out.writeValue(endTime);
    }

    /**
     * Parcel calls createFromParcel to rebuild one instance and newArray to allocate arrays of
     * them.
     */
    public static final Creator<TimeRestrictions_> CREATOR = new Creator<TimeRestrictions_>() {
        public TimeRestrictions_ createFromParcel(Parcel in) {
            return new TimeRestrictions_(in);
        }

        public TimeRestrictions_[] newArray(int size) {
            return (new TimeRestrictions_[size]);
        }

    };

    /**
     * Reads startTime and then endTime, mirroring writeToParcel.
     */
    public TimeRestrictions_(Parcel in) {
            this.startTime = ((String) in.readValue((String.class.getClassLoader())));
            this.endTime = ((String) in.readValue((String.class.getClassLoader())));
    }

    public TimeRestrictions_() {
    }

}
