/*
 * Internal stop event where hasLoadingStarted is false unless the caller passes it.
 */
package com.solrotix.analytics.event.video

import com.solrotix.analytics.event.core.AnalyticsEventData

internal data class VideoStop(
    val sessionType: SessionType,
    val hasLoadingStarted: Boolean = false
) : AnalyticsEventData
