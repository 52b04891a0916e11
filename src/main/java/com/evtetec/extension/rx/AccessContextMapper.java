/*
 * Rx Function that forwards each item either to a zip helper, with the function cast to
 * ZipSubjectFunction, or to the access context updater's subscription helper.
 */
package com.evtetec.extension.rx;

import com.jalnovo.sdk.internal.token.DefaultAccessContextUpdater;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class AccessContextMapper implements Function {
   public final int kind;
   public final Function1 function;

   public AccessContextMapper(Function1 function, int kind) {
      this.kind = kind;
      this.function = function;
   }

   @Override
   public final Object apply(Object var1) {
      switch(this.kind) {
      case 0:
         return ZipWithLatestFromKt.invokeInnerFunction((ZipSubjectFunction)this.function, var1);
      default:
         // This branch puts the item first and the function second, the reverse of kind 0, and
         // applies no cast.
         return DefaultAccessContextUpdater.contextSubscription(var1, this.function);
      }
   }
}
