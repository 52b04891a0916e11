/*
 * One-argument callback that holds a target and, by kind, sends a login failure to
 * DecisionEventMapper, a OneIdEvent to AccountLinkPresenter, or a message envelope to
 * DefaultEventEdgeManager for a refresh-token exchange.
 */
package com.evtetec.commerce.container;

import com.evtetec.identity.core.IdentityResult;
import com.evtetec.mydisney.OneIdEvent;
import com.evtetec.paywall.paywall.nudge.AccountLinkPresenter;
import com.jalnovo.sdk.eventedge.MessageEnvelope;
import com.jalnovo.sdk.internal.eventedge.DefaultEventEdgeManager;

import kotlin.jvm.functions.Function1;

public final class ContainerEventDispatchFunction implements Function1 {
   public final Object target;
   public final int kind;

   public ContainerEventDispatchFunction(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke(Object arg1) {
      // Only kinds 0 and 1 are matched explicitly. Every other value takes the envelope branch, so
      // the target must then be a DefaultEventEdgeManager.
      switch (this.kind) {
         case 0:
            return DecisionEventMapper.handleLoginFailure((DecisionEventMapper)this.target, (IdentityResult.Failure)arg1);
         case 1:
            return AccountLinkPresenter.onLoginEvent((AccountLinkPresenter)this.target, (OneIdEvent)arg1);
         default:
            return DefaultEventEdgeManager.routeExchangeRefreshToken((DefaultEventEdgeManager)this.target, (MessageEnvelope)arg1);
      }
   }
}
