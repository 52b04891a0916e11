package com.solrotix.analytics.core

import com.solrotix.analytics.event.core.AnalyticsEventData

/**
 * Receives each analytics event as it is raised.
 */
interface AnalyticsListener2 {
    fun onEvent(analyticsEventData: AnalyticsEventData)
}
