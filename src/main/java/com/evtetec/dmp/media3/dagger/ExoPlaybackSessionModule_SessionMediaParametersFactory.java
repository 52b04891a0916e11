/*
 * Supplies PlaybackSession.MediaParameters straight from the module's sessionMediaParameters
 * method, with no caching.
 */
package com.evtetec.dmp.media3.dagger;

import com.evtetec.dmp.PlaybackSession;

import dagger.internal.Factory;

public final class ExoPlaybackSessionModule_SessionMediaParametersFactory implements Factory<PlaybackSession.MediaParameters> {
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_SessionMediaParametersFactory(ExoPlaybackSessionModule module) {
    this.module = module;
  }

  public static ExoPlaybackSessionModule_SessionMediaParametersFactory create(
      ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_SessionMediaParametersFactory(module);
  }

  public static PlaybackSession.MediaParameters sessionMediaParameters(ExoPlaybackSessionModule instance) {
    // Unlike the other module bindings, no null check is made here. A null MediaParameters from
    // the module is returned to the caller as is.
    return instance.sessionMediaParameters();
  }

  @Override
  public PlaybackSession.MediaParameters get() {
    return sessionMediaParameters(module);
  }
}
