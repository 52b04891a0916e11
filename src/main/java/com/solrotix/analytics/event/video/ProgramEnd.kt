/*
 * Internal program-end event tagged with the session type and a heartbeat flag.
 */
package com.solrotix.analytics.event.video

import com.solrotix.analytics.event.core.AnalyticsEventData

internal data class ProgramEnd(
    val sessionType: SessionType,
    val isHeartbeat: Boolean
) : AnalyticsEventData
