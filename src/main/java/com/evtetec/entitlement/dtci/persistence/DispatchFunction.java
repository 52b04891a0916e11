/*
 * Puts three unrelated one-argument conversions behind a single Kotlin Function1, and the integer
 * given at construction picks which one each instance runs.
 */
package com.evtetec.entitlement.dtci.persistence;

import com.evtetec.model.core.Expiration;
import com.evtetec.mvi.relay.BackPressed;
import com.evtetec.webapp.core.injection.WebAppCoreActivityModule;
import com.jalnovo.sdk.internal.configuration.Services;
import com.jalnovo.sdk.internal.sockets.handler.UnencryptedSocketConnectionEventHandler;

import kotlin.jvm.functions.Function1;

public final class DispatchFunction implements Function1 {
   // Selects which of the wrapped functions invoke applies.
   public final int kind;

   public DispatchFunction(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object o) {
      // Kind 0 goes to toTimestamp, kind 1 to mapBackPressed, and any other value, negative ones
      // included, goes to mapServices; an argument of the wrong type throws ClassCastException at
      // the cast.
      switch (kind) {
         case 0:
            return ExpirationTypeConverter.toTimestamp((Expiration) o);
         case 1:
            return WebAppCoreActivityModule.mapBackPressed((BackPressed) o);
         default:
            return UnencryptedSocketConnectionEventHandler.mapServices((Services) o);
      }
   }
}
