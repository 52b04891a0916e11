/*
 * Forwards an activity pause lifecycle event, context chain and Omniture receiver to the Omniture
 * pause handler.
 */
package com.solrotix.fantasy.application.telemetry;

import com.evtetec.mvi.events.TelemetryActivityLifecycleEvent;
import com.evtetec.omniture.OmnitureReceiver;
import com.evtetec.telx.TelxContextChain;

import kotlin.jvm.functions.Function3;

// Function3 adapter that forwards its arguments to a Kotlin top-level handler.
public final class PauseOmnitureAdapter implements Function3 {
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Any first argument that is not a TelemetryActivityLifecycleEvent.Pause throws
        // ClassCastException here.
        return OmnitureConfigurationKt.handlePauseEvent(
            (TelemetryActivityLifecycleEvent.Pause) p1,
            (TelxContextChain) p2,
            (OmnitureReceiver) p3
        );
    }
}
