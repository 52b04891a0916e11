/*
 * Forwards a registration event, context chain and Omniture receiver to the Omniture registration
 * handler.
 */
package com.solrotix.fantasy.application.telemetry;

import com.evtetec.mydisney.event.RegistrationEvent;
import com.evtetec.omniture.OmnitureReceiver;
import com.evtetec.telx.TelxContextChain;

import kotlin.jvm.functions.Function3;

// Function3 adapter that forwards its arguments to a Kotlin top-level handler.
public final class RegistrationOmnitureAdapter implements Function3 {
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Casting is the only type check, so swapped arguments fail at run time with
        // ClassCastException.
        return OmnitureConfigurationKt.handleRegistrationEvent(
            (RegistrationEvent) p1,
            (TelxContextChain) p2,
            (OmnitureReceiver) p3
        );
    }
}
