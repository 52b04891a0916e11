/*
 * Rx Function that wraps a Kotlin Function1 and forwards each item to one of two static helpers
 * picked by kind.
 */
package com.evtetec.espnbetsheet.injection;

import com.fentatia.player.delegates.IntFunctionDispatch;
import com.evtetec.mediaplayer.player.dmp.analytics.DualTargetFunction;
import com.evtetec.webapp.core.injection.WebAppMviModule;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class MviFunctionMapper implements Function {
   public final int kind;
   public final Function1 function;

   public MviFunctionMapper(Function1 function, int kind) {
      this.kind = kind;
      this.function = function;
   }

   @Override
   public final Object apply(Object var1) {
      // Kind 0 needs the wrapped function to be an IntFunctionDispatch and any other kind a
      // DualTargetFunction; the cast runs at apply time, so a mismatch fails only when an item
      // arrives.
      switch(this.kind) {
      case 0:
         return EspnBetMviModule.provideEspnBetMvi$lambda$3((IntFunctionDispatch)this.function, var1);
      default:
         return WebAppMviModule.apply$lambda$0((DualTargetFunction)this.function, var1);
      }
   }
}
