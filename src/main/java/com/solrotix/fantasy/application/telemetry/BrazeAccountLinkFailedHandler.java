/*
 * Wraps BrazeConfigurationKt.onAccountLinkFailedEvent as a stateless Kotlin Function3 over an
 * AccountLinkFailedEvent, a TelxContextChain and a BrazeReceiver.
 */
package com.solrotix.fantasy.application.telemetry;

import com.evtetec.braze.receiver.BrazeReceiver;
import com.evtetec.paywall.models.telx.AccountLinkFailedEvent;
import com.evtetec.telx.TelxContextChain;

import kotlin.jvm.functions.Function3;

public final class BrazeAccountLinkFailedHandler implements Function3<AccountLinkFailedEvent, TelxContextChain, BrazeReceiver, Object> {
  @Override
  public final Object invoke(final AccountLinkFailedEvent event, final TelxContextChain context, final BrazeReceiver receiver) {
    // The arguments pass through unchanged and in the same order, and the helper's result is
    // returned as Object.
    return BrazeConfigurationKt.onAccountLinkFailedEvent(event, context, receiver);
  }
}
