/*
 * Exposes the module's convivaPlaybackEventFlow() method as an injectable MutableSharedFlow of
 * ConvivaEvent. Producers that emit and collectors that listen meet only if they receive the same
 * flow object, and that depends on the module returning one instance, since this factory calls it
 * fresh on every get().
 */
package com.evtetec.dmp.media3.dagger;

import com.evtetec.dmp.internal.conviva.ConvivaEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class ExoPlaybackSessionModule_ConvivaPlaybackEventFlowFactory implements Factory<MutableSharedFlow<ConvivaEvent>> {
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_ConvivaPlaybackEventFlowFactory(ExoPlaybackSessionModule module) {
    this.module = module;
  }

  @Override
  public MutableSharedFlow<ConvivaEvent> get() {
    return convivaPlaybackEventFlow(module);
  }

  public static ExoPlaybackSessionModule_ConvivaPlaybackEventFlowFactory create(
      ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_ConvivaPlaybackEventFlowFactory(module);
  }

  public static MutableSharedFlow<ConvivaEvent> convivaPlaybackEventFlow(
      ExoPlaybackSessionModule instance) {
    MutableSharedFlow<ConvivaEvent> flow = instance.convivaPlaybackEventFlow();
    // Rejects a null flow with a NullPointerException, so emitters and collectors never get null.
    Preconditions.checkNotNullFromProvides(flow);
    return flow;
  }
}
