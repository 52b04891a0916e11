/*
 * Assembles TimelineInfoProvider objects from five providers: the player, the live-point source,
 * the media item payload, the session coroutine scope and the mutable session event flow.
 * TimelineInfoProvider and LivePointProvider are both built with the session event flow, so when
 * both come from one graph with a shared flow binding they see the same events.
 */
package com.evtetec.dmp.media3;

import com.evtetec.dmp.PlaybackSessionEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class TimelineInfoProvider_Factory implements Factory<TimelineInfoProvider> {
  private final Provider<PlayerProvider> playerProvider;

  /**
   * Resolves to a LivePointProvider, which has its own factory in this package that needs a scope
   * and the event flow.
   */
  private final Provider<LivePointProvider> livePointProvider;

  private final Provider<MediaItemPayloadProvider> mediaItemPayloadProvider;

  private final Provider<CoroutineScope> sessionScopeProvider;

  private final Provider<MutableSharedFlow<PlaybackSessionEvent>> eventsProvider;

  public TimelineInfoProvider_Factory(Provider<PlayerProvider> playerProvider,
      Provider<LivePointProvider> livePointProvider,
      Provider<MediaItemPayloadProvider> mediaItemPayloadProvider,
      Provider<CoroutineScope> sessionScopeProvider,
      Provider<MutableSharedFlow<PlaybackSessionEvent>> eventsProvider) {
    this.playerProvider = playerProvider;
    this.livePointProvider = livePointProvider;
    this.mediaItemPayloadProvider = mediaItemPayloadProvider;
    this.sessionScopeProvider = sessionScopeProvider;
    this.eventsProvider = eventsProvider;
  }

  public static TimelineInfoProvider_Factory create(Provider<PlayerProvider> playerProvider,
      Provider<LivePointProvider> livePointProvider,
      Provider<MediaItemPayloadProvider> mediaItemPayloadProvider,
      Provider<CoroutineScope> sessionScopeProvider,
      Provider<MutableSharedFlow<PlaybackSessionEvent>> eventsProvider) {
    return new TimelineInfoProvider_Factory(playerProvider, livePointProvider, mediaItemPayloadProvider, sessionScopeProvider, eventsProvider);
  }

  /**
   * Used by get(), and also open to callers that already hold all five dependencies.
   */
  public static TimelineInfoProvider newInstance(PlayerProvider playerProvider,
      LivePointProvider livePointProvider, MediaItemPayloadProvider mediaItemPayloadProvider,
      CoroutineScope sessionScope, MutableSharedFlow<PlaybackSessionEvent> events) {
    return new TimelineInfoProvider(playerProvider, livePointProvider, mediaItemPayloadProvider, sessionScope, events);
  }

  @Override
  public TimelineInfoProvider get() {
    // Resolves every provider once per call, left to right; resolving livePointProvider can itself
    // request a scope and event flow through LivePointProvider's own factory.
    return newInstance(playerProvider.get(), livePointProvider.get(), mediaItemPayloadProvider.get(), sessionScopeProvider.get(), eventsProvider.get());
  }
}
