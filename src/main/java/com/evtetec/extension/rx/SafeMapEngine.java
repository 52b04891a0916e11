/*
 * Rx Function that sends each item, by kind, either to the session stream helper with the function
 * cast to the tracking handler type, or to the ad engine manager's client mapper.
 */
package com.evtetec.extension.rx;

import com.jalnovo.sdk.internal.media.adengine.DefaultAdEngineManager;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class SafeMapEngine implements Function {
   public final int kind;
   public final Function1 function;

   public SafeMapEngine(Function1 function, int kind) {
      this.kind = kind;
      this.function = function;
   }

   @Override
   public final Object apply(Object var1) {
      switch(this.kind) {
      case 0:
         return SafeMapKt.invokeSessionStream((NielsenTrackingHandler)this.function, var1);
      default:
         // The default branch passes the item first and the raw function second, with no cast.
         return DefaultAdEngineManager.mapAdEngineClient(var1, this.function);
      }
   }
}
