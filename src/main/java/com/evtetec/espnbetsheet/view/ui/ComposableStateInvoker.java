/*
 * Function2 that keeps a menu title, a storage flag and an int, and passes them, with the Composer
 * and the Integer flags it receives, to the static state handler.
 */
package com.evtetec.espnbetsheet.view.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposableStateInvoker implements Function2 {
   public final String menuTitle;
   public final boolean hasStorage;
   public final int change;

   public ComposableStateInvoker(int change, String menuTitle, boolean hasStorage) {
      this.menuTitle = menuTitle;
      this.hasStorage = hasStorage;
      this.change = change;
   }

   @Override
   public final Object invoke(Object var1, Object var2) {
      // The second argument is unboxed with intValue(), so null there throws NullPointerException;
      // the bound values are passed in a different order than the constructor takes them.
      return EspnBetComposablesKt.invokeStateHandler(this.menuTitle, this.hasStorage, this.change, (Composer)var1, ((Integer)var2).intValue());
   }
}
