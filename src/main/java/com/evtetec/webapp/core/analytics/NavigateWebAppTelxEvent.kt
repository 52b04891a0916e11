/*
 * Telemetry event for navigating to a web app; time defaults to TimeProvider's reading when
 * constructed.
 */
package com.evtetec.webapp.core.analytics

import com.evtetec.TimeProvider
import com.evtetec.telx.TelxEvent

data class NavigateWebAppTelxEvent(
    val webAppId: String,
    val time: Long = TimeProvider.currentTimeMillis()
) : TelxEvent
