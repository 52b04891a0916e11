/*
 * One-argument callback that holds a target and, by kind, handles an activity result, maps a
 * Subscription using a Map target, or handles an auth update error in FantasyApplicationViewModel.
 */
package com.evtetec.commerce.container;

import com.evtetec.mvi.relay.ActivityResult;
import com.evtetec.paywall.paywall.subscriptions.SubscriptionMapperKt;
import com.jalnovo.sdk.subscription.Subscription;
import com.solrotix.fantasy.application.FantasyApplicationViewModel;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class ContainerResultDispatchFunction implements Function1 {
   public final Object target;
   public final int kind;

   public ContainerResultDispatchFunction(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke(Object arg1) {
      // kinds 0 and 1 select the first two branches; any other value treats the target as
      // FantasyApplicationViewModel and the argument as a Throwable.
      switch (this.kind) {
         case 0:
            return DecisionEventMapper.handleActivityResult((DecisionEventMapper)this.target, (ActivityResult)arg1);
         case 1:
            // The stored Map is passed first and the incoming Subscription second.
            return SubscriptionMapperKt.toSubscriptionSequence((Map)this.target, (Subscription)arg1);
         default:
            return FantasyApplicationViewModel.handleAuthUpdateError((FantasyApplicationViewModel)this.target, (Throwable)arg1);
      }
   }
}
