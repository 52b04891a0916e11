/*
 * Declares a TelxEvent data class wrapping one InitializationError from the main activity package.
 */
package com.solrotix.fantasy.application.telemetry.events

import com.evtetec.telx.TelxEvent
import com.solrotix.fantasy.activity.main.InitializationError

data class FantasyInitializationFailureEvent(val initializationError: InitializationError) : TelxEvent
