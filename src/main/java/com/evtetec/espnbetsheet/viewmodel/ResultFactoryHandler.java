/*
 * Function1 that binds a result factory and an opted-out flag, and forwards each previous result
 * to the factory's static handler together with both.
 */
package com.evtetec.espnbetsheet.viewmodel;

import kotlin.jvm.functions.Function1;

public final class ResultFactoryHandler implements Function1 {
   public final EspnBetResultFactory factory;
   public final boolean isOptedOut;

   public ResultFactoryHandler(EspnBetResultFactory factory, boolean isOptedOut) {
      this.factory = factory;
      this.isOptedOut = isOptedOut;
   }

   @Override
   public final Object invoke(Object var1) {
      // The argument must be the factory's result type, or the cast throws ClassCastException.
      return EspnBetResultFactory.invokePreviousResultHandler(this.factory, this.isOptedOut, (EspnBetResult)var1);
   }
}
