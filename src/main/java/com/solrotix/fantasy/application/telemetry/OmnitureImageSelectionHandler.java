/*
 * Wraps OmnitureConfigurationKt.handleOpenImageSelectorEvent as a stateless Kotlin Function3 over
 * an OpenImageSelectorTelxEvent, a TelxContextChain and an OmnitureReceiver.
 */
package com.solrotix.fantasy.application.telemetry;

import com.evtetec.omniture.OmnitureReceiver;
import com.evtetec.telx.TelxContextChain;
import com.solrotix.image.selector.event.OpenImageSelectorTelxEvent;

import kotlin.jvm.functions.Function3;

public final class OmnitureImageSelectionHandler implements Function3<OpenImageSelectorTelxEvent, TelxContextChain, OmnitureReceiver, Object> {
  @Override
  public final Object invoke(final OpenImageSelectorTelxEvent event, final TelxContextChain context, final OmnitureReceiver receiver) {
    // The arguments pass through unchanged and in the same order, and the helper's result is
    // returned as Object.
    return OmnitureConfigurationKt.handleOpenImageSelectorEvent(event, context, receiver);
  }
}
