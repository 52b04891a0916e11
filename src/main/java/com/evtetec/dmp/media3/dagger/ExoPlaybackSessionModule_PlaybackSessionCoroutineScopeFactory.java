/*
 * Provides the CoroutineScope returned by
 * ExoPlaybackSessionModule.playbackSessionCoroutineScope(). The scope's lifetime and cancellation
 * are not handled in this class. It only forwards the module's value and checks it for null.
 */
package com.evtetec.dmp.media3.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class ExoPlaybackSessionModule_PlaybackSessionCoroutineScopeFactory implements Factory<CoroutineScope> {
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_PlaybackSessionCoroutineScopeFactory(
      ExoPlaybackSessionModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    return playbackSessionCoroutineScope(module);
  }

  public static ExoPlaybackSessionModule_PlaybackSessionCoroutineScopeFactory create(
      ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_PlaybackSessionCoroutineScopeFactory(module);
  }

  public static CoroutineScope playbackSessionCoroutineScope(ExoPlaybackSessionModule instance) {
    CoroutineScope scope = instance.playbackSessionCoroutineScope();
    // A null scope from the module becomes a NullPointerException at this line.
    Preconditions.checkNotNullFromProvides(scope);
    return scope;
  }
}
