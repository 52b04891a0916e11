/*
 * Adapts a Function1 to an RxJava Consumer that passes each emitted item, with that function, to
 * an activity-result handler or an auth-update-failure handler, picked by kind.
 */
package com.evtetec.commerce.container;

import com.solrotix.fantasy.application.FantasyApplicationViewModel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ContainerResultDispatchConsumer implements Consumer {
   public final Function1 handler;
   public final int kind;

   public ContainerResultDispatchConsumer(Function1 handler, int kind) {
      this.kind = kind;
      this.handler = handler;
   }

   @Override
   public final void accept(Object t) {
      // Both branches cast the handler to ContainerResultDispatchFunction, so any other Function1
      // type throws ClassCastException. Only kind 0 reaches the activity-result path.
      switch (this.kind) {
         case 0:
            DecisionEventMapper.acceptActivityResult((ContainerResultDispatchFunction)this.handler, t);
            break;
         default:
            FantasyApplicationViewModel.acceptAuthUpdateFailure((ContainerResultDispatchFunction)this.handler, t);
      }
   }
}
