package com.evtetec.dmp.media3.dagger;

import androidx.media3.exoplayer.source.preload.n;

import dagger.internal.d;
import dagger.internal.g;

/**
 * Binds the media3 preload type n through the module's preloadManager(); no other inputs are
 * involved.
 */
public final class ExoPlaybackSessionModule_PreloadManagerFactory implements d<n> {
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_PreloadManagerFactory(ExoPlaybackSessionModule module) {
    this.module = module;
  }

  public static ExoPlaybackSessionModule_PreloadManagerFactory create(
      ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_PreloadManagerFactory(module);
  }

  public static n preloadManager(ExoPlaybackSessionModule instance) {
    n manager = instance.preloadManager();
    // The module must return a non-null manager; null fails here during injection.
    g.d(manager);
    return manager;
  }

  @Override
  public n get() {
    return preloadManager(module);
  }
}
