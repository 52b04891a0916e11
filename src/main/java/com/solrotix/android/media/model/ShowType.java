/*
 * Lists show kinds, each carrying a display label that toString returns instead of the constant
 * name. Instances cross process boundaries as their ordinal in a Parcel. getShowTypeFromOrdinal
 * maps integers back to constants, with UNKNOWN as the fallback.
 */
package com.solrotix.android.media.model;

import android.os.Parcel;
import android.os.Parcelable;

public enum ShowType implements Parcelable {
    RADIO("Radio"),
    GAME("Game"),
    PODCAST("Podcast"),
    WATCH("Watch"),
    EVENT_AUDIO("eventAudio"),
    UNKNOWN("Unknown");

    private final String mName;

    private ShowType(String name) {
        mName = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the ordinal is written, so reordering or inserting constants changes what older
        // parcels decode to.
        dest.writeInt(this.ordinal());
    }

    @Override
    public String toString() {
        // Returns the label, so EVENT_AUDIO prints as eventAudio; name() and valueOf still use the
        // constant name.
        return mName;
    }

    /**
     * Derive the appropriate ShowType from an integer position.
     * Returns Unknown if the integer doesn't represent a valid ShowType value.
     */
    public static ShowType getShowTypeFromOrdinal(int position) {
        ShowType showType;
        // Example: 4 gives EVENT_AUDIO, while 5, negatives and anything larger fall through the
        // default to UNKNOWN.
        switch (position) {
            case 0:
                showType = RADIO;
                break;
            case 1:
                showType = GAME;
                break;
            case 2:
                showType = PODCAST;
                break;
            case 3:
                showType = WATCH;
                break;
            case 4:
                showType = EVENT_AUDIO;
                break;
            default:
                showType = UNKNOWN;
                break;
        }

        return showType;
    }

    public static final Creator<ShowType> CREATOR = new Creator<ShowType>() {
        @Override
        public ShowType createFromParcel(Parcel in) {
            // Reads back the ordinal written by writeToParcel and indexes values() with it, so
            // both sides need the same constant order.
            return ShowType.values()[in.readInt()];
        }

        @Override
        public ShowType[] newArray(int size) {
            return new ShowType[size];
        }
    };
}
