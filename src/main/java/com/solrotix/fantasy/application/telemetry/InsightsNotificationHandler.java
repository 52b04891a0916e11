/*
 * Wraps InsightsConfigurationKt.handleNotificationReceivedEvent as a stateless Kotlin Function3
 * over a NotificationReceivedTelxEvent, a TelxContextChain and an InsightsReceiver.
 */
package com.solrotix.fantasy.application.telemetry;

import com.evtetec.telx.TelxContextChain;
import com.evtetec.telx.insights.receiver.InsightsReceiver;
import com.solrotix.fantasygames.notifications.NotificationReceivedTelxEvent;

import kotlin.jvm.functions.Function3;

public final class InsightsNotificationHandler implements Function3<NotificationReceivedTelxEvent, TelxContextChain, InsightsReceiver, Object> {
  @Override
  public final Object invoke(final NotificationReceivedTelxEvent event, final TelxContextChain context, final InsightsReceiver receiver) {
    // The arguments pass through unchanged and in the same order, and the helper's result is
    // returned as Object.
    return InsightsConfigurationKt.handleNotificationReceivedEvent(event, context, receiver);
  }
}
