/*
 * An ArrayList of PlaybackRange that can be passed in a Parcel; each element is written and read
 * through PlaybackRange's own parceling, so attached native objects are lost in transit.
 */
package com.fentatia.player.catchup;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collection;

public class PlaybackRangeList extends ArrayList<PlaybackRange> implements Parcelable {

    public PlaybackRangeList() {
        super();
    }

    public PlaybackRangeList(int initialCapacity) {
        super(initialCapacity);
    }

    public PlaybackRangeList(Collection<? extends PlaybackRange> c) {
        super(c);
    }

    /**
     * Takes times as start/end pairs: (0, 1000, 5000, 6000) gives two ranges; with an odd count
     * the last value is dropped.
     */
    public PlaybackRangeList(long... times) {
        for (int i = 1; i < times.length; i+=2) {
            add(new PlaybackRange(times[i-1], times[i]));
        }
    }

    public PlaybackRangeList(Parcel in) {
        // Ranges come back with only their start and end times.
        addAll(in.createTypedArrayList(PlaybackRange.CREATOR));
    }

    public static final Parcelable.Creator<PlaybackRangeList> CREATOR = new Parcelable.Creator<PlaybackRangeList>() {
        @Override
        public PlaybackRangeList createFromParcel(Parcel in) {
            return new PlaybackRangeList(in);
        }

        @Override
        public PlaybackRangeList[] newArray(int size) {
            return new PlaybackRangeList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this);
    }
}
