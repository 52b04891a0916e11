/*
 * Forwards a player initialize event, context chain and Insights receiver to the Insights player
 * initialization handler.
 */
package com.solrotix.fantasy.application.telemetry;

import com.evtetec.mediaplayer.player.telx.PlayerInitializeEvent;
import com.evtetec.telx.TelxContextChain;
import com.evtetec.telx.insights.receiver.InsightsReceiver;

import kotlin.jvm.functions.Function3;

// Function3 adapter that forwards its arguments to a Kotlin top-level handler.
public final class PlayerInitializeInsightsAdapter implements Function3 {
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Stateless, so each call casts its three arguments in order and returns the handler's
        // result.
        return InsightsConfigurationKt.handlePlayerInitializeEvent(
            (PlayerInitializeEvent) p1,
            (TelxContextChain) p2,
            (InsightsReceiver) p3
        );
    }
}
