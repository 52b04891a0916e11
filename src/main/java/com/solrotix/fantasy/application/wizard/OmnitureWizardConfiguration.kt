/*
 * Registers adapters on an AdapterManager that turn wizard telemetry events into Omniture reports.
 * Each adapter gets the event, the chain of telx contexts and an OmnitureReceiver. It takes the
 * first application, root, cinco and session context from that chain and combines them with
 * omnitureApplicationContext. It then forwards the page or event name and the event data. The
 * purchase events also add a products string built from price and sku, and the success event adds
 * a purchase id. initializeWizardOmniture is the only public function here and installs all four
 * adapters.
 */
package com.solrotix.fantasy.application.wizard

import com.evtetec.omniture.OmnitureReceiver
import com.evtetec.telx.AdapterManager
import com.solrotix.fantasy.application.telemetry.FantasyApplicationTelxContext
import com.solrotix.fantasy.application.telemetry.FantasyCincoTelxContext
import com.solrotix.fantasy.application.telemetry.FantasyRootTelxContext
import com.solrotix.fantasy.application.telemetry.FantasySessionTelxContext
import com.solrotix.fantasy.application.telemetry.omnitureApplicationContext
import com.solrotix.fantasy.application.telemetry.trackAction
import com.solrotix.fantasy.application.telemetry.trackState
import com.solrotix.fantasy.application.telemetry.events.WizardConfirmPurchaseReportEvent
import com.solrotix.fantasy.application.telemetry.events.WizardPurchaseSuccessReportEvent
import com.solrotix.fantasy.application.telemetry.events.WizardSendReportEvent
import com.solrotix.fantasy.application.telemetry.events.WizardTrackEvent

private fun AdapterManager.addAdapterSendReportEvent() {
    // Each first() call throws NoSuchElementException if the chain holds no context of that type,
    // so a wizard event must be sent inside a chain that carries all four context kinds. If a type
    // appears more than once, the first one in chain order is used.
    add(WizardSendReportEvent::class.java, OmnitureReceiver::class.java) { telxEvent, telxChain, omnitureReceiver ->
        val adapterAppContext = telxChain.asSequence()
            .filterIsInstance<FantasyApplicationTelxContext>()
            .first()
        val adapterRootContext = telxChain.asSequence()
            .filterIsInstance<FantasyRootTelxContext>()
            .first()
        val adapterCincoContext = telxChain.asSequence()
            .filterIsInstance<FantasyCincoTelxContext>()
            .first()
        val adapterSessionContext = telxChain.asSequence()
            .filterIsInstance<FantasySessionTelxContext>()
            .first()

        // Page-view report: the event's pageName and data are passed through unchanged as an
        // Omniture state.
        omnitureReceiver.trackState(
            telxEvent.pageName,
            telxEvent.data,
            omnitureApplicationContext(
                adapterAppContext,
                adapterRootContext,
                adapterCincoContext,
                adapterSessionContext
            )
        )
    }
}

private fun AdapterManager.addAdapterTrackEvent() {
    add(WizardTrackEvent::class.java, OmnitureReceiver::class.java) { telxEvent, telxChain, omnitureReceiver ->
        val adapterAppContext = telxChain.asSequence()
            .filterIsInstance<FantasyApplicationTelxContext>()
            .first()
        val adapterRootContext = telxChain.asSequence()
            .filterIsInstance<FantasyRootTelxContext>()
            .first()
        val adapterCincoContext = telxChain.asSequence()
            .filterIsInstance<FantasyCincoTelxContext>()
            .first()
        val adapterSessionContext = telxChain.asSequence()
            .filterIsInstance<FantasySessionTelxContext>()
            .first()

        // This is the only adapter here that reports an action, keyed by eventName instead of
        // pageName.
        omnitureReceiver.trackAction(
            telxEvent.eventName,
            telxEvent.data,
            omnitureApplicationContext(
                adapterAppContext,
                adapterRootContext,
                adapterCincoContext,
                adapterSessionContext
            )
        )
    }
}

private fun AdapterManager.addAdapterConfirmPurchaseReportEvent() {
    add(WizardConfirmPurchaseReportEvent::class.java, OmnitureReceiver::class.java) { telxEvent, telxChain, omnitureReceiver ->
        val adapterAppContext = telxChain.asSequence()
            .filterIsInstance<FantasyApplicationTelxContext>()
            .first()
        val adapterRootContext = telxChain.asSequence()
            .filterIsInstance<FantasyRootTelxContext>()
            .first()
        val adapterCincoContext = telxChain.asSequence()
            .filterIsInstance<FantasyCincoTelxContext>()
            .first()
        val adapterSessionContext = telxChain.asSequence()
            .filterIsInstance<FantasySessionTelxContext>()
            .first()

        // The products entry is added with Map plus, so if the event data already has a
        // "&&products" key, the value built here replaces it because the right-hand map wins.
        omnitureReceiver.trackState(
            telxEvent.pageName,
            telxEvent.data + mapOf("&&products" to handleProductsValue(telxEvent.price, telxEvent.sku)),
            omnitureApplicationContext(
                adapterAppContext,
                adapterRootContext,
                adapterCincoContext,
                adapterSessionContext
            )
        )
    }
}

private fun handleProductsValue(price: String,
                                sku : String) : String{
    // Produces a semicolon-separated product entry. For example, sku "ABC" and price "9.99" give
    // "D2C;ABC;1;9.99", and the third field is fixed at 1. The sku and price are inserted as
    // given, without escaping.
    return "D2C;$sku;1;$price"
}

private fun AdapterManager.addAdapterPurchaseSuccessReportEvent() {
    add(WizardPurchaseSuccessReportEvent::class.java, OmnitureReceiver::class.java) { telxEvent, telxChain, omnitureReceiver ->
        val adapterAppContext = telxChain.asSequence()
            .filterIsInstance<FantasyApplicationTelxContext>()
            .first()
        val adapterRootContext = telxChain.asSequence()
            .filterIsInstance<FantasyRootTelxContext>()
            .first()
        val adapterCincoContext = telxChain.asSequence()
            .filterIsInstance<FantasyCincoTelxContext>()
            .first()
        val adapterSessionContext = telxChain.asSequence()
            .filterIsInstance<FantasySessionTelxContext>()
            .first()

        // Same flow as the confirm-purchase adapter, plus a PurchaseID entry. Both added keys
        // override any entries of the same name in the event data.
        omnitureReceiver.trackState(
            telxEvent.pageName,
            telxEvent.data + mapOf(
                "&&products" to handleProductsValue(telxEvent.price, telxEvent.sku),
                "PurchaseID" to handlePurchaseIdValue(telxEvent.purchaseId)
            ),
            omnitureApplicationContext(
                adapterAppContext,
                adapterRootContext,
                adapterCincoContext,
                adapterSessionContext
            )
        )
    }
}

// Blank purchase ids are reported as "Not Set".
private fun handlePurchaseIdValue(purchaseId : String) : String{
    // ifBlank also treats whitespace-only ids as blank, so "  " becomes "Not Set", while "A1" is
    // returned unchanged.
    return purchaseId.ifBlank {
        "Not Set"
    }
}

/**
 * No wizard adapters from this file exist on the manager until this runs, so wizard events
 * reported earlier find no Omniture adapter here.
 */
fun AdapterManager.initializeWizardOmniture() {
    addAdapterSendReportEvent()
    addAdapterTrackEvent()
    addAdapterConfirmPurchaseReportEvent()
    addAdapterPurchaseSuccessReportEvent()
}
