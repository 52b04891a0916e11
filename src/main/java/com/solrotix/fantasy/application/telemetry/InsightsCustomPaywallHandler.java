/*
 * Wraps InsightsConfigurationKt.handleLaunchCustomPaywallFlowEvent as a stateless Kotlin Function3
 * over a LaunchCustomPaywallFlow, a TelxContextChain and an InsightsReceiver.
 */
package com.solrotix.fantasy.application.telemetry;

import com.evtetec.purchase.LaunchCustomPaywallFlow;
import com.evtetec.telx.TelxContextChain;
import com.evtetec.telx.insights.receiver.InsightsReceiver;

import kotlin.jvm.functions.Function3;

public final class InsightsCustomPaywallHandler implements Function3<LaunchCustomPaywallFlow, TelxContextChain, InsightsReceiver, Object> {
  @Override
  public final Object invoke(final LaunchCustomPaywallFlow event, final TelxContextChain context, final InsightsReceiver receiver) {
    // The arguments pass through unchanged and in the same order, and the helper's result is
    // returned as Object.
    return InsightsConfigurationKt.handleLaunchCustomPaywallFlowEvent(event, context, receiver);
  }
}
