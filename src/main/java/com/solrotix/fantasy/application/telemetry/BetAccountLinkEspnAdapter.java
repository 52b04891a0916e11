/*
 * Feeds a bet account link update, context chain and Omniture receiver into the bet events
 * tracking function.
 */
package com.solrotix.fantasy.application.telemetry;

import com.evtetec.bet.accountlink.analytics.BetAccountLinkUpdate;
import com.evtetec.omniture.OmnitureReceiver;
import com.evtetec.telx.TelxContextChain;

import kotlin.jvm.functions.Function3;

// Function3 adapter that forwards its arguments to a Kotlin top-level handler.
public final class BetAccountLinkEspnAdapter implements Function3 {
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Null arguments pass the casts unchanged, while wrong types throw ClassCastException
        // before tracking runs.
        return EspnBetEventsKt.trackBetAccountLinkUpdateEvent(
            (BetAccountLinkUpdate) p1,
            (TelxContextChain) p2,
            (OmnitureReceiver) p3
        );
    }
}
