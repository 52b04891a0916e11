/*
 * Describes an action as three strings (type, URL and label) that can be passed through a Parcel.
 * Link_ holds one of these. Its no-argument constructor creates a fresh one, and its Parcel
 * constructor reads one back through this class's CREATOR.
 */
package com.solrotix.http.models.startupmodules;

import android.os.Parcel;
import android.os.Parcelable;

public class Action_ implements Parcelable {
    public String actionType;
    public String actionUrl;
    public String actionLabel;

    /**
     * Uses empty strings rather than null so that a default instance has no null fields.
     */
    public Action_() {
        actionType = "";
        actionUrl = "";
        actionLabel = "";
    }

    /**
     * Reads the strings in the order writeToParcel writes them: type, URL, label. A null written
     * on the other side comes back as null, not as an empty string.
     */
    public Action_(Parcel in) {
        this.actionType = (String) in.readValue(String.class.getClassLoader());
        this.actionUrl = (String) in.readValue(String.class.getClassLoader());
        this.actionLabel = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.actionType);
        dest.writeValue(this.actionUrl);
        dest.writeValue(this.actionLabel);
    }

    public static final Parcelable.Creator<Action_> CREATOR = new Parcelable.Creator<Action_>() {
        @Override
        public Action_ createFromParcel(Parcel source) {
            return new Action_(source);
        }

        @Override
        public Action_[] newArray(int size) {
            return new Action_[size];
        }
    };
}
