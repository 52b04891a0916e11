/*
 * Forwards an Insights message event, context chain and Insights receiver to the message handler
 * in the Insights configuration.
 */
package com.solrotix.fantasy.application.telemetry;

import com.evtetec.telx.TelxContextChain;
import com.evtetec.telx.insights.receiver.InsightsReceiver;
import com.solrotix.fantasy.activity.browser.model.InsightsMessageEvent;

import kotlin.jvm.functions.Function3;

// Function3 adapter that forwards its arguments to a Kotlin top-level handler.
public final class InsightsMessageAdapter implements Function3 {
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Holds no state, so each call only casts and delegates, returning the handler's value.
        return InsightsConfigurationKt.handleInsightsMessageEvent(
            (InsightsMessageEvent) p1,
            (TelxContextChain) p2,
            (InsightsReceiver) p3
        );
    }
}
