/*
 * Routes a startup cancelled event, its context chain and an Insights receiver to the Insights
 * handler for cancelled startups.
 */
package com.solrotix.fantasy.application.telemetry;

import com.evtetec.telx.TelxContextChain;
import com.evtetec.telx.insights.receiver.InsightsReceiver;
import com.solrotix.fantasy.application.telemetry.events.FantasyAppStartupCancelledEvent;

import kotlin.jvm.functions.Function3;

// Function3 adapter that forwards its arguments to a Kotlin top-level handler.
public final class FantasyAppStartupCancelledInsightsAdapter implements Function3 {
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // A null argument survives the cast and reaches the handler as is, while a wrong type
        // throws ClassCastException.
        return InsightsConfigurationKt.handleFantasyAppStartupCancelledEvent(
            (FantasyAppStartupCancelledEvent) p1,
            (TelxContextChain) p2,
            (InsightsReceiver) p3
        );
    }
}
