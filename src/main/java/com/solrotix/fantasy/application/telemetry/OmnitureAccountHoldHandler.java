/*
 * Wraps OmnitureConfigurationKt.handleBaseAccountHoldRoadblockEvent as a stateless Kotlin
 * Function3 over a BaseAccountHoldRoadblockEvent, a TelxContextChain and an OmnitureReceiver.
 */
package com.solrotix.fantasy.application.telemetry;

import com.evtetec.omniture.OmnitureReceiver;
import com.evtetec.paywall.accounthold.event.BaseAccountHoldRoadblockEvent;
import com.evtetec.telx.TelxContextChain;

import kotlin.jvm.functions.Function3;

public final class OmnitureAccountHoldHandler implements Function3<BaseAccountHoldRoadblockEvent, TelxContextChain, OmnitureReceiver, Object> {
  @Override
  public final Object invoke(final BaseAccountHoldRoadblockEvent event, final TelxContextChain context, final OmnitureReceiver receiver) {
    // The arguments pass through unchanged and in the same order, and the helper's result is
    // returned as Object.
    return OmnitureConfigurationKt.handleBaseAccountHoldRoadblockEvent(event, context, receiver);
  }
}
