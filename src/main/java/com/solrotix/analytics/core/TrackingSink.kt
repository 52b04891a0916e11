/*
 * Contract for accepting AnalyticsTrackingData; deliver returns nothing, so no outcome is reported
 * back.
 */
package com.solrotix.analytics.core

interface TrackingSink {
    fun deliver(data: AnalyticsTrackingData)
}
