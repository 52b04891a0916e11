/*
 * Declares a TelxEvent data class holding one reload flag, false unless the caller sets it.
 */
package com.solrotix.fantasy.application.telemetry.events

import com.evtetec.telx.TelxEvent

data class FantasyAppCincoNotificationEvent(
    val reload: Boolean = false,
) : TelxEvent
