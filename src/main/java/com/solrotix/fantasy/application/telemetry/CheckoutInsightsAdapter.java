/*
 * Forwards a checkout event with its context chain and Insights receiver to the Insights checkout
 * handler.
 */
package com.solrotix.fantasy.application.telemetry;

import com.evtetec.purchase.CheckoutTelxEvent;
import com.evtetec.telx.TelxContextChain;
import com.evtetec.telx.insights.receiver.InsightsReceiver;

import kotlin.jvm.functions.Function3;

// Function3 adapter that forwards its arguments to a Kotlin top-level handler.
public final class CheckoutInsightsAdapter implements Function3 {
    /**
     * Raw Function3 gives no compile-time type check, so the casts enforce event, chain, receiver
     * order at run time.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        return InsightsConfigurationKt.handleCheckoutEvent(
            (CheckoutTelxEvent) p1,
            (TelxContextChain) p2,
            (InsightsReceiver) p3
        );
    }
}
