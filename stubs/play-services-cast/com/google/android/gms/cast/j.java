// Stand-in for com.google.android.gms.cast.j, the minified name of the Cast load options (Google Play services Cast,
// not served): whether a loaded item starts playing and at which position.
package com.google.android.gms.cast;

public class j {
    private final boolean autoplay;
    private final long playPosition;

    public j(boolean autoplay, long playPosition) {
        this.autoplay = autoplay;
        this.playPosition = playPosition;
    }

    public boolean getAutoplay() {
        return autoplay;
    }

    public long getPlayPosition() {
        return playPosition;
    }
}
