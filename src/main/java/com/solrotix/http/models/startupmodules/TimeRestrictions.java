/*
 * Parcelable pair of start and end time strings, both empty by default; the strings are stored as
 * given, with no parsing or checking here.
 */
package com.solrotix.http.models.startupmodules;

import android.os.Parcel;
import android.os.Parcelable;

public class TimeRestrictions implements Parcelable {

    public String startTime;
    public String endTime;

    {
        this.startTime = "";
        this.endTime = "";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * startTime is written before endTime, and the Parcel constructor must read them in that order
     * or the two values swap.
     */
    public void writeToParcel(Parcel out, int flags){
        out.writeValue(startTime);
        out.writeValue(endTime);
    }

    public static final Creator<TimeRestrictions> CREATOR = new Creator<TimeRestrictions>() {
        public TimeRestrictions createFromParcel(Parcel in) {
            return new TimeRestrictions(in);
        }

        public TimeRestrictions[] newArray(int size) {
            return (new TimeRestrictions[size]);
        }

    };

    public TimeRestrictions(Parcel in) {
        this.startTime = ((String) in.readValue((String.class.getClassLoader())));
        this.endTime = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * Both times stay empty.
     */
    public TimeRestrictions() {
    }


}
