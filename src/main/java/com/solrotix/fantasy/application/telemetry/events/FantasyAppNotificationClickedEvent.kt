/*
 * Declares a TelxEvent holding a deep link, a startup flag and an optional webAppId; time defaults
 * to TimeProvider millis read when the instance is built.
 */
package com.solrotix.fantasy.application.telemetry.events

import com.evtetec.TimeProvider
import com.evtetec.telx.TelxEvent

data class FantasyAppNotificationClickedEvent(
    val deepLink: String,
    val time: Long = TimeProvider.currentTimeMillis(),
    val startup: Boolean,
    val webAppId: String? = null,
) : TelxEvent
