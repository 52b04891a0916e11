/*
 * Declares a TelxEvent data class whose only field is a StartupCancelReason value.
 */
package com.solrotix.fantasy.application.telemetry.events

import com.evtetec.telx.TelxEvent

data class FantasyAppStartupCancelledEvent(val reason: StartupCancelReason) : TelxEvent
