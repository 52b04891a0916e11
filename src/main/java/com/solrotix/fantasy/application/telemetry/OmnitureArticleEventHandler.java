/*
 * Wraps OmnitureConfigurationKt.handleArticleShareEvent as a stateless Kotlin Function3 over an
 * ArticleShareEvent, a TelxContextChain and an OmnitureReceiver.
 */
package com.solrotix.fantasy.application.telemetry;

import com.evtetec.omniture.OmnitureReceiver;
import com.evtetec.telx.TelxContextChain;
import com.solrotix.articleviewer.event.ArticleShareEvent;

import kotlin.jvm.functions.Function3;

public final class OmnitureArticleEventHandler implements Function3<ArticleShareEvent, TelxContextChain, OmnitureReceiver, Object> {
  @Override
  public final Object invoke(final ArticleShareEvent event, final TelxContextChain context, final OmnitureReceiver receiver) {
    // The arguments pass through unchanged and in order, and the helper's result is returned as
    // Object.
    return OmnitureConfigurationKt.handleArticleShareEvent(event, context, receiver);
  }
}
