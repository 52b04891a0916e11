/*
 * Internal seek-stop event where isHeartbeat defaults to true and playAfterSeeking to false.
 */
package com.solrotix.analytics.event.video

import com.solrotix.analytics.event.core.AnalyticsEventData

internal data class VideoSeekStop(
    val sessionType: SessionType,
    val isHeartbeat: Boolean = true,
    val playAfterSeeking: Boolean = false
) : AnalyticsEventData
