/*
 * Rx Function that casts its wrapped function to SessionFunction and routes each item to the
 * buffer-until mapper for kind 0, or to the web-app result factory's next function otherwise.
 */
package com.evtetec.extension.rx;

import com.evtetec.dmp.session.SessionFunction;
import com.evtetec.webapp.core.viewmodel.WebAppResultFactory;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class BufferMapper implements Function {
   public final int kind;
   public final Function1 function;

   public BufferMapper(Function1 function, int kind) {
      this.kind = kind;
      this.function = function;
   }

   @Override
   public final Object apply(Object var1) {
      // The cast is the same in both branches, so only kind decides the target.
      switch(this.kind) {
      case 0:
         return BufferUntilKt.invokeBufferMapper((SessionFunction)this.function, var1);
      default:
         return WebAppResultFactory.invokeNextFunction((SessionFunction)this.function, var1);
      }
   }
}
