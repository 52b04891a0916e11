/*
 * Wraps OmnitureConfigurationKt.handleSocialShareEvent as a stateless Kotlin Function3 over a
 * ShareInteractionEvent, a TelxContextChain and an OmnitureReceiver.
 */
package com.solrotix.fantasy.application.telemetry;

import com.evtetec.helper.activity.ShareInteractionEvent;
import com.evtetec.omniture.OmnitureReceiver;
import com.evtetec.telx.TelxContextChain;

import kotlin.jvm.functions.Function3;

public final class OmnitureShareInteractionHandler implements Function3<ShareInteractionEvent, TelxContextChain, OmnitureReceiver, Object> {
  @Override
  public final Object invoke(final ShareInteractionEvent event, final TelxContextChain context, final OmnitureReceiver receiver) {
    // The arguments pass through unchanged and in the same order, and the helper's result is
    // returned as Object.
    return OmnitureConfigurationKt.handleSocialShareEvent(event, context, receiver);
  }
}
