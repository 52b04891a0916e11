/*
 * Function1 whose two captured slots are read according to kind. Kind 0 composes two Kotlin
 * functions over the argument through mapTuple. Other kinds call the ad engine client with the
 * manager, a service transaction and the incoming payload.
 */
package com.evtetec.extension.rx;

import com.jalnovo.sdk.internal.media.adengine.AdEnginePayload;
import com.jalnovo.sdk.internal.media.adengine.DefaultAdEngineManager;
import com.jalnovo.sdk.internal.service.ServiceTransaction;

import kotlin.jvm.functions.Function1;

public final class AdEngineFunction implements Function1 {
   public final int kind;
   public final Object first;
   public final Object second;

   public AdEngineFunction(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke(Object var1) {
      // Slot types are not checked at construction, so a wrong pairing of kind and slots fails
      // with ClassCastException on the first invoke.
      switch(this.kind) {
      case 0:
         return SafeMapKt.mapTuple((Function1)this.first, (Function1)this.second, var1);
      default:
         return DefaultAdEngineManager.invokeAdEngineClient((DefaultAdEngineManager) this.first, (ServiceTransaction)this.second, (AdEnginePayload) var1);
      }
   }
}
