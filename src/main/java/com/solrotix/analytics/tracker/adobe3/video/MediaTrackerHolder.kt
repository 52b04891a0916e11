/*
 * Owns one media tracker and a tracking flag, both set together under lock; each create call
 * replaces any earlier tracker.
 */
package com.solrotix.analytics.tracker.adobe3.video

import com.adobe.marketing.mobile.Media
import com.adobe.marketing.mobile.MediaTracker
import com.solrotix.logging.Loggable
import com.solrotix.logging.logDebug

class MediaTrackerHolder(): Loggable {

    /**
     * Reading it before createMediaTracker throws UninitializedPropertyAccessException.
     */
    lateinit var mediaTracker: MediaTracker
    var tracking = false
    val lock = Object()

    /**
     * Makes the media tracker for [channel], reported under the player [playerName], and turns
     * tracking on.
     */
    fun createMediaTracker(extensionVersion: String, channel: String, playerName: String) {
        synchronized(lock) {
            // extensionVersion is only logged and is not passed to the tracker.
            logDebug { "createMediaTracker: media extension $extensionVersion" }
            mediaTracker = Media.createTracker(mapOf<String, Any>("config.channel" to channel, "media.playerName" to playerName))
            tracking = true
        }
    }
}
