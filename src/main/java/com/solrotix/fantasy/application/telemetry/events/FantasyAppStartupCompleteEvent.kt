/*
 * Declares a TelxEvent whose time defaults to TimeProvider millis read when the instance is
 * constructed.
 */
package com.solrotix.fantasy.application.telemetry.events

import com.evtetec.TimeProvider
import com.evtetec.telx.TelxEvent

data class FantasyAppStartupCompleteEvent(
    val time: Long = TimeProvider.currentTimeMillis(),
) : TelxEvent
