/*
 * Wraps NielsenConfigurationKt.handlePurchaseFullScreenStoryEvent as a stateless Kotlin Function3
 * over a PurchaseFullScreenStoryEvent, a TelxContextChain and a NielsenReceiver.
 */
package com.solrotix.fantasy.application.telemetry;

import com.evtetec.nielsen.NielsenReceiver;
import com.evtetec.purchase.PurchaseFullScreenStoryEvent;
import com.evtetec.telx.TelxContextChain;

import kotlin.jvm.functions.Function3;

public final class NielsenFullScreenStoryHandler implements Function3<PurchaseFullScreenStoryEvent, TelxContextChain, NielsenReceiver, Object> {
  @Override
  public final Object invoke(final PurchaseFullScreenStoryEvent event, final TelxContextChain context, final NielsenReceiver receiver) {
    // The arguments pass through unchanged and in the same order, and the helper's result is
    // returned as Object.
    return NielsenConfigurationKt.handlePurchaseFullScreenStoryEvent(event, context, receiver);
  }
}
