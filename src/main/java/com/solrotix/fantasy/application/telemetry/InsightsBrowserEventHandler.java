/*
 * Wraps InsightsConfigurationKt.handleCincoEspnWebViewEvent as a stateless Kotlin Function3 over a
 * WebViewEvent, a TelxContextChain and an InsightsReceiver.
 */
package com.solrotix.fantasy.application.telemetry;

import com.evtetec.telx.TelxContextChain;
import com.evtetec.telx.insights.receiver.InsightsReceiver;
import com.solrotix.fantasy.activity.browser.event.WebViewEvent;

import kotlin.jvm.functions.Function3;

public final class InsightsBrowserEventHandler implements Function3<WebViewEvent, TelxContextChain, InsightsReceiver, Object> {
  @Override
  public final Object invoke(final WebViewEvent event, final TelxContextChain context, final InsightsReceiver receiver) {
    // The arguments pass through unchanged and in the same order, and the helper's result is
    // returned as Object.
    return InsightsConfigurationKt.handleCincoEspnWebViewEvent(event, context, receiver);
  }
}
