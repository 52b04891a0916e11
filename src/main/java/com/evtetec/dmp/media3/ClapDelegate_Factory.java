/*
 * Produces ClapDelegate objects from five providers: the PlaybackSessionId, a PlayerProvider, the
 * shared PlaybackSessionEvent flow, a session CoroutineScope and the
 * ExoPlaybackServiceConfiguration. The factory holds only the providers, resolves all five on each
 * get call, and forwards them positionally through newInstance to the ClapDelegate constructor.
 */
package com.evtetec.dmp.media3;

import com.evtetec.dmp.PlaybackSessionEvent;
import com.evtetec.dmp.PlaybackSessionId;
import com.evtetec.dmp.sequential.ExoPlaybackServiceConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class ClapDelegate_Factory implements Factory<ClapDelegate> {
  private final Provider<PlaybackSessionId> playbackSessionIdProvider;

  /**
   * The field named playerProvider is a Provider of PlayerProvider; get unwraps this outer
   * provider and passes the PlayerProvider object itself to ClapDelegate.
   */
  private final Provider<PlayerProvider> playerProvider;

  private final Provider<MutableSharedFlow<PlaybackSessionEvent>> eventsProvider;

  private final Provider<CoroutineScope> sessionScopeProvider;

  private final Provider<ExoPlaybackServiceConfiguration> playbackServiceConfigurationProvider;

  public ClapDelegate_Factory(Provider<PlaybackSessionId> playbackSessionIdProvider,
      Provider<PlayerProvider> playerProvider,
      Provider<MutableSharedFlow<PlaybackSessionEvent>> eventsProvider,
      Provider<CoroutineScope> sessionScopeProvider,
      Provider<ExoPlaybackServiceConfiguration> playbackServiceConfigurationProvider) {
    this.playbackSessionIdProvider = playbackSessionIdProvider;
    this.playerProvider = playerProvider;
    this.eventsProvider = eventsProvider;
    this.sessionScopeProvider = sessionScopeProvider;
    this.playbackServiceConfigurationProvider = playbackServiceConfigurationProvider;
  }

  /**
   * Resolves the arguments left to right, session id first and configuration last, and builds a
   * new ClapDelegate on each call.
   */
  @Override
  public ClapDelegate get() {
    return newInstance(playbackSessionIdProvider.get(), playerProvider.get(), eventsProvider.get(), sessionScopeProvider.get(), playbackServiceConfigurationProvider.get());
  }

  public static ClapDelegate_Factory create(
      Provider<PlaybackSessionId> playbackSessionIdProvider,
      Provider<PlayerProvider> playerProvider,
      Provider<MutableSharedFlow<PlaybackSessionEvent>> eventsProvider,
      Provider<CoroutineScope> sessionScopeProvider,
      Provider<ExoPlaybackServiceConfiguration> playbackServiceConfigurationProvider) {
    return new ClapDelegate_Factory(playbackSessionIdProvider, playerProvider, eventsProvider, sessionScopeProvider, playbackServiceConfigurationProvider);
  }

  /**
   * Constructs directly from resolved values, for callers that already hold them rather than
   * providers.
   */
  public static ClapDelegate newInstance(PlaybackSessionId playbackSessionId,
      PlayerProvider playerProvider, MutableSharedFlow<PlaybackSessionEvent> events,
      CoroutineScope sessionScope, ExoPlaybackServiceConfiguration playbackServiceConfiguration) {
    return new ClapDelegate(playbackSessionId, playerProvider, events, sessionScope, playbackServiceConfiguration);
  }
}
