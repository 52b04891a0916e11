/*
 * Adapts PlayerEvents.isLayerVisibilityAction into a one-argument function, binding the stored
 * seekAction as its first argument and passing each incoming value as a ControlVisibilityAction.
 */
package com.fentatia.player;

import kotlin.jvm.functions.Function1;

public final class ControlVisibilityLambda implements Function1 {
   public final int seekAction;

   public ControlVisibilityLambda(int seekAction) {
      this.seekAction = seekAction;
   }

   @Override
   public final Object invoke(Object value) {
      return PlayerEvents.isLayerVisibilityAction(this.seekAction, (ControlVisibilityAction)value);
   }
}
