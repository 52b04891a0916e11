/*
 * Defers one of two calls until invoked: classId 0 builds from captured PlayerPreferences, and any
 * other id passes captured as a String to UserJavascriptInterfaceBase.e.
 */
package com.fentatia.player;

import com.braze.ui.UserJavascriptInterfaceBase;

import kotlin.jvm.functions.Function0;

public final class ProviderSupplier implements Function0 {
   public final int classId;
   public final Object captured;

   public ProviderSupplier(Object captured, int classId) {
      this.classId = classId;
      this.captured = captured;
   }

   @Override
   public final Object invoke() {
      switch (this.classId) {
         case 0:
            return PlayerPreferences.provideFromPreferences((PlayerPreferences)this.captured);
         default:
            return UserJavascriptInterfaceBase.e((String)this.captured);
      }
   }
}
