/*
 * Declares a singleton TelxEvent without fields; every emission uses this one instance.
 */
package com.solrotix.fantasy.application.telemetry.events

import com.evtetec.telx.TelxEvent

object LogoutEvent : TelxEvent
