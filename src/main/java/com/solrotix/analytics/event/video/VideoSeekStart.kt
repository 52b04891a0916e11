/*
 * Internal seek-start event where isHeartbeat defaults to true and newPosition to -1.
 */
package com.solrotix.analytics.event.video

import com.solrotix.analytics.event.core.AnalyticsEventData

internal data class VideoSeekStart(
    val sessionType: SessionType,
    val isHeartbeat: Boolean = true,
    val newPosition: Int = -1
) : AnalyticsEventData
