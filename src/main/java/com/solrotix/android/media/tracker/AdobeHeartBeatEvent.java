/*
 * Immutable event carrying one integer code, with named constants 0 for backgrounded and 1 for
 * foregrounded.
 */
package com.solrotix.android.media.tracker;

public class AdobeHeartBeatEvent {

    public static final int BACKGROUNDED = 0;
    public static final int FOREGROUNDED = 1;

    private final int eventCode;

    public AdobeHeartBeatEvent(int eventCode) {
        this.eventCode = eventCode;
    }

    public int getEventCode() {
        return eventCode;
    }
}
