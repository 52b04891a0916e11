/*
 * Function1 that binds a key number and a preferences object, then passes each incoming Integer
 * with them to the preferences class's static int mapper.
 */
package com.evtetec.espnbetsheet.sharedpreferences;

import kotlin.jvm.functions.Function1;

public final class PreferencesIntSetter implements Function1 {
   public final int key;
   public final EspnBetPreferences preferences;

   public PreferencesIntSetter(int key, EspnBetPreferences preferences) {
      this.key = key;
      this.preferences = preferences;
   }

   @Override
   public final Object invoke(Object var1) {
      // The input must be an Integer; any other type throws ClassCastException.
      return EspnBetPreferences.invokeIntMapper(this.key, this.preferences, (Integer)var1);
   }
}
