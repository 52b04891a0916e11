/*
 * Passes an image selection failure, context chain and Insights receiver to the camera load error
 * handler.
 */
package com.solrotix.fantasy.application.telemetry;

import com.evtetec.telx.TelxContextChain;
import com.evtetec.telx.insights.receiver.InsightsReceiver;

import kotlin.jvm.functions.Function3;

// Function3 adapter that forwards its arguments to a Kotlin top-level handler.
public final class ImageSelectorEventInsightsAdapter implements Function3 {
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // A null first argument passes the cast, while a non-matching type throws
        // ClassCastException.
        return InsightsConfigurationKt.handleLoadFromCameraErrorEvent(
            (com.solrotix.image.selector.event.ImageSelectionFailed) p1,
            (TelxContextChain) p2,
            (InsightsReceiver) p3
        );
    }
}
