/*
 * Wraps NielsenConfigurationKt.handleCheckoutTelxEvent as a stateless Kotlin Function3 over a
 * CheckoutTelxEvent, a TelxContextChain and a NielsenReceiver.
 */
package com.solrotix.fantasy.application.telemetry;

import com.evtetec.nielsen.NielsenReceiver;
import com.evtetec.purchase.CheckoutTelxEvent;
import com.evtetec.telx.TelxContextChain;

import kotlin.jvm.functions.Function3;

public final class NielsenCheckoutEventHandler implements Function3<CheckoutTelxEvent, TelxContextChain, NielsenReceiver, Object> {
  @Override
  public final Object invoke(final CheckoutTelxEvent event, final TelxContextChain context, final NielsenReceiver receiver) {
    // The arguments pass through unchanged and in order, and the helper's result is returned as
    // Object.
    return NielsenConfigurationKt.handleCheckoutTelxEvent(event, context, receiver);
  }
}
