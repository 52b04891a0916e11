/*
 * Declares a field-less singleton TelxEvent, so every emission is the same instance.
 */
package com.solrotix.fantasy.application.telemetry.events

import com.evtetec.telx.TelxEvent

object BootstrapRefreshErrorEvent : TelxEvent
