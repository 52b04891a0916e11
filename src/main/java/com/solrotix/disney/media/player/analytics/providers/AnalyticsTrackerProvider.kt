/*
 * Declares the source of the tracking sinks handed to analytics.
 */
package com.solrotix.disney.media.player.analytics.providers

import com.solrotix.analytics.core.TrackingSink

interface AnalyticsTrackerProvider {
    fun getTrackers(): Set<TrackingSink>
}
