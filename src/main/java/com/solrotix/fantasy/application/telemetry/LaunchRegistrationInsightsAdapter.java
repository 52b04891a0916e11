/*
 * Forwards a registration launch event, context chain and Insights receiver to the Insights
 * registration launch handler.
 */
package com.solrotix.fantasy.application.telemetry;

import com.evtetec.mydisney.event.LaunchRegistrationEvent;
import com.evtetec.telx.TelxContextChain;
import com.evtetec.telx.insights.receiver.InsightsReceiver;

import kotlin.jvm.functions.Function3;

// Function3 adapter that forwards its arguments to a Kotlin top-level handler.
public final class LaunchRegistrationInsightsAdapter implements Function3 {
    /**
     * The raw Function3 signature leaves type checking to the casts below, which run at run time.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        return InsightsConfigurationKt.handleLaunchRegistrationEvent(
            (LaunchRegistrationEvent) p1,
            (TelxContextChain) p2,
            (InsightsReceiver) p3
        );
    }
}
