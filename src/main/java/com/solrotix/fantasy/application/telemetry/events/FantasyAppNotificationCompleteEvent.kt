/*
 * Declares a TelxEvent whose only field, time, defaults to TimeProvider millis at construction.
 */
package com.solrotix.fantasy.application.telemetry.events

import com.evtetec.TimeProvider
import com.evtetec.telx.TelxEvent

data class FantasyAppNotificationCompleteEvent(
    val time: Long = TimeProvider.currentTimeMillis()
) : TelxEvent
