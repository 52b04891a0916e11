/*
 * Declares a field-less singleton TelxEvent; each emission reuses the same object.
 */
package com.solrotix.fantasy.application.telemetry.events

import com.evtetec.telx.TelxEvent

object LogoutClosedEvent : TelxEvent
