/*
 * Holds a single captions on/off value, exposed both as a public field and through accessors.
 */
package com.solrotix.android.media.chromecast;

public class Captions {
    public boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
