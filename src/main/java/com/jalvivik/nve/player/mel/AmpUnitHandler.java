/*
 * Adapts AmpManager.onUnitEvent to a Kotlin Function1 that takes Unit, for callbacks that carry no
 * data. The two sessions, the AmpManager and the TimedRange are fixed at construction and passed
 * on with each call.
 */
package com.jalvivik.nve.player.mel;

import com.jalvivik.androidmediaplugin.AssetSession2;
import com.jalvivik.androidmediaplugin.InterstitialSession2;
import com.jalvivik.androidmediaplugin.data.TimedRange;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AmpUnitHandler implements Function1<Unit, Object> {

  public final AssetSession2 eventSource;
  public final InterstitialSession2 ampContext;
  public final AmpManager manager;
  public final TimedRange dataStore;

  public AmpUnitHandler(InterstitialSession2 ampContext, AssetSession2 eventSource, AmpManager manager, TimedRange dataStore) {
    this.ampContext = ampContext;
    this.eventSource = eventSource;
    this.manager = manager;
    this.dataStore = dataStore;
  }

  @Override
  public final Object invoke(Unit unit) {
    // The Unit argument is forwarded as well, and the manager's return value is passed straight
    // back.
    return AmpManager.onUnitEvent(ampContext, eventSource, manager, dataStore, unit);
  }
}
