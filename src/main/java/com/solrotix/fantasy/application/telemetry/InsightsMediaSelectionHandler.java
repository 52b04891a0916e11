/*
 * Wraps InsightsConfigurationKt.handleLoadFromCameraCancelledEvent as a stateless Kotlin Function3
 * over a CameraCancelled event, a TelxContextChain and an InsightsReceiver.
 */
package com.solrotix.fantasy.application.telemetry;

import com.evtetec.telx.TelxContextChain;
import com.evtetec.telx.insights.receiver.InsightsReceiver;
import com.solrotix.image.selector.event.CameraCancelled;

import kotlin.jvm.functions.Function3;

public final class InsightsMediaSelectionHandler implements Function3<CameraCancelled, TelxContextChain, InsightsReceiver, Object> {
  @Override
  public final Object invoke(final CameraCancelled event, final TelxContextChain context, final InsightsReceiver receiver) {
    // The arguments pass through unchanged and in order, and the helper's result is returned as
    // Object.
    return InsightsConfigurationKt.handleLoadFromCameraCancelledEvent(event, context, receiver);
  }
}
