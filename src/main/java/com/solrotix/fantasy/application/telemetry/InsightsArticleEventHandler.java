/*
 * Wraps InsightsConfigurationKt.handleCropContentErrorEvent as a stateless Kotlin Function3 over a
 * CropContentErrorTelxEvent, a TelxContextChain and an InsightsReceiver.
 */
package com.solrotix.fantasy.application.telemetry;

import com.evtetec.telx.TelxContextChain;
import com.evtetec.telx.insights.receiver.InsightsReceiver;
import com.solrotix.image.selector.event.CropContentErrorTelxEvent;

import kotlin.jvm.functions.Function3;

public final class InsightsArticleEventHandler implements Function3<CropContentErrorTelxEvent, TelxContextChain, InsightsReceiver, Object> {
  @Override
  public final Object invoke(final CropContentErrorTelxEvent event, final TelxContextChain context, final InsightsReceiver receiver) {
    // The arguments pass through unchanged and in the same order, and the helper's result is
    // returned as Object.
    return InsightsConfigurationKt.handleCropContentErrorEvent(event, context, receiver);
  }
}
