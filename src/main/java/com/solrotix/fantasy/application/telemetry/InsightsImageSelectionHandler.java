/*
 * Wraps InsightsConfigurationKt.handleLoadFromGalleryErrorEvent as a stateless Kotlin Function3
 * over a LoadFromGalleryErrorTelxEvent, a TelxContextChain and an InsightsReceiver.
 */
package com.solrotix.fantasy.application.telemetry;

import com.evtetec.telx.TelxContextChain;
import com.evtetec.telx.insights.receiver.InsightsReceiver;
import com.solrotix.image.selector.event.LoadFromGalleryErrorTelxEvent;

import kotlin.jvm.functions.Function3;

public final class InsightsImageSelectionHandler implements Function3<LoadFromGalleryErrorTelxEvent, TelxContextChain, InsightsReceiver, Object> {
  @Override
  public final Object invoke(final LoadFromGalleryErrorTelxEvent event, final TelxContextChain context, final InsightsReceiver receiver) {
    // The arguments pass through unchanged and in the same order, and the helper's result is
    // returned as Object.
    return InsightsConfigurationKt.handleLoadFromGalleryErrorEvent(event, context, receiver);
  }
}
