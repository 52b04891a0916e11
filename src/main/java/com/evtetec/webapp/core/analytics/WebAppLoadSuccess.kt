/*
 * Telemetry event for a successful web app load, timestamped at construction unless a time is
 * passed in.
 */
package com.evtetec.webapp.core.analytics

import com.evtetec.TimeProvider
import com.evtetec.telx.TelxEvent

data class WebAppLoadSuccess(
    val webAppId: String,
    val time: Long = TimeProvider.currentTimeMillis()
) : TelxEvent
