/*
 * Hands the manager from the module to the dependency graph after a non-null check. The module
 * reference is the only state held.
 */
package com.evtetec.dmp.media3.dagger;

import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Binds the media3 preload manager through the module's preloadManager(); no other inputs are
 * involved.
 */
public final class ExoPlaybackSessionModule_PreloadManagerFactory implements Factory<DefaultPreloadManager> {
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_PreloadManagerFactory(ExoPlaybackSessionModule module) {
    this.module = module;
  }

  public static ExoPlaybackSessionModule_PreloadManagerFactory create(
      ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_PreloadManagerFactory(module);
  }

  public static DefaultPreloadManager preloadManager(ExoPlaybackSessionModule instance) {
    DefaultPreloadManager manager = instance.preloadManager();
    // A null manager throws NullPointerException here, so downstream preload code can assume an
    // instance.
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }

  @Override
  public DefaultPreloadManager get() {
    // The same manager is shared only if the module's preloadManager method returns the same
    // object on each call.
    return preloadManager(module);
  }
}
