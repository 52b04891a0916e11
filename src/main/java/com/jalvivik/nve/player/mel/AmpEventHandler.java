/*
 * Holds an interstitial session, an asset session, an AmpManager and a TimedRange so that
 * AmpManager.onBreakEvent can be passed where a Kotlin one-argument function is expected. Each
 * invoke forwards the received BreakListener together with these values and returns the manager's
 * result.
 */
package com.jalvivik.nve.player.mel;

import com.jalvivik.androidmediaplugin.AssetSession2;
import com.jalvivik.androidmediaplugin.InterstitialSession2;
import com.jalvivik.androidmediaplugin.data.BreakListener;
import com.jalvivik.androidmediaplugin.data.TimedRange;

import kotlin.jvm.functions.Function1;

public final class AmpEventHandler implements Function1<BreakListener, Object> {

  public final AssetSession2 eventSource;
  public final InterstitialSession2 ampContext;
  public final AmpManager manager;
  public final TimedRange dataStore;

  /**
   * The argument order here differs from the field order and from AmpStreamHandler's constructor;
   * the interstitial session comes first.
   */
  public AmpEventHandler(InterstitialSession2 ampContext, AssetSession2 eventSource, AmpManager manager, TimedRange dataStore) {
    this.ampContext = ampContext;
    this.eventSource = eventSource;
    this.manager = manager;
    this.dataStore = dataStore;
  }

  @Override
  public final Object invoke(BreakListener breakListener) {
    return AmpManager.onBreakEvent(ampContext, eventSource, manager, dataStore, breakListener);
  }
}
