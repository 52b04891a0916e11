/*
 * Telemetry event for a completed purchase, with page name, string data, sku, purchase id and
 * price.
 */
package com.solrotix.fantasy.application.telemetry.events

import com.evtetec.telx.TelxEvent

data class WizardPurchaseSuccessReportEvent(val pageName: String, val data: Map<String, String>, val sku: String, val purchaseId: String, val price: String) : TelxEvent
