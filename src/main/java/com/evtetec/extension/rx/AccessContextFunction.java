/*
 * Function1 with two untyped captured slots whose meaning depends on kind. Kind 0 treats first as
 * a Function2 and passes it, second and the argument to a flat-map helper. Other kinds treat first
 * as the access context updater and second as a service transaction, and hand them a Throwable.
 */
package com.evtetec.extension.rx;

import com.jalnovo.sdk.internal.service.ServiceTransaction;
import com.jalnovo.sdk.internal.token.DefaultAccessContextUpdater;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AccessContextFunction implements Function1 {
   public final int kind;
   public final Object first;
   public final Object second;
   public AccessContextFunction(int kind,  Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke(Object var1) {
      switch(this.kind) {
      case 0:
         return ZipWithLatestFromKt.invokeFlatMap((Function2) this.first, this.second, var1);
      default:
         // The argument order is swapped here: second goes before first in the call.
         return DefaultAccessContextUpdater.invokeContextSubscription((ServiceTransaction)this.second, (DefaultAccessContextUpdater) this.first, (Throwable)var1);
      }
   }
}
