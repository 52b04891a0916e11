/*
 * Parcelable tracking record with the four fields of Tracking plus a subCategory string. All
 * fields default to empty and are written to and read from a Parcel in declaration order.
 */
package com.solrotix.http.models.startupmodules;

import android.os.Parcel;
import android.os.Parcelable;

public class Tracking_ implements Parcelable {

    public String pageName;
    public String section;
    public String category;
    public String eventName;
    public String subCategory;

    {
        this.pageName = "";
        this.section = "";
        this.category = "";
        this.eventName = "";
        this.subCategory = "";

    }

    public int describeContents() {
        return 0;
    }

    /**
     * These five writes pair one-to-one with the five reads in the Parcel constructor, and
     * subCategory comes last in both.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(pageName);
        out.writeValue(section);
        out.writeValue(category);
        out.writeValue(eventName);
        out.writeValue(subCategory);
    }

    public static final Creator<Tracking_> CREATOR = new Creator<Tracking_>() {
        public Tracking_ createFromParcel(Parcel in) {
            return new Tracking_(in);
        }

        public Tracking_[] newArray(int size) {
            return (new Tracking_[size]);
        }
    };

    /**
     * Each readValue returns the next tagged value, which is then cast to String; a field written
     * as null comes back as null.
     */
    public Tracking_(Parcel in) {
        this.pageName = ((String) in.readValue((String.class.getClassLoader())));
        this.section = ((String) in.readValue((String.class.getClassLoader())));
        this.category = ((String) in.readValue((String.class.getClassLoader())));
        this.eventName = ((String) in.readValue((String.class.getClassLoader())));
        this.subCategory = ((String) in.readValue((String.class.getClassLoader())));
    }

    public Tracking_() {
    }

}
