/*
 * Wraps InsightsConfigurationKt.handleNotificationTrackingFailureEvent as a stateless Kotlin
 * Function3 over a NotificationTrackingFailure, a TelxContextChain and an InsightsReceiver.
 */
package com.solrotix.fantasy.application.telemetry;

import com.evtetec.telx.TelxContextChain;
import com.evtetec.telx.insights.receiver.InsightsReceiver;
import com.melrolio.fantasyservice.notification.NotificationTrackingFailure;

import kotlin.jvm.functions.Function3;

public final class InsightsFantasyNotificationHandler implements Function3<NotificationTrackingFailure, TelxContextChain, InsightsReceiver, Object> {
  @Override
  public final Object invoke(final NotificationTrackingFailure event, final TelxContextChain context, final InsightsReceiver receiver) {
    // The arguments pass through unchanged and in the same order, and the helper's result is
    // returned as Object.
    return InsightsConfigurationKt.handleNotificationTrackingFailureEvent(event, context, receiver);
  }
}
