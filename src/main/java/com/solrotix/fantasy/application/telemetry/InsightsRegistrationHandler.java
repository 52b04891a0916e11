/*
 * Wraps InsightsConfigurationKt.handleRegistrationEvent as a stateless Kotlin Function3 over a
 * RegistrationEvent, a TelxContextChain and an InsightsReceiver.
 */
package com.solrotix.fantasy.application.telemetry;

import com.evtetec.mydisney.event.RegistrationEvent;
import com.evtetec.telx.TelxContextChain;
import com.evtetec.telx.insights.receiver.InsightsReceiver;

import kotlin.jvm.functions.Function3;

public final class InsightsRegistrationHandler implements Function3<RegistrationEvent, TelxContextChain, InsightsReceiver, Object> {
  @Override
  public final Object invoke(final RegistrationEvent event, final TelxContextChain context, final InsightsReceiver receiver) {
    // The arguments pass through unchanged and in the same order, and the helper's result is
    // returned as Object.
    return InsightsConfigurationKt.handleRegistrationEvent(event, context, receiver);
  }
}
