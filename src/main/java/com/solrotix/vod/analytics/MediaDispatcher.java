/*
 * Contract for an analytics backend that MediaAnalyticsDispatcher fans out to: start and stop
 * tracking per media item, and build a VideoTrackingSummary.
 */
package com.solrotix.vod.analytics;

import com.solrotix.analytics.TrackingSummary;
import com.solrotix.android.media.bus.ESPNMediaObserver;
import com.solrotix.android.media.model.MediaData;

public interface MediaDispatcher extends ESPNMediaObserver {

    void startTracking(MediaData mediaData, TrackingSummary summary);

    void stopTracking(MediaData mediaData);

    VideoTrackingSummary getTrackingSummary(MediaData mediaData, TrackingSummary summary);
}
