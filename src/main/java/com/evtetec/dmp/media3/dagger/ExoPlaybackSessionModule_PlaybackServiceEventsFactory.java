/*
 * Provides a kotlinx.coroutines Flow of PlaybackServiceEvent, obtained from
 * ExoPlaybackSessionModule.playbackServiceEvents() on every get(). Consumers collect this flow.
 * Whether each get() returns the same flow instance is decided by the module, not here.
 */
package com.evtetec.dmp.media3.dagger;

import com.evtetec.dmp.PlaybackServiceEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.flow.Flow;

public final class ExoPlaybackSessionModule_PlaybackServiceEventsFactory implements Factory<Flow<PlaybackServiceEvent>> {
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_PlaybackServiceEventsFactory(ExoPlaybackSessionModule module) {
    this.module = module;
  }

  @Override
  public Flow<PlaybackServiceEvent> get() {
    return playbackServiceEvents(module);
  }

  public static ExoPlaybackSessionModule_PlaybackServiceEventsFactory create(
      ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_PlaybackServiceEventsFactory(module);
  }

  public static Flow<PlaybackServiceEvent> playbackServiceEvents(ExoPlaybackSessionModule instance) {
    Flow<PlaybackServiceEvent> flow = instance.playbackServiceEvents();
    // Throws NullPointerException if the module returns no flow, so a collector never receives
    // null.
    Preconditions.checkNotNullFromProvides(flow);
    return flow;
  }
}
