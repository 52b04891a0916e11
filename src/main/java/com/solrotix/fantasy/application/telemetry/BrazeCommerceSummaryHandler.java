/*
 * Wraps BrazeConfigurationKt.onCommerceSummaryEvent as a stateless Kotlin Function3 over a
 * CommerceSummaryEvent, a TelxContextChain and a BrazeReceiver.
 */
package com.solrotix.fantasy.application.telemetry;

import com.evtetec.braze.receiver.BrazeReceiver;
import com.evtetec.purchase.CommerceSummaryEvent;
import com.evtetec.telx.TelxContextChain;

import kotlin.jvm.functions.Function3;

public final class BrazeCommerceSummaryHandler implements Function3<CommerceSummaryEvent, TelxContextChain, BrazeReceiver, Object> {
  @Override
  public final Object invoke(final CommerceSummaryEvent event, final TelxContextChain context, final BrazeReceiver receiver) {
    // The arguments pass through unchanged and in order, and the helper's result is returned as
    // Object.
    return BrazeConfigurationKt.onCommerceSummaryEvent(event, context, receiver);
  }
}
