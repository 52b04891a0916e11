/*
 * Stateless function that hands each KeyEvent to PlayerEvents.keyDownKeyCode and returns the
 * result; any other input type throws ClassCastException.
 */
package com.fentatia.player;

import android.view.KeyEvent;

import kotlin.jvm.functions.Function1;

public final class KeyEventMapper implements Function1 {
   public KeyEventMapper() {
   }

   public final Object invoke(Object value) {
      return PlayerEvents.keyDownKeyCode((KeyEvent) value);
   }
}
