/*
 * Forwards a purchase event, its context chain and an Insights receiver to the Insights purchase
 * handler.
 */
package com.solrotix.fantasy.application.telemetry;

import com.evtetec.purchase.PurchaseTelxEvent;
import com.evtetec.telx.TelxContextChain;
import com.evtetec.telx.insights.receiver.InsightsReceiver;

import kotlin.jvm.functions.Function3;

// Function3 adapter that forwards its arguments to a Kotlin top-level handler.
public final class PurchaseTelxInsightsAdapter implements Function3 {
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Returns the handler's value as Object, and callers must pass the arguments in event,
        // chain, receiver order.
        return InsightsConfigurationKt.handlePurchaseEvent(
            (PurchaseTelxEvent) p1,
            (TelxContextChain) p2,
            (InsightsReceiver) p3
        );
    }
}
