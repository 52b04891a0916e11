/*
 * Forwards a notification display breadcrumb, context chain and Insights receiver to the
 * notification breadcrumb handler.
 */
package com.solrotix.fantasy.application.telemetry;

import com.evtetec.telx.TelxContextChain;
import com.evtetec.telx.insights.receiver.InsightsReceiver;

import kotlin.jvm.functions.Function3;

// Function3 adapter that forwards its arguments to a Kotlin top-level handler.
public final class NotificationBreadcrumbInsightsAdapter implements Function3 {
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Arguments must come as event, chain, receiver, and a mismatch throws ClassCastException
        // at the cast.
        return InsightsConfigurationKt.handleNotificationBreadcrumbEvent(
            (com.solrotix.fantasygames.notifications.NotificationDisplayBreadcrumb) p1,
            (TelxContextChain) p2,
            (InsightsReceiver) p3
        );
    }
}
