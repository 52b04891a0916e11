package com.solrotix.http.models.startupmodules;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds the same three strings as Action_ (type, URL, label) and parcels them the same way, but it
 * is a separate type used by Link__. Because writeValue records the concrete class name, an
 * Action__ written into a parcel is rebuilt as an Action__ by this CREATOR.
 */
public class Action__ implements Parcelable {
    public String actionType;
    public String actionUrl;
    public String actionLabel;

    /**
     * Uses empty strings so that a default instance has no null fields.
     */
    public Action__() {
        actionType = "";
        actionUrl = "";
        actionLabel = "";
    }

    /**
     * Field order must match writeToParcel exactly, since values are read by position. A string
     * that was null when written is read back as null.
     */
    public Action__(Parcel in) {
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

    public static final Parcelable.Creator<Action__> CREATOR = new Parcelable.Creator<Action__>() {
        @Override
        public Action__ createFromParcel(Parcel source) {
            return new Action__(source);
        }

        @Override
        public Action__[] newArray(int size) {
            return new Action__[size];
        }
    };
}
