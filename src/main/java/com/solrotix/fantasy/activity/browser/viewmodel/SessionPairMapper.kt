/*
 * Two small adapters: one pairs a OneID session with a Firebase id string and drops a Unit signal,
 * and the other forwards purchase-flow-complete telemetry to handlePurchaseFlowCompleteEvent.
 */
package com.solrotix.fantasy.activity.browser.viewmodel

import com.evtetec.mydisney.OneIdSession
import com.evtetec.purchase.PurchaseFlowCompleteEvent
import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.insights.receiver.InsightsReceiver
import com.solrotix.fantasy.application.telemetry.handlePurchaseFlowCompleteEvent

private class SessionPairMapper : (OneIdSession, String, Unit) -> Pair<OneIdSession, String> {
    /**
     * The Unit argument only marks that a third source emitted; its value is discarded.
     */
    override fun invoke(oneIdSession: OneIdSession, firebaseId: String, unused: Unit): Pair<OneIdSession, String> {
        return Pair(oneIdSession, firebaseId)
    }
}

/**
 * Returns whatever the shared handler returns, unchanged.
 */
private class PurchaseFlowCompleteHandler : (PurchaseFlowCompleteEvent, TelxContextChain, InsightsReceiver) -> Any? {
    override fun invoke(
        event: PurchaseFlowCompleteEvent,
        contextChain: TelxContextChain,
        receiver: InsightsReceiver
    ): Any? = handlePurchaseFlowCompleteEvent(event, contextChain, receiver)
}
