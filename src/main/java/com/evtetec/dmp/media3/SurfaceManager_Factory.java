/*
 * Supplies SurfaceManager objects from the PlayerProvider, a coroutine scope and the
 * playback-session event stream. Unlike its neighbours, this factory asks for the events as a
 * read-only Flow instead of a MutableSharedFlow, so SurfaceManager is given no emit method through
 * this path.
 */
package com.evtetec.dmp.media3;

import com.evtetec.dmp.PlaybackSessionEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

public final class SurfaceManager_Factory implements Factory<SurfaceManager> {
  private final Provider<PlayerProvider> playerProvider;

  private final Provider<CoroutineScope> scopeProvider;

  /**
   * This is bound separately from the MutableSharedFlow providers used elsewhere in this package,
   * and its type only permits collecting.
   */
  private final Provider<Flow<PlaybackSessionEvent>> playbackSessionEventsProvider;

  public SurfaceManager_Factory(Provider<PlayerProvider> playerProvider,
      Provider<CoroutineScope> scopeProvider,
      Provider<Flow<PlaybackSessionEvent>> playbackSessionEventsProvider) {
    this.playerProvider = playerProvider;
    this.scopeProvider = scopeProvider;
    this.playbackSessionEventsProvider = playbackSessionEventsProvider;
  }

  public static SurfaceManager_Factory create(Provider<PlayerProvider> playerProvider,
      Provider<CoroutineScope> scopeProvider,
      Provider<Flow<PlaybackSessionEvent>> playbackSessionEventsProvider) {
    return new SurfaceManager_Factory(playerProvider, scopeProvider, playbackSessionEventsProvider);
  }

  public static SurfaceManager newInstance(PlayerProvider playerProvider, CoroutineScope scope,
      Flow<PlaybackSessionEvent> playbackSessionEvents) {
    return new SurfaceManager(playerProvider, scope, playbackSessionEvents);
  }

  @Override
  public SurfaceManager get() {
    // All three providers are resolved on each call, in constructor order.
    return newInstance(playerProvider.get(), scopeProvider.get(), playbackSessionEventsProvider.get());
  }
}
