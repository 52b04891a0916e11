/*
 * Declares a singleton TelxEvent with no fields, so all emissions share one instance.
 */
package com.solrotix.fantasy.application.telemetry.events

import com.evtetec.telx.TelxEvent

object LaunchLogoutEvent : TelxEvent
