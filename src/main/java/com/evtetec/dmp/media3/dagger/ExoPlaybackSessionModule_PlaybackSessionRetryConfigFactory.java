/*
 * Supplies the RetryConfig for playback sessions from the module's playbackSessionRetryConfig
 * method. It adds a non-null check and keeps the module as its only state.
 */
package com.evtetec.dmp.media3.dagger;

import com.evtetec.dmp.RetryConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExoPlaybackSessionModule_PlaybackSessionRetryConfigFactory implements Factory<RetryConfig> 
{
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_PlaybackSessionRetryConfigFactory(
      ExoPlaybackSessionModule module) {
    this.module = module;
  }

  public static ExoPlaybackSessionModule_PlaybackSessionRetryConfigFactory create(
      ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_PlaybackSessionRetryConfigFactory(module);
  }

  public static RetryConfig playbackSessionRetryConfig(ExoPlaybackSessionModule instance) {
    RetryConfig config = instance.playbackSessionRetryConfig();
    // A null config throws NullPointerException here, so retry logic downstream can assume an
    // instance.
    Preconditions.checkNotNullFromProvides(config);
    return config;
  }

  @Override
  public RetryConfig get() {
    // No caching happens here, so every injection site triggers a fresh call to the module method.
    return playbackSessionRetryConfig(module);
  }
}
