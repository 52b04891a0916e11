/*
 * UI-level event pairing a Type with optional MediaData content and a list of Views shared with
 * the receiver, built through Builder. It is not Parcelable and holds View references directly.
 * Equality and hashing include the inherited id along with type, content and sharedViews.
 */
package com.solrotix.android.media.model.event;

import android.view.View;

import com.solrotix.android.media.model.MediaData;

import java.util.ArrayList;
import java.util.List;

/**
 * Event communicating UI state changes
 */
public class MediaUIEvent extends MediaEvent {

    public enum Type {
        FINISH,
        LAUNCH,
        MEDIA_CC_START,
        MEDIA_CC_STOP,
        MEDIA_END,
        MEDIA_RELEASE,
        MEDIA_PREPARE,
        MEDIA_START,
        MEDIA_STOP,
        MEDIA_PAUSE,
        MEDIA_RESUME,
        MEDIA_SEEK,
        MEDIA_FF,
        MEDIA_REW,
        THEATER_MODE_ENABLED,
        THEATER_MODE_DISABLED
    }

    public final Type type;

    public final MediaData content;

    public final List<View> sharedViews;

    public static class Builder {
        private MediaData content = null;

        /**
         * Each builder starts with its own empty ArrayList, so addSharedView works without calling
         * setSharedViews first.
         */
        private List<View> sharedViews = new ArrayList<>();

        private final Type type;

        public Builder(Type type){
            this.type = type;
        }

        public Builder setContent(MediaData content) {
            this.content = content;
            return this;
        }

        /**
         * Replaces the list by reference, so later addSharedView calls append to the caller's
         * list, and a null list makes them throw NullPointerException.
         */
        public Builder setSharedViews(List<View> sharedViews ) {
            this.sharedViews = sharedViews;
            return this;
        }

        public Builder addSharedView(View view){
            sharedViews.add(view);
            return this;
        }

        public MediaUIEvent build(){
            // The event keeps the builder's list itself, so views added to the builder after
            // build() also appear in the event.
            return new MediaUIEvent(type, content, sharedViews);
        }
    }

    private MediaUIEvent(Type type, MediaData content, List<View> sharedViews) {
        this.type = type;
        this.content = content;
        this.sharedViews = sharedViews;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MediaUIEvent that = (MediaUIEvent) o;

        // Builder does not set id, so it is null unless assigned afterwards; two events built
        // alike compare equal while both ids stay null.
        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (type != that.type) return false;
        if (content != null ? !content.equals(that.content) : that.content != null) return false;
        return sharedViews != null ? sharedViews.equals(that.sharedViews) : that.sharedViews == null;

    }

    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (content != null ? content.hashCode() : 0);
        result = 31 * result + (sharedViews != null ? sharedViews.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MediaUIEvent{" +
                " id=" + id +
                ", type=" + type +
                ", content=" + content +
                '}';
    }
}
