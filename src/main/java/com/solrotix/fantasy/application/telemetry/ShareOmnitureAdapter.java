/*
 * Forwards a share event, context chain and Omniture receiver to the Omniture generic share
 * handler.
 */
package com.solrotix.fantasy.application.telemetry;

import com.evtetec.helper.activity.ShareEvent;
import com.evtetec.omniture.OmnitureReceiver;
import com.evtetec.telx.TelxContextChain;

import kotlin.jvm.functions.Function3;

// Function3 adapter that forwards its arguments to a Kotlin top-level handler.
public final class ShareOmnitureAdapter implements Function3 {
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // The handler's return value comes back as Object, as the raw Function3 requires.
        return OmnitureConfigurationKt.handleGenericShareEvent(
            (ShareEvent) p1,
            (TelxContextChain) p2,
            (OmnitureReceiver) p3
        );
    }
}
