/*
 * Forwards a OneId initialization launch event, context chain and Insights receiver to the
 * matching Insights handler.
 */
package com.solrotix.fantasy.application.telemetry;

import com.evtetec.mydisney.event.LaunchOneIdInitializationEvent;
import com.evtetec.telx.TelxContextChain;
import com.evtetec.telx.insights.receiver.InsightsReceiver;

import kotlin.jvm.functions.Function3;

// Function3 adapter that forwards its arguments to a Kotlin top-level handler.
public final class LaunchOneIdInitializationInsightsAdapter implements Function3 {
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Wrong argument types fail at these casts with ClassCastException, while nulls pass
        // through to the handler.
        return InsightsConfigurationKt.handleLaunchOneIdInitializationEvent(
            (LaunchOneIdInitializationEvent) p1,
            (TelxContextChain) p2,
            (InsightsReceiver) p3
        );
    }
}
