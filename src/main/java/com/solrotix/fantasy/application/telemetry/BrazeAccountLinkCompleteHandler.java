/*
 * Wraps BrazeConfigurationKt.onAccountLinkCompleteEvent as a stateless Kotlin Function3 over an
 * AccountLinkCompleteEvent, a TelxContextChain and a BrazeReceiver.
 */
package com.solrotix.fantasy.application.telemetry;

import com.evtetec.braze.receiver.BrazeReceiver;
import com.evtetec.paywall.models.telx.AccountLinkCompleteEvent;
import com.evtetec.telx.TelxContextChain;

import kotlin.jvm.functions.Function3;

public final class BrazeAccountLinkCompleteHandler implements Function3<AccountLinkCompleteEvent, TelxContextChain, BrazeReceiver, Object> {
  @Override
  public final Object invoke(final AccountLinkCompleteEvent event, final TelxContextChain context, final BrazeReceiver receiver) {
    // The arguments pass through unchanged and in the same order, and the helper's result is
    // returned as Object.
    return BrazeConfigurationKt.onAccountLinkCompleteEvent(event, context, receiver);
  }
}
