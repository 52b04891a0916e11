/*
 * Supplies PlaybackSessionId by calling the module's no-argument playbackSessionId method on every
 * get(). This class keeps no cached id.
 */
package com.evtetec.dmp.media3.dagger;

import com.evtetec.dmp.PlaybackSessionId;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExoPlaybackSessionModule_PlaybackSessionIdFactory implements Factory<PlaybackSessionId> 
{
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_PlaybackSessionIdFactory(ExoPlaybackSessionModule module) {
    this.module = module;
  }

  public static ExoPlaybackSessionModule_PlaybackSessionIdFactory create(
      ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_PlaybackSessionIdFactory(module);
  }

  public static PlaybackSessionId playbackSessionId(ExoPlaybackSessionModule instance) {
    PlaybackSessionId id = instance.playbackSessionId();
    // A null id from the module raises NullPointerException here instead of reaching the injection
    // site.
    Preconditions.checkNotNullFromProvides(id);
    return id;
  }

  @Override
  public PlaybackSessionId get() {
    return playbackSessionId(module);
  }
}
