/*
 * Maps one value by kind: 0 passes a KeyEvent to PlayerEvents.keyDownToSimpleKeyEvent, and any
 * other kind passes a View to CommerceComponentCatalogKt.bindPrismActionList.
 */
package com.fentatia.player;

import android.view.KeyEvent;
import android.view.View;

import com.evtetec.commerce.prism.components.CommerceComponentCatalogKt;

import kotlin.jvm.functions.Function1;

public final class KeyOrViewMapper implements Function1 {
   public final int kind;

   public KeyOrViewMapper(int kind) {
      this.kind = kind;
   }

   public final Object invoke(Object value) {
      switch(this.kind) {
      case 0:
         return PlayerEvents.keyDownToSimpleKeyEvent((KeyEvent)value);
      default:
         return CommerceComponentCatalogKt.bindPrismActionList((View)value);
      }
   }
}
