/*
 * Pause event in which isAd marks ad pauses and isBackgroundPause defaults to false.
 */
package com.solrotix.analytics.event.video

import com.solrotix.analytics.event.core.AnalyticsEventData

data class VideoPause(
    val sessionType: SessionType,
    val isHeartbeat: Boolean,
    val isAd: Boolean,
    val isBackgroundPause: Boolean = false
) : AnalyticsEventData
