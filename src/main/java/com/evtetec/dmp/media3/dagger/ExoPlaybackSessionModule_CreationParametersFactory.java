/*
 * Exposes the module's creationParameters() method as an injectable
 * PlaybackSession.CreationParameters. Each get() asks the module again and rejects null, so
 * repeated injections see whatever object or objects the module hands back.
 */
package com.evtetec.dmp.media3.dagger;

import com.evtetec.dmp.PlaybackSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExoPlaybackSessionModule_CreationParametersFactory implements Factory<PlaybackSession.CreationParameters> {
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_CreationParametersFactory(ExoPlaybackSessionModule module) {
    this.module = module;
  }

  @Override
  public PlaybackSession.CreationParameters get() {
    return creationParameters(module);
  }

  public static ExoPlaybackSessionModule_CreationParametersFactory create(
      ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_CreationParametersFactory(module);
  }

  public static PlaybackSession.CreationParameters creationParameters(
      ExoPlaybackSessionModule instance) {
    PlaybackSession.CreationParameters parameters = instance.creationParameters();
    // A null parameters object raises a NullPointerException here, so consumers may read it
    // without their own null check.
    Preconditions.checkNotNullFromProvides(parameters);
    return parameters;
  }
}
