// Stand-in for com.comscore.streaming.StreamSense (comScore's older streaming API, not served): one playback's
// measurement by playlist and clip labels. As with StreamingAnalytics, nothing is measured or sent: the labels are
// kept and each call is written to the device log.
package com.comscore.streaming;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class StreamSense {

    private static final String TAG = "comScoreStreamSense";

    private final Map<String, String> playlistLabels = new HashMap<>();
    private final Map<String, String> clipLabels = new HashMap<>();

    public StreamSense() {
    }

    public void setPlaylist(Map<String, String> labels) {
        playlistLabels.clear();
        if (labels != null) {
            playlistLabels.putAll(labels);
        }
        Log.d(TAG, "setPlaylist " + playlistLabels);
    }

    public void setClip(Map<String, String> labels) {
        clipLabels.clear();
        if (labels != null) {
            clipLabels.putAll(labels);
        }
        Log.d(TAG, "setClip " + clipLabels);
    }

    public void notify(StreamSenseEventType eventType, long position) {
        Log.d(TAG, "notify " + eventType + " at " + position + " for " + clipLabels.get("ns_st_ci"));
    }
}
