/*
 * Holds one target and a kind. The one-argument apply routes by kind to three mapper helpers,
 * while the two-argument apply always combines purchase checks through DecisionEventMapper.
 */
package com.evtetec.commerce.container;

import com.evtetec.dmp.media3.ads.mel.MapperLambda;
import com.evtetec.mediaplayer.inject.VideoPlaylistServiceModule;
import com.evtetec.paywall.paywall.subscriptions.injection.SubscriptionsMviModule;
import com.jalnovo.sdk.internal.sockets.handler.SingleMapperFunction;
import com.jalnovo.sdk.internal.sockets.handler.UnencryptedSocketConnectionEventHandler;

import io.reactivex.functions.Function;

import kotlin.f;

public final class ContainerApplyDispatchFunction implements io.reactivex.functions.c, Function {
   /**
    * Both apply overloads use this same target, so its class must suit the path the caller takes.
    */
   public final f target;
   public final int kind;

   public ContainerApplyDispatchFunction(f target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public Object apply(Object value) {
      // kinds 1 and 2 cast the target to MapperLambda; kind 0 and every other value fall to the
      // default and cast it to SingleMapperFunction.
      switch (this.kind) {
         case 1:
            return VideoPlaylistServiceModule.mapRepositoryFunction((MapperLambda)this.target, value);
         case 2:
            return SubscriptionsMviModule.applyConfigurationChangedMapper((MapperLambda)this.target, value);
         default:
            return UnencryptedSocketConnectionEventHandler.invokeSingleMapper((SingleMapperFunction)this.target, value);
      }
   }

   @Override
   public Object apply(Object first, Object second) {
      // This overload ignores kind and casts the target to DecisionEventBooleanFunction, so a
      // target of any other class throws ClassCastException here.
      return DecisionEventMapper.access$combinePurchaseChecks((DecisionEventBooleanFunction)this.target, first, second);
   }
}
