/*
 * Defers a call on the target captured at construction until invoke(). Kind 0 passes an
 * Application to ControllerDelegates, kind 2 gets an ExoPlaybackSession's player, and any kind
 * outside 0 to 2 builds an interstitial size message from a List.
 */
package com.fentatia.player;

import android.app.Application;

import com.evtetec.dmp.media3.ExoPlaybackSession;
import com.evtetec.dmp.sgai.InterstitialManager;

import java.util.List;

import kotlin.jvm.functions.Function0;

// Supplies a value computed from target; kind picks the source.
public final class ConfiguredSupplier implements Function0 {
   public final Object target;
   public final int kind;

   public ConfiguredSupplier(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public final Object invoke() {
      switch(this.kind) {
      case 0:
         return ControllerDelegates.getHdmiAudioPlugIntent((Application)this.target);
      case 1:
         return com.braze.triggers.managers.f.f((com.braze.triggers.actions.a) this.target);
      case 2:
         return ExoPlaybackSession.getPlayer((ExoPlaybackSession)this.target);
      // Kind 3 and any value above or below the listed ones arrive here, so target must be a List
      // or the cast throws.
      default:
         return InterstitialManager.liveInterstitialSizeMessage((List)this.target);
      }
   }
}
