package com.solrotix.analytics.event.video

import com.solrotix.analytics.event.core.AnalyticsEventData

/**
 * The playback progressed to [position], in seconds.
 */
data class VideoTimeProgress(
    val position: Long
) : AnalyticsEventData
