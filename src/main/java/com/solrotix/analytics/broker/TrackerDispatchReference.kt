package com.solrotix.analytics.broker

import com.solrotix.analytics.core.AnalyticsTrackingData
import com.solrotix.analytics.core.TrackingSink

/**
 * Suspend adapter that hands tracking data to a [TrackingSink].
 */
class TrackerDispatchReference(private val tracker: TrackingSink) :
    suspend (AnalyticsTrackingData) -> Unit {
    /**
     * This runs inside one tracker's actor, so each sink receives deliveries one at a time.
     */
    override suspend fun invoke(data: AnalyticsTrackingData) {
        tracker.deliver(data)
    }
}
