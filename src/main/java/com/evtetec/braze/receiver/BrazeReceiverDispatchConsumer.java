/*
 * Adapts a Function1 to an RxJava Consumer; kind decides whether each emitted item goes to the
 * function directly or through CoreBrain.notifyAnalyticsEvent.
 */
package com.evtetec.braze.receiver;

import com.evtetec.webapp.core.engine.brains.CoreBrain;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class BrazeReceiverDispatchConsumer implements Consumer {
   public final Function1 handler;
   public final int kind;

   public BrazeReceiverDispatchConsumer(Function1 handler, int kind) {
      this.kind = kind;
      this.handler = handler;
   }

   @Override
   public final void accept(Object t) {
      // Both branches cast the handler to BrazeReceiverDispatchFunction, so any other Function1
      // implementation throws ClassCastException. The value returned by invoke is discarded.
      switch (this.kind) {
         case 0:
            ((Function1)(BrazeReceiverDispatchFunction)this.handler).invoke(t);
            break;
         default:
            CoreBrain.notifyAnalyticsEvent((BrazeReceiverDispatchFunction)this.handler, t);
      }
   }
}
