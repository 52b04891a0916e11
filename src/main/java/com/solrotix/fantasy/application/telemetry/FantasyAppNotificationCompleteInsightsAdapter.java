/*
 * Forwards a notification complete event, with its context chain and Insights receiver, to the
 * Insights handler for that event.
 */
package com.solrotix.fantasy.application.telemetry;

import com.evtetec.telx.TelxContextChain;
import com.evtetec.telx.insights.receiver.InsightsReceiver;
import com.solrotix.fantasy.application.telemetry.events.FantasyAppNotificationCompleteEvent;

import kotlin.jvm.functions.Function3;

// Function3 adapter that forwards its arguments to a Kotlin top-level handler.
public final class FantasyAppNotificationCompleteInsightsAdapter implements Function3 {
    /**
     * No state is held, so one instance can serve any number of calls.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        return InsightsConfigurationKt.handleFantasyAppNotificationCompleteEvent(
            (FantasyAppNotificationCompleteEvent) p1,
            (TelxContextChain) p2,
            (InsightsReceiver) p3
        );
    }
}
