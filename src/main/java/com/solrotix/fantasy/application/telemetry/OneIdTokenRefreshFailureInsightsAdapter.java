/*
 * Routes a OneId token refresh failure event, its context chain and an Insights receiver to the
 * matching Insights handler.
 */
package com.solrotix.fantasy.application.telemetry;

import com.evtetec.mydisney.event.OneIdTokenRefreshFailureEvent;
import com.evtetec.telx.TelxContextChain;
import com.evtetec.telx.insights.receiver.InsightsReceiver;

import kotlin.jvm.functions.Function3;

// Function3 adapter that forwards its arguments to a Kotlin top-level handler.
public final class OneIdTokenRefreshFailureInsightsAdapter implements Function3 {
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // The casts check types only at run time, and a null value passes them unchanged.
        return InsightsConfigurationKt.handleOneIdTokenRefreshFailureEvent(
            (OneIdTokenRefreshFailureEvent) p1,
            (TelxContextChain) p2,
            (InsightsReceiver) p3
        );
    }
}
