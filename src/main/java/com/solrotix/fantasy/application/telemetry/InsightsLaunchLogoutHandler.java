/*
 * Wraps InsightsConfigurationKt.handleLaunchLogoutEvent as a stateless Kotlin Function3 over a
 * LaunchLogoutEvent, a TelxContextChain and an InsightsReceiver.
 */
package com.solrotix.fantasy.application.telemetry;

import com.evtetec.telx.TelxContextChain;
import com.evtetec.telx.insights.receiver.InsightsReceiver;
import com.solrotix.fantasy.application.telemetry.events.LaunchLogoutEvent;

import kotlin.jvm.functions.Function3;

public final class InsightsLaunchLogoutHandler implements Function3<LaunchLogoutEvent, TelxContextChain, InsightsReceiver, Object> {
  @Override
  public final Object invoke(final LaunchLogoutEvent event, final TelxContextChain context, final InsightsReceiver receiver) {
    // The arguments pass through unchanged and in the same order, and the helper's result is
    // returned as Object.
    return InsightsConfigurationKt.handleLaunchLogoutEvent(event, context, receiver);
  }
}
