/*
 * Passes a logout event, its context chain and an Insights receiver to the Insights logout
 * handler.
 */
package com.solrotix.fantasy.application.telemetry;

import com.evtetec.telx.TelxContextChain;
import com.evtetec.telx.insights.receiver.InsightsReceiver;
import com.solrotix.fantasy.application.telemetry.events.LogoutEvent;

import kotlin.jvm.functions.Function3;

// Function3 adapter that forwards its arguments to a Kotlin top-level handler.
public final class LogoutInsightsAdapter implements Function3 {
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // The handler's return value goes back to the caller unchanged as Object.
        return InsightsConfigurationKt.handleLogoutEvent(
            (LogoutEvent) p1,
            (TelxContextChain) p2,
            (InsightsReceiver) p3
        );
    }
}
