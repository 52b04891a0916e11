package com.solrotix.watchespn.sdk;

/**
 * Callback an AdobeTracker can query for the current playback time and whether the stream is live.
 */
public interface AdobeTrackerDelegate {
   Double getCurrentPlaybackTime();

   boolean isLiveStreaming();
}
