/*
 * Describes a badge as a label, a background colour string and an icon URL, all carried through a
 * Parcel. Homescreenvideo embeds one instance and restores it through this class's CREATOR.
 */
package com.solrotix.http.models.startupmodules;

import android.os.Parcel;
import android.os.Parcelable;

public class Badge implements Parcelable {
    public String label;
    public String backgroundColor;
    public String iconUrl;

    /**
     * Uses empty strings so that a default badge, like the one a new Homescreenvideo creates, has
     * no null fields.
     */
    public Badge() {
        label = "";
        backgroundColor = "";
        iconUrl = "";
    }

    /**
     * Reads label, background colour and icon URL in the same order writeToParcel writes them. A
     * null that was written is read back as null.
     */
    public Badge(Parcel in) {
        this.label = (String) in.readValue(String.class.getClassLoader());
        this.backgroundColor = (String) in.readValue(String.class.getClassLoader());
        this.iconUrl = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.label);
        dest.writeValue(this.backgroundColor);
        dest.writeValue(this.iconUrl);
    }

    public static final Parcelable.Creator<Badge> CREATOR = new Parcelable.Creator<Badge>() {
        @Override
        public Badge createFromParcel(Parcel source) {
            return new Badge(source);
        }

        @Override
        public Badge[] newArray(int size) {
            return new Badge[size];
        }
    };
}
