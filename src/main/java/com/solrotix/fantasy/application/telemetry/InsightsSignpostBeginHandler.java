/*
 * Wraps InsightsConfigurationKt.handleInsightsSignpostBeginEvent as a stateless Kotlin Function3
 * over an InsightsSignpostBeginEvent, a TelxContextChain and an InsightsReceiver.
 */
package com.solrotix.fantasy.application.telemetry;

import com.evtetec.telx.TelxContextChain;
import com.evtetec.telx.insights.receiver.InsightsReceiver;
import com.solrotix.fantasy.activity.browser.model.InsightsSignpostBeginEvent;

import kotlin.jvm.functions.Function3;

public final class InsightsSignpostBeginHandler implements Function3<InsightsSignpostBeginEvent, TelxContextChain, InsightsReceiver, Object> {
  @Override
  public final Object invoke(final InsightsSignpostBeginEvent event, final TelxContextChain context, final InsightsReceiver receiver) {
    // The arguments pass through unchanged and in the same order, and the helper's result is
    // returned as Object.
    return InsightsConfigurationKt.handleInsightsSignpostBeginEvent(event, context, receiver);
  }
}
