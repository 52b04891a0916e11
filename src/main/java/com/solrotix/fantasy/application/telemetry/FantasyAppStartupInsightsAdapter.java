/*
 * Forwards an app startup event, context chain and Insights receiver to the startup handler in the
 * Insights configuration.
 */
package com.solrotix.fantasy.application.telemetry;

import com.evtetec.telx.TelxContextChain;
import com.evtetec.telx.insights.receiver.InsightsReceiver;
import com.solrotix.fantasy.application.telemetry.events.FantasyAppStartupEvent;

import kotlin.jvm.functions.Function3;

// Function3 adapter that forwards its arguments to a Kotlin top-level handler.
public final class FantasyAppStartupInsightsAdapter implements Function3 {
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Casting happens in argument order, so the first mismatched argument raises
        // ClassCastException.
        return InsightsConfigurationKt.handleFantasyAppStartupEvent(
            (FantasyAppStartupEvent) p1,
            (TelxContextChain) p2,
            (InsightsReceiver) p3
        );
    }
}
