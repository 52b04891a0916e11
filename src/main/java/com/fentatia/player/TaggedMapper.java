/*
 * Binds a target to a one-argument function by kind: kind 0 passes a Throwable to
 * PlaybackEngine.handleFetchMediaItemError for the target engine, and other kinds attach a menu
 * provider to an MviToolbarFragment for an Activity.
 */
package com.fentatia.player;

import android.app.Activity;

import com.evtetec.mvi.MviToolbarFragment;

import kotlin.jvm.functions.Function1;

public final class TaggedMapper implements Function1 {
   public final int kind;
   public final Object target;

   public TaggedMapper(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public final Object invoke(Object value) {
      switch(this.kind) {
      case 0:
         return PlaybackEngine.handleFetchMediaItemError((PlaybackEngine)this.target, (Throwable)value);
      default:
         return MviToolbarFragment.attachMenuProvider((MviToolbarFragment)this.target, (Activity)value);
      }
   }
}
