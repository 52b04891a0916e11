/*
 * Wraps InsightsConfigurationKt.handleRejectCameraPermissionEvent as a stateless Kotlin Function3
 * over a RejectCameraPermissionTelxEvent, a TelxContextChain and an InsightsReceiver.
 */
package com.solrotix.fantasy.application.telemetry;

import com.evtetec.telx.TelxContextChain;
import com.evtetec.telx.insights.receiver.InsightsReceiver;
import com.solrotix.image.selector.event.RejectCameraPermissionTelxEvent;

import kotlin.jvm.functions.Function3;

public final class InsightsGalleryUpdateHandler implements Function3<RejectCameraPermissionTelxEvent, TelxContextChain, InsightsReceiver, Object> {
  @Override
  public final Object invoke(final RejectCameraPermissionTelxEvent event, final TelxContextChain context, final InsightsReceiver receiver) {
    // The arguments pass through unchanged and in the same order, and the helper's result is
    // returned as Object.
    return InsightsConfigurationKt.handleRejectCameraPermissionEvent(event, context, receiver);
  }
}
