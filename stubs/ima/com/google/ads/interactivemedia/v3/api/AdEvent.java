// Stand-in for com.google.ads.interactivemedia.v3.api.AdEvent (Google IMA SDK, not served): an event of the ad
// playback, its type, its ad and its data. No ads are played here, so nothing makes one; the app only carries and
// reads it, and listens for it through AdEventListener.
package com.google.ads.interactivemedia.v3.api;

import java.util.Map;

public interface AdEvent {

    AdEventType getType();

    Ad getAd();

    Map<String, String> getAdData();

    interface AdEventListener {
        void onAdEvent(AdEvent adEvent);
    }

    enum AdEventType {
        AD_BREAK_ENDED,
        AD_BREAK_FETCH_ERROR,
        AD_BREAK_READY,
        AD_BREAK_STARTED,
        AD_BUFFERING,
        AD_PERIOD_ENDED,
        AD_PERIOD_STARTED,
        AD_PROGRESS,
        ALL_ADS_COMPLETED,
        CLICKED,
        COMPLETED,
        CONTENT_PAUSE_REQUESTED,
        CONTENT_RESUME_REQUESTED,
        CUEPOINTS_CHANGED,
        FIRST_QUARTILE,
        ICON_FALLBACK_IMAGE_CLOSED,
        ICON_TAPPED,
        LOADED,
        LOG,
        MIDPOINT,
        PAUSED,
        RESUMED,
        SKIPPABLE_STATE_CHANGED,
        SKIPPED,
        STARTED,
        TAPPED,
        THIRD_QUARTILE
    }
}
