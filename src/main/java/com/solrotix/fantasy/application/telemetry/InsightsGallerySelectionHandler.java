/*
 * Wraps InsightsConfigurationKt.handleOpenImageSelectorEvent as a stateless Kotlin Function3 over
 * an OpenImageSelectorTelxEvent, a TelxContextChain and an InsightsReceiver.
 */
package com.solrotix.fantasy.application.telemetry;

import com.evtetec.telx.TelxContextChain;
import com.evtetec.telx.insights.receiver.InsightsReceiver;
import com.solrotix.image.selector.event.OpenImageSelectorTelxEvent;

import kotlin.jvm.functions.Function3;

public final class InsightsGallerySelectionHandler implements Function3<OpenImageSelectorTelxEvent, TelxContextChain, InsightsReceiver, Object> {
  @Override
  public final Object invoke(final OpenImageSelectorTelxEvent event, final TelxContextChain context, final InsightsReceiver receiver) {
    // The arguments pass through unchanged and in the same order, and the helper's result is
    // returned as Object.
    return InsightsConfigurationKt.handleOpenImageSelectorEvent(event, context, receiver);
  }
}
