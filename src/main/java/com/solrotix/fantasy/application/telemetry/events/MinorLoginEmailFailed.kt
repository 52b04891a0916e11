/*
 * Declares a TelxEvent data class that carries the Throwable passed in at construction.
 */
package com.solrotix.fantasy.application.telemetry.events

import com.evtetec.telx.TelxEvent

data class MinorLoginEmailFailed(
    val throwable: Throwable,
) : TelxEvent
