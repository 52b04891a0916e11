/*
 * Rx Function that sends each item, by kind, either to the combine-latest zip helper with an
 * AccessContextFunction or to the group card binder with a CardViewMoreEventMapper.
 */
package com.evtetec.extension.rx;

import com.evtetec.prism.cards.ui.CardViewMoreEventMapper;
import com.evtetec.prism.cards.ui.DefaultGroupCardBinder;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class GroupCardMapper implements Function {
   public final int kind;
   public final Function1 function;

   public GroupCardMapper(Function1 function, int kind) {
      this.kind = kind;
      this.function = function;
   }

   @Override
   public final Object apply(Object var1) {
      // Only kind 0 selects the zip helper; every other value, negatives included, falls to the
      // card binder branch.
      switch(this.kind) {
      case 0:
         return ZipWithLatestFromKt.invokeCombineLatest((AccessContextFunction)this.function, var1);
      default:
         return DefaultGroupCardBinder.invokeBindWith((CardViewMoreEventMapper)this.function, var1);
      }
   }
}
