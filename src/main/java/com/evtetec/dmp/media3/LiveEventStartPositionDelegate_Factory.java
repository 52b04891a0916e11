/*
 * Supplies LiveEventStartPositionDelegate objects to a Dagger graph from six dependency providers:
 * the playback session, media parameters, media item payload, event-edge client, session coroutine
 * scope and the session event flow. create() only stores the providers, and nothing is resolved
 * until get() runs. The playback session is the exception: it is handed over as a Provider rather
 * than a value, so the delegate looks it up itself when it needs it.
 */
package com.evtetec.dmp.media3;

import com.evtetec.dmp.PlaybackSession;
import com.evtetec.dmp.PlaybackSessionEvent;
import com.evtetec.dmp.internal.eventedge.EventEdgeClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class LiveEventStartPositionDelegate_Factory implements Factory<LiveEventStartPositionDelegate> {
  private final Provider<PlaybackSession> playbackSessionProvider;

  private final Provider<MediaParametersProvider> mediaParametersProvider;

  private final Provider<MediaItemPayloadProvider> mediaItemPayloadProvider;

  private final Provider<EventEdgeClient> eventEdgeClientProvider;

  private final Provider<CoroutineScope> sessionScopeProvider;

  private final Provider<MutableSharedFlow<PlaybackSessionEvent>> eventsProvider;

  /**
   * Stores the providers without calling any of them, so building the factory never triggers
   * creation of a dependency.
   */
  public LiveEventStartPositionDelegate_Factory(Provider<PlaybackSession> playbackSessionProvider,
      Provider<MediaParametersProvider> mediaParametersProvider,
      Provider<MediaItemPayloadProvider> mediaItemPayloadProvider,
      Provider<EventEdgeClient> eventEdgeClientProvider,
      Provider<CoroutineScope> sessionScopeProvider,
      Provider<MutableSharedFlow<PlaybackSessionEvent>> eventsProvider) {
    this.playbackSessionProvider = playbackSessionProvider;
    this.mediaParametersProvider = mediaParametersProvider;
    this.mediaItemPayloadProvider = mediaItemPayloadProvider;
    this.eventEdgeClientProvider = eventEdgeClientProvider;
    this.sessionScopeProvider = sessionScopeProvider;
    this.eventsProvider = eventsProvider;
  }

  public static LiveEventStartPositionDelegate_Factory create(
      Provider<PlaybackSession> playbackSessionProvider,
      Provider<MediaParametersProvider> mediaParametersProvider,
      Provider<MediaItemPayloadProvider> mediaItemPayloadProvider,
      Provider<EventEdgeClient> eventEdgeClientProvider,
      Provider<CoroutineScope> sessionScopeProvider,
      Provider<MutableSharedFlow<PlaybackSessionEvent>> eventsProvider) {
    return new LiveEventStartPositionDelegate_Factory(playbackSessionProvider, mediaParametersProvider, mediaItemPayloadProvider, eventEdgeClientProvider, sessionScopeProvider, eventsProvider);
  }

  /**
   * Takes the playback session as a Provider while the other five arguments are resolved values,
   * and callers building a delegate by hand must match that split.
   */
  public static LiveEventStartPositionDelegate newInstance(
      Provider<PlaybackSession> playbackSessionProvider, MediaParametersProvider mediaParametersProvider,
      MediaItemPayloadProvider mediaItemPayloadProvider, EventEdgeClient eventEdgeClient,
      CoroutineScope sessionScope, MutableSharedFlow<PlaybackSessionEvent> events) {
    return new LiveEventStartPositionDelegate(playbackSessionProvider, mediaParametersProvider, mediaItemPayloadProvider, eventEdgeClient, sessionScope, events);
  }

  @Override
  public LiveEventStartPositionDelegate get() {
    // Resolves five providers on every call but passes playbackSessionProvider through unresolved,
    // which moves the PlaybackSession lookup into the delegate and keeps it out of this call.
    return newInstance(playbackSessionProvider, mediaParametersProvider.get(), mediaItemPayloadProvider.get(), eventEdgeClientProvider.get(), sessionScopeProvider.get(), eventsProvider.get());
  }
}
