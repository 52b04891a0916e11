/*
 * Parcelable reply carrying a page of MediaData with its offset and limit, tagged as either
 * obtained or prepared. The parcel layout is type, list, offset, limit, id, and the Parcel
 * constructor reads it back in that order.
 */
package com.solrotix.android.media.model.event;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.NonNull;

import com.solrotix.android.media.model.MediaData;

import java.util.List;
import java.util.UUID;

/**
 * Event notifying that MediaData has been returned
 */
public class MediaDataResponseEvent extends MediaDataEvent {

    public enum Type { MEDIA_DATA_OBTAINED, MEDIA_DATA_PREPARED }

    public List<MediaData> mediaData;
    public Type type;

    /**
     * Leaves type and mediaData null and id unset.
     */
    public MediaDataResponseEvent(){ super(); }
    public MediaDataResponseEvent(@NonNull Type type, int offset, int limit, List<MediaData> mediaData) {
        super(offset, limit);
        this.type = type;
        this.mediaData = mediaData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null type is written as -1 and restored as null; otherwise the ordinal is written, so
        // both sides need the same Type order.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        // A null list is written as a marker that createTypedArrayList turns back into null, so
        // null survives the round trip.
        dest.writeTypedList(this.mediaData);
        dest.writeInt(this.offset);
        dest.writeInt(this.limit);
        dest.writeSerializable(this.id);
    }

    protected MediaDataResponseEvent(Parcel in) {
        int tmpType = in.readInt();
        this.type = tmpType == -1 ? null : Type.values()[tmpType];
        this.mediaData = in.createTypedArrayList(MediaData.CREATOR);
        this.offset = in.readInt();
        this.limit = in.readInt();
        this.id = (UUID) in.readSerializable();
    }

    public static final Parcelable.Creator<MediaDataResponseEvent> CREATOR = new Parcelable.Creator<MediaDataResponseEvent>() {
        public MediaDataResponseEvent createFromParcel(Parcel source) {
            return new MediaDataResponseEvent(source);
        }

        public MediaDataResponseEvent[] newArray(int size) {
            return new MediaDataResponseEvent[size];
        }
    };
}
