/*
 * Turns account hold analytics calls into telemetry events sent through the injected Courier. The
 * roadblock event carries a product name and program data, either of which may be null. Payment
 * update success and failure are each sent as a singleton event.
 */
package com.evtetec.paywall.accounthold

import com.evtetec.courier.Courier
import com.evtetec.paywall.accounthold.event.BaseAccountHoldRoadblockEvent
import com.evtetec.paywall.accounthold.event.UpdateAccountPaymentFailEvent
import com.evtetec.paywall.accounthold.event.UpdateAccountPaymentSuccessEvent

class AccountHoldAnalyticsService(private val courier: Courier) {

    fun trackBaseAccountHoldRoadblockEvent(productName: String?, programData: String?) {
        courier.send(BaseAccountHoldRoadblockEvent(productName, programData))
    }

    fun trackUpdateAccountPaymentFailEvent() {
        courier.send(UpdateAccountPaymentFailEvent)
    }

    fun trackUpdateAccountPaymentSuccessEvent() {
        courier.send(UpdateAccountPaymentSuccessEvent)
    }
}
