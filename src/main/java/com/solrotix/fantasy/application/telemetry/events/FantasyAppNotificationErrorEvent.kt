/*
 * Declares a TelxEvent carrying an error string, stamped with TimeProvider millis at construction
 * unless a time is passed.
 */
package com.solrotix.fantasy.application.telemetry.events

import com.evtetec.TimeProvider
import com.evtetec.telx.TelxEvent

data class FantasyAppNotificationErrorEvent(
    val error: String,
    val time: Long = TimeProvider.currentTimeMillis()
) : TelxEvent
