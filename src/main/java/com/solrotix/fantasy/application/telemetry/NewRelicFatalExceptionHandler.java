/*
 * Wraps NewRelicConfigurationKt.reportFatalException as a stateless Kotlin Function3 over a
 * FatalExceptionEvent, a TelxContextChain and a NewRelicReceiver.
 */
package com.solrotix.fantasy.application.telemetry;

import com.evtetec.telx.TelxContextChain;
import com.evtetec.telx.event.FatalExceptionEvent;
import com.evtetec.telx.newrelic.NewRelicReceiver;

import kotlin.jvm.functions.Function3;

public final class NewRelicFatalExceptionHandler implements Function3<FatalExceptionEvent, TelxContextChain, NewRelicReceiver, Object> {
  @Override
  public final Object invoke(final FatalExceptionEvent event, final TelxContextChain context, final NewRelicReceiver receiver) {
    // The arguments pass through unchanged and in order, and the helper's result is returned as
    // Object.
    return NewRelicConfigurationKt.reportFatalException(event, context, receiver);
  }
}
