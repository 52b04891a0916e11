/*
 * Forwards a notification empty event, context chain and Insights receiver to the Insights handler
 * for empty notifications.
 */
package com.solrotix.fantasy.application.telemetry;

import com.evtetec.telx.TelxContextChain;
import com.evtetec.telx.insights.receiver.InsightsReceiver;

import kotlin.jvm.functions.Function3;

// Function3 adapter that forwards its arguments to a Kotlin top-level handler.
public final class FantasyGamesEventInsightsAdapter implements Function3 {
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // A wrong argument type surfaces as ClassCastException before the handler is reached.
        return InsightsConfigurationKt.handleNotificationEmptyEvent(
            (com.solrotix.fantasygames.notifications.NotificationEmptyEvent) p1,
            (TelxContextChain) p2,
            (InsightsReceiver) p3
        );
    }
}
