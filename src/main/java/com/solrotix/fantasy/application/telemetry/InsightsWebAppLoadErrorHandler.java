/*
 * Wraps InsightsConfigurationKt.handleWebAppLoadErrorEvent as a stateless Kotlin Function3 over a
 * WebAppLoadError, a TelxContextChain and an InsightsReceiver.
 */
package com.solrotix.fantasy.application.telemetry;

import com.evtetec.telx.TelxContextChain;
import com.evtetec.telx.insights.receiver.InsightsReceiver;
import com.evtetec.webapp.core.analytics.WebAppLoadError;

import kotlin.jvm.functions.Function3;

public final class InsightsWebAppLoadErrorHandler implements Function3<WebAppLoadError, TelxContextChain, InsightsReceiver, Object> {
  @Override
  public final Object invoke(final WebAppLoadError event, final TelxContextChain context, final InsightsReceiver receiver) {
    // The arguments pass through unchanged and in the same order, and the helper's result is
    // returned as Object.
    return InsightsConfigurationKt.handleWebAppLoadErrorEvent(event, context, receiver);
  }
}
