/*
 * Event built through its Builder from an int type code, optional MediaData content and a
 * home-screen flag. Equality and hashing cover those three fields but not the inherited id, which
 * nothing here assigns. HeadphoneJackEvent defines three int codes with an IntDef so lint can
 * check ints annotated with it.
 */
package com.solrotix.android.media.model.event;

import androidx.annotation.IntDef;

import com.solrotix.android.media.model.MediaData;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MediaExternalInputEvent extends MediaEvent {

    public final MediaData content;
    public final boolean isHomeScreen;
    public int type;

    public static class Builder {
        private MediaData content = null;
        /**
         * Stays false when setIsHomeScreen is not called.
         */
        private boolean isHomeScreen;

        private final int type;

        /**
         * The type code is fixed when the builder is created; content and the flag are optional
         * and default to null and false.
         */
        public Builder(int type){
            this.type = type;
        }

        public Builder setContent(MediaData content) {
            this.content = content;
            return this;
        }

        public Builder setIsHomeScreen(boolean isHomeScreen ) {
            this.isHomeScreen = isHomeScreen;
            return this;
        }

        public MediaExternalInputEvent build(){
            return new MediaExternalInputEvent(type, content, isHomeScreen);
        }
    }

    private MediaExternalInputEvent(int type, MediaData content, boolean isHomeScreen) {
        this.type = type;
        this.content = content;
        this.isHomeScreen = isHomeScreen;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MediaExternalInputEvent that = (MediaExternalInputEvent) o;

        if (type != that.type) return false;
        if (isHomeScreen != that.isHomeScreen) return false;
        return content != null ? content.equals(that.content) : that.content == null;

    }

    @Override
    public int hashCode() {
        // Example: type 1, null content and isHomeScreen true give 31 * (31 * 1 + 0) + 1 = 962.
        int result = type;
        result = 31 * result + (content != null ? content.hashCode() : 0);
        result = 31 * result + (isHomeScreen ? 1 : 0);
        return result;
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            HeadphoneJackEvent.JACK_UNSET,
            HeadphoneJackEvent.JACK_INSERTED,
            HeadphoneJackEvent.JACK_REMOVED
    })
    public @interface HeadphoneJackEvent {
        int JACK_UNSET = 0;
        int JACK_INSERTED = 1;
        int JACK_REMOVED = 2;
    }
}
