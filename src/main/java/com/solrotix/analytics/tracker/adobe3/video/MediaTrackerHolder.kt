package com.solrotix.analytics.tracker.adobe3.video

import com.adobe.marketing.mobile.MediaTracker
import com.solrotix.logging.Loggable

class MediaTrackerHolder(): Loggable {

    lateinit var mediaTracker: MediaTracker
    var tracking = false
    /**
     * Shared monitor for callers coordinating access to mediaTracker and tracking.
     */
    val lock = Object()
}
