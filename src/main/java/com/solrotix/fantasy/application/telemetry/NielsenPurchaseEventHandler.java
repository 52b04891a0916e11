/*
 * Wraps NielsenConfigurationKt.handlePurchaseTelxEvent as a stateless Kotlin Function3 over a
 * PurchaseTelxEvent, a TelxContextChain and a NielsenReceiver.
 */
package com.solrotix.fantasy.application.telemetry;

import com.evtetec.nielsen.NielsenReceiver;
import com.evtetec.purchase.PurchaseTelxEvent;
import com.evtetec.telx.TelxContextChain;

import kotlin.jvm.functions.Function3;

public final class NielsenPurchaseEventHandler implements Function3<PurchaseTelxEvent, TelxContextChain, NielsenReceiver, Object> {
  @Override
  public final Object invoke(final PurchaseTelxEvent event, final TelxContextChain context, final NielsenReceiver receiver) {
    // The arguments pass through unchanged and in order, and the helper's result is returned as
    // Object.
    return NielsenConfigurationKt.handlePurchaseTelxEvent(event, context, receiver);
  }
}
