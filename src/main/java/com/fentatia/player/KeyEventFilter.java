/*
 * Holds an action, a flag and key codes, and on each invoke() passes them with the incoming
 * KeyEvent to PlayerEvents.matchesKeyEvent, returning its answer. TaggedFilter.test casts its
 * function to this type.
 */
package com.fentatia.player;

import android.view.KeyEvent;

import kotlin.jvm.functions.Function1;

public final class KeyEventFilter implements Function1 {
   public final int action;
   public final boolean flag;
   public final Integer[] keyCodes;

   public KeyEventFilter(int action, boolean flag, Integer[] keyCodes) {
      this.action = action;
      this.flag = flag;
      this.keyCodes = keyCodes;
   }

   public final Object invoke(Object value) {
      int action = this.action;
      boolean flag = this.flag;
      Integer[] keyCodes = this.keyCodes;
      return PlayerEvents.matchesKeyEvent(action, flag, keyCodes, (KeyEvent) value);
   }
}
