/*
 * Telemetry event carrying a named tracking event and its string key-value data.
 */
package com.solrotix.fantasy.application.telemetry.events

import com.evtetec.telx.TelxEvent

data class WizardTrackEvent(val eventName: String, val data: Map<String, String>) : TelxEvent
