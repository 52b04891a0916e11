/*
 * Telemetry event for a web app load failure; message may be null, and time defaults to
 * construction time.
 */
package com.evtetec.webapp.core.analytics

import com.evtetec.TimeProvider
import com.evtetec.telx.TelxEvent

data class WebAppLoadError(
    val message: String?,
    val webAppId: String,
    val time: Long = TimeProvider.currentTimeMillis()
) : TelxEvent
