/*
 * Rx Function that routes each item by kind: kind 0 goes to the flat-filter result helper with a
 * WebAppErrorHandler2, and any other kind goes to the condensed card binder's event binding with a
 * CardBinderState.
 */
package com.evtetec.extension.rx;

import com.evtetec.commerce.container.viewmodel.WebAppErrorHandler2;
import com.evtetec.prism.cards.ui.CardBinderState;
import com.evtetec.prism.cards.ui.CondensedCardBinder;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class CardBinderMapper implements Function {
   public final int kind;
   public final Function1 function;

   public CardBinderMapper(Function1 function, int kind) {
      this.kind = kind;
      this.function = function;
   }

   @Override
   public final Object apply(Object var1) {
      // The wrapped function is held as Function1 but cast per branch, so it must match the type
      // the chosen kind expects.
      switch(this.kind) {
      case 0:
         return FlatFilterKt.invokeFilterResult((WebAppErrorHandler2)this.function, var1);
      default:
         return CondensedCardBinder.invokeBindEvents((CardBinderState)this.function, var1);
      }
   }
}
