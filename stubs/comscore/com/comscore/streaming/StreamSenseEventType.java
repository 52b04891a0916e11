// Stand-in for com.comscore.streaming.StreamSenseEventType (comScore's older streaming API, not served): the
// playback events that StreamSense.notify reports.
package com.comscore.streaming;

public enum StreamSenseEventType {
    PLAY,
    PAUSE,
    END,
    BUFFER,
    KEEP_ALIVE
}
