/*
 * Rx Function over a wrapped Kotlin function that sends each item to the result factory's mapper
 * for kind 0, or to the application view model's foreground refresh mapper for any other kind.
 */
package com.evtetec.espnbetsheet.viewmodel;

import com.fentatia.player.delegates.SkipFadeFunction;
import com.fentatia.player.delegates.SwitchInvokeFunction;
import com.solrotix.fantasy.application.FantasyApplicationViewModel;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class ResultMapper implements Function {
   public final int kind;
   public final Function1 function;

   public ResultMapper(Function1 function, int kind) {
      this.kind = kind;
      this.function = function;
   }

   @Override
   public final Object apply(Object var1) {
      switch(this.kind) {
      case 0:
         // Kind 0 requires a SkipFadeFunction and other kinds a SwitchInvokeFunction; the cast
         // runs inside apply, so a mismatch surfaces only when an item arrives.
         return EspnBetResultFactory.invokeResultMapper((SkipFadeFunction)this.function, var1);
      default:
         return FantasyApplicationViewModel.invokeForegroundRefreshMapper((SwitchInvokeFunction)this.function, var1);
      }
   }
}
