/*
 * Wraps a Kotlin Function1 as both an RxJava predicate and an RxJava mapper. test() ignores kind
 * and always casts the function to KeyEventFilter, so an instance used as a predicate must hold
 * one. apply() uses an overflow mapper for kind 1 and an access-context mapper otherwise.
 */
package com.fentatia.player;

import com.evtetec.prism.cards.ui.EnhancedStackedCardActionFunction;
import com.evtetec.prism.cards.ui.EnhancedStackedCardBinderKt;
import com.jalnovo.sdk.internal.token.AccessContextMapperFunction;
import com.jalnovo.sdk.internal.token.DefaultAccessContextUpdater;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

// Serves as predicate and mapper; kind picks the target apply() forwards to.
public final class TaggedFilter implements io.reactivex.functions.Predicate, Function {
   public final int kind;
   public final Function1 function;

   public TaggedFilter(Function1 function, int kind) {
      this.kind = kind;
      this.function = function;
   }

   public boolean test(Object value) {
      return PlayerEvents.keyEventFilter((KeyEventFilter)((KeyEventFilter) this.function), value);
   }

   public Object apply(Object value) {
      switch(this.kind) {
      case 1:
         return EnhancedStackedCardBinderKt.invokeOverflowMapper((EnhancedStackedCardActionFunction) this.function, value);
      // Kind 0 and every value except 1 reach here.
      default:
         return DefaultAccessContextUpdater.applyWithFunction((AccessContextMapperFunction) this.function, value);
      }
   }
}
