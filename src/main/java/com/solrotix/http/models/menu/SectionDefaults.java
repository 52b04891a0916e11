/*
 * Stores the default title and subtitle text for menu sections and copies both through a Parcel,
 * sectionTitle first, then sectionSubtitle.
 */
package com.solrotix.http.models.menu;

import android.os.Parcel;
import android.os.Parcelable;

public class SectionDefaults implements Parcelable {

    public String sectionTitle = "";
    public String sectionSubtitle = "";

    public SectionDefaults(Parcel in) {
        // The two reads mirror the order in writeToParcel; swapping the order on only one side
        // would swap title and subtitle after a round trip.
        sectionTitle = (String) in.readValue(String.class.getClassLoader());
        sectionSubtitle = (String) in.readValue(String.class.getClassLoader());
    }

    public SectionDefaults() {

    }

    /**
     * Zero means the parceled data holds no file descriptors.
     */
    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(sectionTitle);
        dest.writeValue(sectionSubtitle);
    }

    @SuppressWarnings("unused")
    public static final Creator<SectionDefaults> CREATOR = new Creator<SectionDefaults>() {
        @Override public SectionDefaults createFromParcel(Parcel in) {
            return new SectionDefaults(in);
        }

        @Override public SectionDefaults[] newArray(int size) {
            return new SectionDefaults[size];
        }
    };

}
