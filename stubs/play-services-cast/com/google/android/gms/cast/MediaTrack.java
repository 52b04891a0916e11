// Stand-in for com.google.android.gms.cast.MediaTrack (Google Play services Cast, not served): a text, audio or video
// track of a cast media item.
package com.google.android.gms.cast;

public class MediaTrack {
    private final long id;
    private final int type;

    public MediaTrack(long id, int type) {
        this.id = id;
        this.type = type;
    }

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }
}
