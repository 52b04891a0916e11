/*
 * Parcelable request for a paging window of media data, carrying offset, limit and the event id
 * across processes.
 */
package com.solrotix.android.media.model.event;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.UUID;

/**
 * Event requesting MediaData
 */
public class MediaDataRequestEvent extends MediaDataEvent {

    /**
     * Leaves offset and limit at 0 and id null; only the two-argument form assigns a random UUID.
     */
    public MediaDataRequestEvent(){}
    public MediaDataRequestEvent(int offset, int limit){ super(offset, limit); }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields go out as offset, limit, id, and the Parcel constructor must read them in that
        // same order.
        dest.writeInt(this.offset);
        dest.writeInt(this.limit);
        dest.writeSerializable(this.id);
    }

    protected MediaDataRequestEvent(Parcel in) {
        this.offset = in.readInt();
        this.limit = in.readInt();
        this.id = (UUID) in.readSerializable();
    }

    public static final Parcelable.Creator<MediaDataRequestEvent> CREATOR = new Parcelable.Creator<MediaDataRequestEvent>() {
        public MediaDataRequestEvent createFromParcel(Parcel source) {
            return new MediaDataRequestEvent(source);
        }

        public MediaDataRequestEvent[] newArray(int size) {
            return new MediaDataRequestEvent[size];
        }
    };
}
