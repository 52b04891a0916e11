/*
 * Registers four handlers on an AdapterManager, each turning one wizard telemetry event into a
 * KochavaReceiver.trackEvent call. Send-report and track events pass their name and data through
 * unchanged. Both purchase events first add a "&&products" entry to a copy of their data, and the
 * success event also adds "PurchaseID". initializeWizardKochava is the public entry point and runs
 * every registration.
 */
package com.solrotix.fantasy.application.wizard

import com.evtetec.telx.AdapterManager
import com.evtetec.telx.kochava.KochavaReceiver
import com.solrotix.fantasy.application.telemetry.events.WizardConfirmPurchaseReportEvent
import com.solrotix.fantasy.application.telemetry.events.WizardPurchaseSuccessReportEvent
import com.solrotix.fantasy.application.telemetry.events.WizardSendReportEvent
import com.solrotix.fantasy.application.telemetry.events.WizardTrackEvent

// Products entry in the form "D2C;<sku>;1;<price>" (single unit).
private fun handleProductsValue(price: String, sku: String): String {
    // For sku "A1" and price "9.99" this yields "D2C;A1;1;9.99".
    return "D2C;$sku;1;$price"
}

private fun handlePurchaseIdValue(purchaseId: String): String {
    // Empty or whitespace-only ids become "Not Set", and any other id passes through unchanged.
    return if (purchaseId.isBlank()) "Not Set" else purchaseId
}

fun AdapterManager.initializeWizardKochava() {
    addAdapterSendReportEvent()
    addAdapterTrackEvent()
    addAdapterConfirmPurchaseReportEvent()
    addAdapterPurchaseSuccessReportEvent()
}

private fun AdapterManager.addAdapterSendReportEvent() {
    add(
        WizardSendReportEvent::class.java,
        KochavaReceiver::class.java
    ) { event, _, receiver ->
        receiver.trackEvent(event.pageName, event.data)
    }
}

private fun AdapterManager.addAdapterTrackEvent() {
    add(
        WizardTrackEvent::class.java,
        KochavaReceiver::class.java
    ) { event, _, receiver ->
        receiver.trackEvent(event.eventName, event.data)
    }
}

private fun AdapterManager.addAdapterConfirmPurchaseReportEvent() {
    add(
        WizardConfirmPurchaseReportEvent::class.java,
        KochavaReceiver::class.java
    ) { event, _, receiver ->
        val modifiedData = event.data.plus(
            mapOf(
                "&&products" to handleProductsValue(price = event.price, sku = event.sku)
            )
        )
        receiver.trackEvent(event.pageName, modifiedData)
    }
}

private fun AdapterManager.addAdapterPurchaseSuccessReportEvent() {
    add(
        WizardPurchaseSuccessReportEvent::class.java,
        KochavaReceiver::class.java
    ) { event, _, receiver ->
        val modifiedData = event.data
            .plus(
                mapOf(
                    "&&products" to handleProductsValue(price = event.price, sku = event.sku),
                    "PurchaseID" to handlePurchaseIdValue(purchaseId = event.purchaseId)
                )
            )
        // Both added keys override same-named keys from event.data, because the later pairs win in
        // plus.
        receiver.trackEvent(
            event.pageName,
            modifiedData
        )
    }
}
