/*
 * Provides the MutableSharedFlow of PlaybackSessionEvent created by
 * ExoPlaybackSessionModule.playbackSessionEventsFlow(). Unlike the plain Flow type, a
 * MutableSharedFlow lets its holder emit events as well as collect them. Any code injected with
 * this type can therefore publish session events.
 */
package com.evtetec.dmp.media3.dagger;

import com.evtetec.dmp.PlaybackSessionEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class ExoPlaybackSessionModule_PlaybackSessionEventsFlowFactory implements Factory<MutableSharedFlow<PlaybackSessionEvent>> {
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_PlaybackSessionEventsFlowFactory(
      ExoPlaybackSessionModule module) {
    this.module = module;
  }

  @Override
  public MutableSharedFlow<PlaybackSessionEvent> get() {
    return playbackSessionEventsFlow(module);
  }

  public static ExoPlaybackSessionModule_PlaybackSessionEventsFlowFactory create(
      ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_PlaybackSessionEventsFlowFactory(module);
  }

  public static MutableSharedFlow<PlaybackSessionEvent> playbackSessionEventsFlow(
      ExoPlaybackSessionModule instance) {
    MutableSharedFlow<PlaybackSessionEvent> flow = instance.playbackSessionEventsFlow();
    // Throws a NullPointerException if the module returns null instead of a flow.
    Preconditions.checkNotNullFromProvides(flow);
    return flow;
  }
}
