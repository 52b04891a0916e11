/*
 * Supplies the CoroutineDispatcher for playback session listener work, taken from the module's
 * playbackSessionListenersWorkerDispatcher method. The static method lets code obtain the
 * dispatcher without building a factory instance.
 */
package com.evtetec.dmp.media3.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ExoPlaybackSessionModule_PlaybackSessionListenersWorkerDispatcherFactory
    implements Factory<CoroutineDispatcher> {
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_PlaybackSessionListenersWorkerDispatcherFactory(
      ExoPlaybackSessionModule module) {
    this.module = module;
  }

  public static ExoPlaybackSessionModule_PlaybackSessionListenersWorkerDispatcherFactory create(
      ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_PlaybackSessionListenersWorkerDispatcherFactory(module);
  }

  public static CoroutineDispatcher playbackSessionListenersWorkerDispatcher(
      ExoPlaybackSessionModule instance) {
    CoroutineDispatcher dispatcher = instance.playbackSessionListenersWorkerDispatcher();
    // Rejects a null dispatcher with NullPointerException at the moment of provision.
    Preconditions.checkNotNullFromProvides(dispatcher);
    return dispatcher;
  }

  @Override
  public CoroutineDispatcher get() {
    // Each call returns whatever the module method returns at that moment. The same dispatcher
    // object comes back only if that method returns it each time.
    return playbackSessionListenersWorkerDispatcher(module);
  }
}
