/*
 * Wraps InsightsConfigurationKt.handleNotificationTrackingSuccessEvent as a stateless Kotlin
 * Function3 over a NotificationNoopEvent, a TelxContextChain and an InsightsReceiver.
 */
package com.solrotix.fantasy.application.telemetry;

import com.evtetec.telx.TelxContextChain;
import com.evtetec.telx.insights.receiver.InsightsReceiver;
import com.melrolio.fantasyservice.notification.NotificationNoopEvent;

import kotlin.jvm.functions.Function3;

public final class InsightsFantasyNotificationStateHandler implements Function3<NotificationNoopEvent, TelxContextChain, InsightsReceiver, Object> {
  @Override
  public final Object invoke(final NotificationNoopEvent event, final TelxContextChain context, final InsightsReceiver receiver) {
    // The arguments pass through unchanged and in the same order, and the helper's result is
    // returned as Object.
    return InsightsConfigurationKt.handleNotificationTrackingSuccessEvent(event, context, receiver);
  }
}
