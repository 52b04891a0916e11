/*
 * Passes a storage permission rejection event, context chain and Insights receiver to the Insights
 * rejection handler.
 */
package com.solrotix.fantasy.application.telemetry;

import com.evtetec.telx.TelxContextChain;
import com.evtetec.telx.insights.receiver.InsightsReceiver;

import kotlin.jvm.functions.Function3;

// Function3 adapter that forwards its arguments to a Kotlin top-level handler.
public final class RejectStoragePermissionInsightsAdapter implements Function3 {
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Null arguments pass these casts untouched and reach the handler as they are, while
        // mistyped ones throw ClassCastException.
        return InsightsConfigurationKt.handleRejectStoragePermissionEvent(
            (com.solrotix.image.selector.event.RejectStoragePermissionEvent) p1,
            (TelxContextChain) p2,
            (InsightsReceiver) p3
        );
    }
}
