/*
 * Provides Media3's MediaSource.Factory, which turns media items into media sources for the
 * player. It gets the factory by delegating to ExoPlaybackSessionModule.mediaSourceFactory() on
 * every get().
 */
package com.evtetec.dmp.media3.dagger;

import androidx.media3.exoplayer.source.MediaSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExoPlaybackSessionModule_MediaSourceFactoryFactory implements Factory<MediaSource.Factory> {
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_MediaSourceFactoryFactory(ExoPlaybackSessionModule module) {
    this.module = module;
  }

  @Override
  public MediaSource.Factory get() {
    return mediaSourceFactory(module);
  }

  public static ExoPlaybackSessionModule_MediaSourceFactoryFactory create(
      ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_MediaSourceFactoryFactory(module);
  }

  public static MediaSource.Factory mediaSourceFactory(ExoPlaybackSessionModule instance) {
    MediaSource.Factory factory = instance.mediaSourceFactory();
    // A null factory from the module ends here with a NullPointerException.
    Preconditions.checkNotNullFromProvides(factory);
    return factory;
  }
}
