/*
 * Adapts AmpManager.onTimedRangeEvent to a Kotlin one-argument function. The manager, interstitial
 * session and stream id are fixed at construction, and each invoke supplies the TimedRange and
 * returns the manager's result.
 */
package com.jalvivik.nve.player.mel;

import com.jalvivik.androidmediaplugin.InterstitialSession2;
import com.jalvivik.androidmediaplugin.data.TimedRange;

import kotlin.jvm.functions.Function1;

public final class AmpStreamHandler implements Function1<TimedRange, Object> {

  public final String streamId;
  public final InterstitialSession2 ampContext;
  public final AmpManager manager;

  public AmpStreamHandler(AmpManager manager, InterstitialSession2 ampContext, String streamId) {
    this.manager = manager;
    this.ampContext = ampContext;
    this.streamId = streamId;
  }

  @Override
  public final Object invoke(TimedRange timedRange) {
    return AmpManager.onTimedRangeEvent(manager, ampContext, streamId, timedRange);
  }
}
