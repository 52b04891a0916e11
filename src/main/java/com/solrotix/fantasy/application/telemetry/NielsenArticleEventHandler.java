/*
 * Wraps NielsenConfigurationKt.handleArticleViewOpenedEvent as a stateless Kotlin Function3 over
 * an ArticleViewOpenedEvent, a TelxContextChain and a NielsenReceiver.
 */
package com.solrotix.fantasy.application.telemetry;

import com.evtetec.nielsen.NielsenReceiver;
import com.evtetec.telx.TelxContextChain;
import com.solrotix.articleviewer.event.ArticleViewOpenedEvent;

import kotlin.jvm.functions.Function3;

public final class NielsenArticleEventHandler implements Function3<ArticleViewOpenedEvent, TelxContextChain, NielsenReceiver, Object> {
  @Override
  public final Object invoke(final ArticleViewOpenedEvent event, final TelxContextChain context, final NielsenReceiver receiver) {
    // The arguments pass through unchanged and in the same order, and the helper's result is
    // returned as Object.
    return NielsenConfigurationKt.handleArticleViewOpenedEvent(event, context, receiver);
  }
}
