/*
 * Error event whose fatal and isActive flags both default to false.
 */
package com.solrotix.analytics.event.video

import com.solrotix.analytics.event.core.AnalyticsEventData

data class ErrorOccurred(
    val error: String,
    val fatal: Boolean = false,
    val isActive: Boolean = false
) : AnalyticsEventData
