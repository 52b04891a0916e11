/*
 * Packs two unrelated three-argument callbacks into one raw Function3 class. The mode given at
 * construction picks the callback, and captured holds the object that callback works with.
 */
package com.solrotix.fantasy.application.telemetry;

import com.evtetec.helper.app.StringHelper;
import com.evtetec.purchase.PurchaseInitializationFailedEvent;
import com.evtetec.telx.TelxContextChain;
import com.evtetec.telx.insights.receiver.InsightsReceiver;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;

public final class ModeSwitchHandler implements Function3 {
  public final int mode;
  public final Object captured;

  public ModeSwitchHandler(Object captured, int mode) {
    this.mode = mode;
    this.captured = captured;
  }

  // Mode 0 reports a purchase initialization failure to Insights; any other mode
  // hands the throwable to the captured handler.
  @Override
  public final Object invoke(final Object first, final Object second, final Object third) {
    switch (mode) {
      case 0:
        // Captured must be a StringHelper, and the arguments must be the event, context chain and
        // receiver in that order. Otherwise the casts throw ClassCastException.
        return InsightsConfigurationKt.handlePurchaseInitializationFailedEvent((StringHelper) this.captured,
            (PurchaseInitializationFailedEvent) first, (TelxContextChain) second, (InsightsReceiver) third);
      default:
        {
          androidx.compose.foundation.text.w handler = (androidx.compose.foundation.text.w) this.captured;
          Throwable throwable = (Throwable) first;
          CoroutineContext coroutineContext = (CoroutineContext) third;
          // The handler receives only the throwable, and Unit is returned whatever the handler
          // yields.
          handler.invoke(throwable);
          return Unit.INSTANCE;
        }
    }
  }
}
