/*
 * Telemetry event carrying the new process name, which may be null.
 */
package com.solrotix.fantasy.application.telemetry.events

import com.evtetec.telx.TelxEvent

data class WebViewNewProcessEvent(val newProcessName: String?) : TelxEvent
