/*
 * Forwards a slow app startup event, its context chain and an Insights receiver to the slow
 * initialization handler.
 */
package com.solrotix.fantasy.application.telemetry;

import com.evtetec.telx.TelxContextChain;
import com.evtetec.telx.insights.receiver.InsightsReceiver;
import com.solrotix.fantasy.application.telemetry.events.FantasySlowAppStartupEvent;

import kotlin.jvm.functions.Function3;

// Function3 adapter that forwards its arguments to a Kotlin top-level handler.
public final class FantasySlowAppStartupInsightsAdapter implements Function3 {
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // The handler's result is returned unchanged as Object, matching the raw Function3
        // signature.
        return InsightsConfigurationKt.handleFantasySlowInitializationEvent(
            (FantasySlowAppStartupEvent) p1,
            (TelxContextChain) p2,
            (InsightsReceiver) p3
        );
    }
}
