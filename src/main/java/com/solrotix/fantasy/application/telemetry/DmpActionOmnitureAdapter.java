/*
 * Forwards a media player action event, context chain and Omniture receiver to the Omniture action
 * handler.
 */
package com.solrotix.fantasy.application.telemetry;

import com.evtetec.mediaplayer.player.telx.DmpActionEvent;
import com.evtetec.omniture.OmnitureReceiver;
import com.evtetec.telx.TelxContextChain;

import kotlin.jvm.functions.Function3;

// Function3 adapter that forwards its arguments to a Kotlin top-level handler.
public final class DmpActionOmnitureAdapter implements Function3 {
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // The handler's return value is passed back to the caller as an untyped Object.
        return OmnitureConfigurationKt.handleDmpActionEvent(
            (DmpActionEvent) p1,
            (TelxContextChain) p2,
            (OmnitureReceiver) p3
        );
    }
}
