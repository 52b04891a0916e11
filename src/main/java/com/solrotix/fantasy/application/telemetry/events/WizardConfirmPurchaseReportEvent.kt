/*
 * Telemetry event for a purchase being confirmed, with page name, string data, sku and price.
 */
package com.solrotix.fantasy.application.telemetry.events

import com.evtetec.telx.TelxEvent

data class WizardConfirmPurchaseReportEvent(val pageName: String, val data: Map<String, String>, val sku: String, val price: String) : TelxEvent
