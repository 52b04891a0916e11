/*
 * Wraps OmnitureConfigurationKt.handleDeleteAccountSuccessEvent as a stateless Kotlin Function3
 * over a DeleteAccountSuccessEvent, a TelxContextChain and an OmnitureReceiver.
 */
package com.solrotix.fantasy.application.telemetry;

import com.evtetec.mydisney.event.DeleteAccountSuccessEvent;
import com.evtetec.omniture.OmnitureReceiver;
import com.evtetec.telx.TelxContextChain;

import kotlin.jvm.functions.Function3;

public final class OmnitureDeleteAccountHandler implements Function3<DeleteAccountSuccessEvent, TelxContextChain, OmnitureReceiver, Object> {
  @Override
  public final Object invoke(final DeleteAccountSuccessEvent event, final TelxContextChain context, final OmnitureReceiver receiver) {
    // The arguments pass through unchanged and in the same order, and the helper's result is
    // returned as Object.
    return OmnitureConfigurationKt.handleDeleteAccountSuccessEvent(event, context, receiver);
  }
}
