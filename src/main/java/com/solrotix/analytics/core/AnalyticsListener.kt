/*
 * Single-method callback contract that receives analytics event data as it is passed in.
 */
package com.solrotix.analytics.core

import com.solrotix.analytics.event.core.AnalyticsEventData

interface AnalyticsListener {
    fun onEvent(analyticsEventData: AnalyticsEventData)
}
