/*
 * Telemetry event carrying a wizard page name and its string key-value data.
 */
package com.solrotix.fantasy.application.telemetry.events

import com.evtetec.telx.TelxEvent

data class WizardSendReportEvent(val pageName: String, val data: Map<String, String>) : TelxEvent
