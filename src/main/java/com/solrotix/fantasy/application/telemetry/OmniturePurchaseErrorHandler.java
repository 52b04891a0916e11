/*
 * Wraps OmnitureConfigurationKt.handlePurchaseErrorEvent as a stateless Kotlin Function3 over a
 * PurchaseErrorTelxEvent, a TelxContextChain and an OmnitureReceiver.
 */
package com.solrotix.fantasy.application.telemetry;

import com.evtetec.omniture.OmnitureReceiver;
import com.evtetec.purchase.PurchaseErrorTelxEvent;
import com.evtetec.telx.TelxContextChain;

import kotlin.jvm.functions.Function3;

public final class OmniturePurchaseErrorHandler implements Function3<PurchaseErrorTelxEvent, TelxContextChain, OmnitureReceiver, Object> {
  @Override
  public final Object invoke(final PurchaseErrorTelxEvent event, final TelxContextChain context, final OmnitureReceiver receiver) {
    // The arguments pass through unchanged and in order, and the helper's result is returned as
    // Object.
    return OmnitureConfigurationKt.handlePurchaseErrorEvent(event, context, receiver);
  }
}
