/*
 * Supplies ExoPlayerInstanceManager from ExoPlaybackSessionModule. Because get() calls the module
 * method every time, reuse of one manager across calls depends entirely on what that module method
 * returns.
 */
package com.evtetec.dmp.media3.dagger;

import com.evtetec.dmp.media3.ExoPlayerInstanceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExoPlaybackSessionModule_ExoPlayerInstanceManagerFactory implements Factory<ExoPlayerInstanceManager> {
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_ExoPlayerInstanceManagerFactory(ExoPlaybackSessionModule module) {
    this.module = module;
  }

  @Override
  public ExoPlayerInstanceManager get() {
    return exoPlayerInstanceManager(module);
  }

  public static ExoPlaybackSessionModule_ExoPlayerInstanceManagerFactory create(
      ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_ExoPlayerInstanceManagerFactory(module);
  }

  public static ExoPlayerInstanceManager exoPlayerInstanceManager(ExoPlaybackSessionModule instance) {
    ExoPlayerInstanceManager manager = instance.exoPlayerInstanceManager();
    // Fails fast with a NullPointerException when the module returns null, so no caller sees a
    // missing manager.
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
