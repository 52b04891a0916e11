/*
 * Passes a notification display error event, context chain and Insights receiver to
 * handleNotificationDisplayedEvent.
 */
package com.solrotix.fantasy.application.telemetry;

import com.evtetec.telx.TelxContextChain;
import com.evtetec.telx.insights.receiver.InsightsReceiver;

import kotlin.jvm.functions.Function3;

// Function3 adapter that forwards its arguments to a Kotlin top-level handler.
public final class FantasyGamesNotificationInsightsAdapter implements Function3 {
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Argument order is fixed as event, then chain, then receiver, and anything else throws
        // ClassCastException.
        return InsightsConfigurationKt.handleNotificationDisplayedEvent(
            (com.solrotix.fantasygames.notifications.NotificationDisplayErrorEvent) p1,
            (TelxContextChain) p2,
            (InsightsReceiver) p3
        );
    }
}
