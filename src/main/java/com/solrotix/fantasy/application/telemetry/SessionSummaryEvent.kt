package com.solrotix.fantasy.application.telemetry

import com.evtetec.telx.TelxEvent

/** Telemetry event carrying the elapsed session time in seconds. */
data class SessionSummaryEvent(val sessionTimeSeconds: Long) : TelxEvent
