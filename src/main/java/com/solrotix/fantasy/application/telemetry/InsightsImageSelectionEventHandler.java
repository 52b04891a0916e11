/*
 * Wraps InsightsConfigurationKt.handleUploadFailEvent as a stateless Kotlin Function3 over an
 * UploadFailTelxEvent, a TelxContextChain and an InsightsReceiver.
 */
package com.solrotix.fantasy.application.telemetry;

import com.evtetec.telx.TelxContextChain;
import com.evtetec.telx.insights.receiver.InsightsReceiver;
import com.solrotix.image.selector.event.UploadFailTelxEvent;

import kotlin.jvm.functions.Function3;

public final class InsightsImageSelectionEventHandler implements Function3<UploadFailTelxEvent, TelxContextChain, InsightsReceiver, Object> {
  @Override
  public final Object invoke(final UploadFailTelxEvent event, final TelxContextChain context, final InsightsReceiver receiver) {
    // The arguments pass through unchanged and in the same order, and the helper's result is
    // returned as Object.
    return InsightsConfigurationKt.handleUploadFailEvent(event, context, receiver);
  }
}
