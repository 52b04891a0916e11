/*
 * Wraps InsightsConfigurationKt.handleFantasyInitializationFailureEvent as a stateless Kotlin
 * Function3 over a FantasyInitializationFailureEvent, a TelxContextChain and an InsightsReceiver.
 */
package com.solrotix.fantasy.application.telemetry;

import com.evtetec.telx.TelxContextChain;
import com.evtetec.telx.insights.receiver.InsightsReceiver;
import com.solrotix.fantasy.application.telemetry.events.FantasyInitializationFailureEvent;

import kotlin.jvm.functions.Function3;

public final class InsightsInitializationFailureHandler implements Function3<FantasyInitializationFailureEvent, TelxContextChain, InsightsReceiver, Object> {
  @Override
  public final Object invoke(final FantasyInitializationFailureEvent event, final TelxContextChain context, final InsightsReceiver receiver) {
    // The arguments pass through unchanged and in the same order, and the helper's result is
    // returned as Object.
    return InsightsConfigurationKt.handleFantasyInitializationFailureEvent(event, context, receiver);
  }
}
