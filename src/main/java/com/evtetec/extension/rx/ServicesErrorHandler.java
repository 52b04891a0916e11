/*
 * Holds only a kind. As a Function1 it either completes on a Throwable through the error-complete
 * helper for kind 0, or builds an ad engine client from a Services configuration for other kinds.
 */
package com.evtetec.extension.rx;

import com.jalnovo.sdk.internal.configuration.Services;
import com.jalnovo.sdk.internal.media.adengine.DefaultAdEngineClient;

import kotlin.jvm.functions.Function1;

public final class ServicesErrorHandler implements Function1 {
   /**
    * The argument type follows kind: Throwable for 0, Services otherwise.
    */
   public final int kind;

   public ServicesErrorHandler(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object var1) {
      switch(this.kind) {
      case 0:
         return OnErrorCompleteKt.invokeComplete((Throwable)var1);
      default:
         return DefaultAdEngineClient.adEngineClient((Services) var1);
      }
   }
}
