/*
 * A single Function1 class that stands in for three separate callbacks, chosen by the kind number
 * fixed at construction.
 */
package com.evtetec.espnbetsheet.injection;

import com.evtetec.mediaplayer.player.dmp.analytics.DmpAnalyticsAppDataCallback;
import com.evtetec.mvi.relay.AppLifecycleEvent;
import com.evtetec.mvi.relay.DialogCancelled;
import com.evtetec.webapp.core.injection.WebAppMviModule;

import kotlin.jvm.functions.Function1;

public final class MviCallbackSwitch implements Function1 {
   /**
    * Kind 0 handles a cancelled dialog, kind 1 logs a session error from a Throwable, and any
    * other value routes an app lifecycle event.
    */
   public final int kind;

   public MviCallbackSwitch(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object var1) {
      // The argument is cast to the type the chosen branch expects, so passing the wrong type for
      // the kind throws ClassCastException.
      switch(this.kind) {
      case 0:
         return EspnBetMviModule.provideEspnBetMvi$lambda$0((DialogCancelled)var1);
      case 1:
         return DmpAnalyticsAppDataCallback.logSessionError((Throwable)var1);
      default:
         return WebAppMviModule.invoke$lambda$0((AppLifecycleEvent)var1);
      }
   }
}
