/*
 * Maps one value by kind: kind 0 asks PlayerEvents.isShowAllAction about a
 * ControlVisibilityAction, and any other kind yields HIDDEN.
 */
package com.fentatia.player;

import com.solrotix.disney.media.player.features.visibility.VisibilityViewState;
import com.solrotix.disney.media.player.features.visibility.VisibilityViewStates;

import kotlin.jvm.functions.Function1;

public final class VisibilityActionMapper implements Function1 {
   public final int kind;

   public VisibilityActionMapper(int kind) {
      this.kind = kind;
   }

   public final Object invoke(Object value) {
      switch(this.kind) {
      case 0:
         return PlayerEvents.isShowAllAction((ControlVisibilityAction)value);
      default:
         // The cast still runs, so a non-VisibilityViewState input throws; otherwise the result is
         // HIDDEN whatever the state.
         VisibilityViewState state = (VisibilityViewState)value;
         return VisibilityViewStates.HIDDEN;
      }
   }
}
