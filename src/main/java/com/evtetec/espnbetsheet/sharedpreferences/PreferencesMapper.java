/*
 * Rx Function that wraps a Kotlin function and sends each item, by kind, either to the preferences
 * boolean mapper or to a polling timer's observable-source mapper.
 */
package com.evtetec.espnbetsheet.sharedpreferences;

import com.evtetec.dmp.internal.SwitchFunction1;
import com.jalnovo.sdk.internal.eventedge.DefaultHttpPollingTimer;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class PreferencesMapper implements Function {
   public final int kind;
   public final Function1 function;

   public PreferencesMapper(Function1 function, int kind) {
      this.kind = kind;
      this.function = function;
   }

   @Override
   public final Object apply(Object var1) {
      // Both branches cast the wrapped function to SwitchFunction1, so it must be that type
      // whatever the kind; only kind 0 reaches the preferences branch.
      switch(this.kind) {
      case 0:
         return EspnBetPreferences.invokeBooleanMapper((SwitchFunction1)this.function, var1);
      default:
         return DefaultHttpPollingTimer.mapToObservableSource((SwitchFunction1)this.function, var1);
      }
   }
}
