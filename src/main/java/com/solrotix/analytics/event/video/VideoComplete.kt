/*
 * Internal video-complete event carrying the session type and a heartbeat flag.
 */
package com.solrotix.analytics.event.video

import com.solrotix.analytics.event.core.AnalyticsEventData

internal data class VideoComplete(
    val sessionType: SessionType,
    val isHeartbeat: Boolean
) : AnalyticsEventData
