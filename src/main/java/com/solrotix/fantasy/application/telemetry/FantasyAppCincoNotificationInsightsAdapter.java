/*
 * Hands a Cinco notification event, its context chain and an Insights receiver to the matching
 * Insights handler and returns whatever it produces.
 */
package com.solrotix.fantasy.application.telemetry;

import com.evtetec.telx.TelxContextChain;
import com.evtetec.telx.insights.receiver.InsightsReceiver;
import com.solrotix.fantasy.application.telemetry.events.FantasyAppCincoNotificationEvent;

import kotlin.jvm.functions.Function3;

// Function3 adapter that forwards its arguments to a Kotlin top-level handler.
public final class FantasyAppCincoNotificationInsightsAdapter implements Function3 {
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Arguments must arrive in this order, and a swapped pair throws ClassCastException.
        return InsightsConfigurationKt.handleFantasyAppCincoNotificationEvent(
            (FantasyAppCincoNotificationEvent) p1,
            (TelxContextChain) p2,
            (InsightsReceiver) p3
        );
    }
}
