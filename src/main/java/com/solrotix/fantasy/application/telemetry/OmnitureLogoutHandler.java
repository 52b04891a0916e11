/*
 * Wraps OmnitureConfigurationKt.handleLogoutEvent as a stateless Kotlin Function3 over a
 * LogoutEvent, a TelxContextChain and an OmnitureReceiver.
 */
package com.solrotix.fantasy.application.telemetry;

import com.evtetec.omniture.OmnitureReceiver;
import com.evtetec.telx.TelxContextChain;
import com.solrotix.fantasy.application.telemetry.events.LogoutEvent;

import kotlin.jvm.functions.Function3;

public final class OmnitureLogoutHandler implements Function3<LogoutEvent, TelxContextChain, OmnitureReceiver, Object> {
  @Override
  public final Object invoke(final LogoutEvent event, final TelxContextChain context, final OmnitureReceiver receiver) {
    // The arguments pass through unchanged and in the same order, and the helper's result is
    // returned as Object.
    return OmnitureConfigurationKt.handleLogoutEvent(event, context, receiver);
  }
}
