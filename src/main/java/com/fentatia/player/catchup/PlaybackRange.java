/*
 * Holds one playback window as a start and end time in milliseconds, plus an optional attached
 * object of type T. Two ranges are equal, and hash alike, when both times match, whatever object
 * they carry. Parceling writes only the two times, so a range rebuilt from a Parcel always has a
 * null nativeObj.
 */
package com.fentatia.player.catchup;

import android.os.Parcel;
import android.os.Parcelable;

public class PlaybackRange<T> implements Parcelable {

    /**
     * Not parceled and not part of equals or hashCode; null when the range is built through the
     * two-argument constructor.
     */
    public final T nativeObj;
    public final long startMs;
    public final long endMs;

    public PlaybackRange(long startMs, long endMs) {
        this(startMs, endMs, null);
    }

    public PlaybackRange(long startMs, long endMs, T nativeObj) {
        this.startMs = startMs;
        this.endMs = endMs;
        this.nativeObj = nativeObj;
    }

    public PlaybackRange(Parcel in) {
        // Reads in the same order writeToParcel writes: start, then end.
        startMs = in.readLong();
        endMs = in.readLong();
        nativeObj = null;
    }

    public static final Creator<PlaybackRange> CREATOR = new Creator<PlaybackRange>() {
        @Override
        public PlaybackRange createFromParcel(Parcel in) {
            return new PlaybackRange(in);
        }

        @Override
        public PlaybackRange[] newArray(int size) {
            return new PlaybackRange[size];
        }
    };

    @SuppressWarnings("EqualsReplaceableByObjectsCall")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact classes, so a subclass instance never equals a plain PlaybackRange.
        if (o == null || PlaybackRange.class != o.getClass()) return false;

        PlaybackRange that = (PlaybackRange) o;

        if (startMs != that.startMs) return false;
        return endMs == that.endMs;
    }

    @Override
    public int hashCode() {
        int result = (int) (startMs ^ (startMs >>> 32));
        result = 31 * result + (int) (endMs ^ (endMs >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder("PlaybackRange(")
                .append(startMs)
                .append(", ")
                .append(endMs)
                .append(")")
                .toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(startMs);
        dest.writeLong(endMs);
    }
}
