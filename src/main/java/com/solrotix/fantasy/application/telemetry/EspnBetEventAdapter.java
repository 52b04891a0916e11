package com.solrotix.fantasy.application.telemetry;

import com.evtetec.omniture.OmnitureReceiver;
import com.evtetec.telx.TelxContextChain;

import kotlin.jvm.functions.Function3;

// Function3 adapter that forwards its arguments to a Kotlin top-level handler.
public final class EspnBetEventAdapter implements Function3 {
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // The first argument must be an OpenSheetEvent, or the cast throws ClassCastException. The
        // handler's return value is passed back to the caller unchanged.
        return EspnBetEventsKt.trackOpenEspnBetSheetEvent(
            (unnamed.OpenSheetEvent) p1,
            (TelxContextChain) p2,
            (OmnitureReceiver) p3
        );
    }
}
