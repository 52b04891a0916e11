/*
 * One-argument callback that holds a target and routes by kind. An identity state goes to
 * DecisionEventMapper, a Throwable goes to a view-exception or poll-error handler, and a Pair
 * becomes an authentication message in the socket handler.
 */
package com.evtetec.commerce.container;

import com.evtetec.identity.core.IdentityState;
import com.evtetec.paywall.paywall.subscriptions.injection.SubscriptionsViewModule;
import com.jalnovo.sdk.internal.eventedge.DefaultHttpEnvelopeManager;
import com.jalnovo.sdk.internal.sockets.handler.UnencryptedSocketConnectionEventHandler;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContainerErrorDispatchFunction implements Function1 {
   public final Object target;
   public final int kind;

   public ContainerErrorDispatchFunction(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke(Object arg1) {
      // kinds 0, 1 and 2 select the first three branches. Any other value, such as 3, casts the
      // target to UnencryptedSocketConnectionEventHandler and the argument to Pair.
      switch (this.kind) {
         case 0:
            return DecisionEventMapper.handleIdentityState((DecisionEventMapper)this.target, (IdentityState)arg1);
         case 1:
            // Here the target is a Function2 rather than an owning object; it is passed with the
            // Throwable to SubscriptionsViewModule.handleViewException.
            return SubscriptionsViewModule.handleViewException((Function2)this.target, (Throwable)arg1);
         case 2:
            return DefaultHttpEnvelopeManager.onPollError((DefaultHttpEnvelopeManager)this.target, (Throwable)arg1);
         default:
            return UnencryptedSocketConnectionEventHandler.buildAuthenticationMessage((UnencryptedSocketConnectionEventHandler)this.target, (Pair)arg1);
      }
   }
}
