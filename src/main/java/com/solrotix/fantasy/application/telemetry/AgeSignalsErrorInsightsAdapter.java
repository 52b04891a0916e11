/*
 * Passes an age signals error event, its context chain and an Insights receiver to the Insights
 * handler, returning that handler's result unchanged.
 */
package com.solrotix.fantasy.application.telemetry;

import com.evtetec.fantasygames.googleplayprivacy.agesignals.model.AgeSignalsErrorTelxEvent;
import com.evtetec.telx.TelxContextChain;
import com.evtetec.telx.insights.receiver.InsightsReceiver;

import kotlin.jvm.functions.Function3;

// Function3 adapter that forwards its arguments to a Kotlin top-level handler.
public final class AgeSignalsErrorInsightsAdapter implements Function3 {
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Each cast throws ClassCastException if the caller supplies the arguments out of order.
        return InsightsConfigurationKt.handleAgeSignalsErrorEvent(
            (AgeSignalsErrorTelxEvent) p1,
            (TelxContextChain) p2,
            (InsightsReceiver) p3
        );
    }
}
