/*
 * Wraps InsightsConfigurationKt.handlePlayerDestroyEvent as a stateless Kotlin Function3 over a
 * PlayerDestroyEvent, a TelxContextChain and an InsightsReceiver.
 */
package com.solrotix.fantasy.application.telemetry;

import com.evtetec.mediaplayer.player.telx.PlayerDestroyEvent;
import com.evtetec.telx.TelxContextChain;
import com.evtetec.telx.insights.receiver.InsightsReceiver;

import kotlin.jvm.functions.Function3;

public final class InsightsPlayerDestroyHandler implements Function3<PlayerDestroyEvent, TelxContextChain, InsightsReceiver, Object> {
  @Override
  public final Object invoke(final PlayerDestroyEvent event, final TelxContextChain context, final InsightsReceiver receiver) {
    // The arguments pass through unchanged and in the same order, and the helper's result is
    // returned as Object.
    return InsightsConfigurationKt.handlePlayerDestroyEvent(event, context, receiver);
  }
}
