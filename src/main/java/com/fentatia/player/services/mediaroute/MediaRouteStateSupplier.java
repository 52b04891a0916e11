/*
 * Function0 that holds no target, only a selector. Selector 0 returns
 * MediaRouteObserver.createBasicAudioTrackBuilder(), and other values return
 * ExoAdPlaybackState.maybeCleanUpAdResumePositionLog(); both are static calls.
 */
package com.fentatia.player.services.mediaroute;

import com.evtetec.dmp.media3.ads.ExoAdPlaybackState;

import kotlin.jvm.functions.Function0;

public final class MediaRouteStateSupplier
  implements Function0 {
  public MediaRouteStateSupplier(int selector) {
    this.selector$ = selector;
    
  }

  /**
   * Invokes the function.
   *
   * @return a result
   */
  @Override
  public final Object invoke() {
      switch (selector$) {
        case 0:
          return MediaRouteObserver.createBasicAudioTrackBuilder();
        default:
          return ExoAdPlaybackState.maybeCleanUpAdResumePositionLog();
      }
  }

  /**
   * Declared after the methods, but still assigned by the constructor before any invoke can read
   * it.
   */
  public final int selector$;
}
