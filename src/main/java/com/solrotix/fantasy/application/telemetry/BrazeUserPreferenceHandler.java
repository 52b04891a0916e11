/*
 * Wraps BrazeConfigurationKt.onUserPreferenceUpdateEvent as a stateless Kotlin Function3 over a
 * UserPreferenceUpdateEvent, a TelxContextChain and a BrazeReceiver.
 */
package com.solrotix.fantasy.application.telemetry;

import com.evtetec.braze.receiver.BrazeReceiver;
import com.evtetec.telx.TelxContextChain;
import com.evtetec.telx.event.UserPreferenceUpdateEvent;

import kotlin.jvm.functions.Function3;

public final class BrazeUserPreferenceHandler implements Function3<UserPreferenceUpdateEvent, TelxContextChain, BrazeReceiver, Object> {
  @Override
  public final Object invoke(final UserPreferenceUpdateEvent event, final TelxContextChain context, final BrazeReceiver receiver) {
    // The arguments pass through unchanged and in the same order, and the helper's result is
    // returned as Object.
    return BrazeConfigurationKt.onUserPreferenceUpdateEvent(event, context, receiver);
  }
}
