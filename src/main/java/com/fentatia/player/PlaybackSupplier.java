/*
 * Defers a call on the target captured at construction until invoke(). Kind 0 asks
 * ControllerDelegates about built-in speaker JOC support for an Application, 1 asks whether an
 * ExoPlaybackSession is live, and any other kind builds a decode failure message from an
 * Exception.
 */
package com.fentatia.player;

import android.app.Application;

import com.evtetec.dmp.media3.ExoPlaybackSession;
import com.evtetec.dmp.sgai.InterstitialManager;

import kotlin.jvm.functions.Function0;

// Supplies a value computed from target; kind picks the source.
public final class PlaybackSupplier implements Function0 {
   public final Object target;
   public final int kind;

   public PlaybackSupplier(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public final Object invoke() {
      switch(this.kind) {
      case 0:
         return ControllerDelegates.getBuiltInSpeakerJocSupport((Application)this.target);
      case 1:
         return ExoPlaybackSession.isSessionLive((ExoPlaybackSession)this.target);
      default:
         return InterstitialManager.decodeFailureMessage((Exception)this.target);
      }
   }
}
