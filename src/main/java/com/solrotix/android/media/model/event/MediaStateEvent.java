/*
 * Parcelable event reporting a media state change of a given Type, with optional content, timing,
 * share target, message and an untyped extra. Events are made either directly or through Builder,
 * which copies its values onto a new instance. Equality and hashing cover type, content,
 * startTime, currentPosition, shareTarget and message. Extra and the inherited id are left out of
 * both and are not written to the Parcel, so they come back null after a round trip.
 */
package com.solrotix.android.media.model.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import androidx.annotation.NonNull;

import com.solrotix.android.media.model.MediaData;

/**
 * Event notifying important media state changes.
 */
public class MediaStateEvent extends MediaEvent implements Parcelable {

    public enum Type {
        LAUNCH,
        FINISH,
        PLAYER_INITIALIZED,
        PREPARING_START,
        PREPARING_END,
        BUFFERING_START,
        BUFFERING_END,
        PLAYBACK_LOADED,
        PLAYBACK_STARTED,
        PLAYBACK_STOPPED,
        PLAYBACK_PAUSED,
        PLAYBACK_RESUMED,
        PLAYBACK_COMPLETED,
        PLAYBACK_ENDING,
        PLAYBACK_SEEK_STARTED,
        PLAYBACK_SEEK_ENDED,
        PLAYER_DESTROYED,
        ORIENTATION_PORTRAIT,
        ORIENTATION_LANDSCAPE,
        AD_STARTED,
        BACKGROUNDED,
        CHROMECAST,
        RETURN_TO_PLAYER,
        NEXT_SWIPE,
        NEXT_TAP,
        NEXT_CONTINUOUS,
        NEW_PLAYLIST,
        NEW_LISTING,
        SHARE,
        UNFADE,
        ERROR,
        AUTHORIZATION_ERROR,
        SKIPPED,
        RE_AUTHORIZE
    }

    public final Type type;

    public final MediaData content;

    /**
     * Defaults to the uptime clock at construction, and Builder overwrites it with its own value.
     */
    public long startTime = SystemClock.uptimeMillis();

    public long currentPosition = 0;

    public String shareTarget = null;

    public String message = null;

    public Object extra = null;

    public static class Builder {
        private MediaData content = null;

        /**
         * Captured when the Builder is created, not when build() runs, so a builder kept around
         * for a while yields an older start time.
         */
        private long startTime = SystemClock.uptimeMillis();

        private long currentPosition = 0;

        private String shareTarget = null;

        private String message = null;

        private Object extra = null;

        private final Type type;

        public Builder(Type type){
            this.type = type;
        }

        public Builder setContent(MediaData content) {
            this.content = content;
            return this;
        }

        public Builder setStartTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        public Builder setCurrentPosition(long currentPosition) {
            this.currentPosition = currentPosition;
            return this;
        }

        public Builder setShareTarget(String shareTarget) {
            this.shareTarget = shareTarget;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setExtra(Object extra){
            this.extra = extra;
            return this;
        }

        public MediaStateEvent build(){
            // The constructor sets only type and content; the remaining fields are assigned
            // afterwards, replacing the values from their initializers.
            MediaStateEvent event = new MediaStateEvent(type, content);
            event.extra = extra;
            event.message = message;
            event.shareTarget = shareTarget;
            event.currentPosition = currentPosition;
            event.startTime = startTime;
            return event;
        }
    }

    /**
     * type is marked non-null here, but the Parcel constructor can still produce a null type,
     * which equals and hashCode tolerate.
     */
    public MediaStateEvent(@NonNull Type type, MediaData content) {
        this.type = type;
        this.content = content;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MediaStateEvent that = (MediaStateEvent) o;

        // startTime takes part in equality, so two otherwise identical events made in different
        // milliseconds are unequal.
        if (startTime != that.startTime) return false;
        if (currentPosition != that.currentPosition) return false;
        if (type != that.type) return false;
        if (content != null ? !content.equals(that.content) : that.content != null) return false;
        if (shareTarget != null ? !shareTarget.equals(that.shareTarget) : that.shareTarget != null)
            return false;
        return message != null ? message.equals(that.message) : that.message == null;

    }

    @Override
    public int hashCode() {
        int result = type != null ? type.hashCode() : 0;
        result = 31 * result + (content != null ? content.hashCode() : 0);
        // Folds the 64-bit value into an int by XOR-ing its two halves; for example, startTime
        // 5000 has zero upper bits and contributes 5000.
        result = 31 * result + (int) (startTime ^ (startTime >>> 32));
        result = 31 * result + (int) (currentPosition ^ (currentPosition >>> 32));
        result = 31 * result + (shareTarget != null ? shareTarget.hashCode() : 0);
        result = 31 * result + (message != null ? message.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MediaStateEvent{" +
                "type=" + type +
                ", content=" + content +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null type is written as -1, otherwise its ordinal, so Type's constant order must match
        // on both sides; the six fields go out in the order the Parcel constructor reads them.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeParcelable(this.content, flags);
        dest.writeLong(this.startTime);
        dest.writeLong(this.currentPosition);
        dest.writeString(this.shareTarget);
        dest.writeString(this.message);
    }

    protected MediaStateEvent(Parcel in) {
        int tmpType = in.readInt();
        this.type = tmpType == -1 ? null : Type.values()[tmpType];
        // writeParcelable records the class, so readParcelable can rebuild content with
        // MediaData's loader, and a null content stays null.
        this.content = in.readParcelable(MediaData.class.getClassLoader());
        this.startTime = in.readLong();
        this.currentPosition = in.readLong();
        this.shareTarget = in.readString();
        this.message = in.readString();
    }

    public static final Parcelable.Creator<MediaStateEvent> CREATOR = new Parcelable.Creator<MediaStateEvent>() {
        public MediaStateEvent createFromParcel(Parcel source) {
            return new MediaStateEvent(source);
        }

        public MediaStateEvent[] newArray(int size) {
            return new MediaStateEvent[size];
        }
    };
}
