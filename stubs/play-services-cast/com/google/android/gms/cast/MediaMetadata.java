// Stand-in for com.google.android.gms.cast.MediaMetadata (Google Play services Cast, not served), with the members of
// the minified build that the app calls: the type check f(type, key), the value bundle b and the image list a_4.
package com.google.android.gms.cast;

import android.os.Bundle;

import com.google.android.gms.common.images.WebImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediaMetadata {
    public static final int MEDIA_TYPE_GENERIC = 0;
    public static final int MEDIA_TYPE_MOVIE = 1;

    public static final String KEY_TITLE = "com.google.android.gms.cast.metadata.TITLE";
    public static final String KEY_STUDIO = "com.google.android.gms.cast.metadata.STUDIO";
    public static final String KEY_SUBTITLE = "com.google.android.gms.cast.metadata.SUBTITLE";

    /** Value type of a string key. */
    private static final int TYPE_STRING = 1;

    private static final Map<String, Integer> KEY_TYPES = new HashMap<>();

    static {
        KEY_TYPES.put(KEY_TITLE, TYPE_STRING);
        KEY_TYPES.put(KEY_STUDIO, TYPE_STRING);
        KEY_TYPES.put(KEY_SUBTITLE, TYPE_STRING);
    }

    /** The images of the media. */
    public final List<WebImage> a_4 = new ArrayList<>();

    /** The metadata values by key. */
    public final Bundle b = new Bundle();

    private final int mediaType;

    public MediaMetadata(int mediaType) {
        this.mediaType = mediaType;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getString(String key) {
        f(TYPE_STRING, key);
        return b.getString(key);
    }

    public void putString(String key, String value) {
        f(TYPE_STRING, key);
        b.putString(key, value);
    }

    public void addImage(WebImage image) {
        a_4.add(image);
    }

    public List<WebImage> getImages() {
        return a_4;
    }

    /** Checks that a well-known key holds values of the given type. */
    public static void f(int type, String key) {
        if (key == null || key.isEmpty()) {
            throw new IllegalArgumentException("null and empty keys are not allowed");
        }
        Integer keyType = KEY_TYPES.get(key);
        if (keyType != null && keyType != type) {
            throw new IllegalArgumentException("Value for " + key + " must be of type " + keyType);
        }
    }
}
