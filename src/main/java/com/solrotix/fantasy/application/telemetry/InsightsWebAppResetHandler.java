/*
 * Wraps InsightsConfigurationKt.handleResetEvent as a stateless Kotlin Function3 over a Reset
 * event, a TelxContextChain and an InsightsReceiver.
 */
package com.solrotix.fantasy.application.telemetry;

import com.evtetec.telx.TelxContextChain;
import com.evtetec.telx.insights.receiver.InsightsReceiver;
import com.evtetec.webapp.core.analytics.Reset;

import kotlin.jvm.functions.Function3;

public final class InsightsWebAppResetHandler implements Function3<Reset, TelxContextChain, InsightsReceiver, Object> {
  @Override
  public final Object invoke(final Reset event, final TelxContextChain context, final InsightsReceiver receiver) {
    // The arguments pass through unchanged and in order, and the helper's result is returned as
    // Object.
    return InsightsConfigurationKt.handleResetEvent(event, context, receiver);
  }
}
