/*
 * Supplies the default player preferences on each call, deferring PlayerPreferences.provideDefault
 * until invoked.
 */
package com.fentatia.player;

import kotlin.jvm.functions.Function0;

public final class PreferencesSupplier implements Function0 {
   @Override
   public final Object invoke() {
      return PlayerPreferences.provideDefault();
   }
}
