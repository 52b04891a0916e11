/*
 * Adapts a wrapped Kotlin function into an RxJava Function; classId selects which static mapper
 * receives that function and each incoming value.
 */
package com.fentatia.player;

import com.evtetec.prism.cards.ui.EnhancedStackedCardBinderKt;
import com.jalnovo.sdk.internal.token.DefaultAccessContextUpdater;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class MappingFunction implements Function {
   public final int classId;
   public final Function1 function;

   public MappingFunction(Function1 function, int classId) {
      this.classId = classId;
      this.function = function;
   }

   @Override
   public final Object apply(Object value) {
      // Ids 0 and 1 are exact; any other id casts the wrapped function to
      // AccessContextUpdateMapper, so the function's type must match the id given at construction
      // or apply throws ClassCastException.
      switch (this.classId) {
         case 0:
            return PlayerEvents.applyKeyOrServicesMapper((KeyOrServicesMapper)this.function, value);
         case 1:
            return EnhancedStackedCardBinderKt.applyStackedCardMapper((com.evtetec.prism.cards.ui.StackedCardMapper)this.function, value);
         default:
            return DefaultAccessContextUpdater.applyAccessContextUpdateMapper((com.jalnovo.sdk.internal.token.AccessContextUpdateMapper)this.function, value);
      }
   }
}
