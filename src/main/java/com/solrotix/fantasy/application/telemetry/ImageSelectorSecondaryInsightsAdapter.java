/*
 * Forwards a select image event, its context chain and an Insights receiver to the Insights image
 * selection handler.
 */
package com.solrotix.fantasy.application.telemetry;

import com.evtetec.telx.TelxContextChain;
import com.evtetec.telx.insights.receiver.InsightsReceiver;

import kotlin.jvm.functions.Function3;

// Function3 adapter that forwards its arguments to a Kotlin top-level handler.
public final class ImageSelectorSecondaryInsightsAdapter implements Function3 {
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Casts run left to right, so the first mistyped argument stops the call.
        return InsightsConfigurationKt.handleSelectImageEvent(
            (com.solrotix.image.selector.event.SelectImageTelxEvent) p1,
            (TelxContextChain) p2,
            (InsightsReceiver) p3
        );
    }
}
