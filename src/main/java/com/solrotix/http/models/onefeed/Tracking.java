/*
 * Keeps the id, type, name and URL of one tracking entry as strings and passes them through a
 * Parcel, each written with writeValue and read back with readValue in the same order.
 */
package com.solrotix.http.models.onefeed;

import android.os.Parcel;
import android.os.Parcelable;

public class Tracking implements Parcelable {

    public String trackingId = "";
    public String trackingType = "";
    public String trackingName = "";
    public String trackingUrl = "";

    public Tracking(Parcel in) {
        // Each read must line up with its matching write; an extra or missing field shifts every
        // later value into the wrong field.
        trackingId = (String) in.readValue(String.class.getClassLoader());
        trackingType = (String) in.readValue(String.class.getClassLoader());
        trackingName = (String) in.readValue(String.class.getClassLoader());
        trackingUrl = (String) in.readValue(String.class.getClassLoader());
    }

    public Tracking() {
        // Default Constructor
    }

    /**
     * No file descriptors are stored, so this is zero.
     */
    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(trackingId);
        dest.writeValue(trackingType);
        dest.writeValue(trackingName);
        dest.writeValue(trackingUrl);
    }

    @SuppressWarnings("unused")
    public static final Creator<Tracking> CREATOR = new Creator<Tracking>() {
        @Override public Tracking createFromParcel(Parcel in) {
            return new Tracking(in);
        }

        @Override public Tracking[] newArray(int size) {
            return new Tracking[size];
        }
    };

}
