/*
 * Dagger factory for HdcpRecoveryDelegate. It holds one Provider per constructor argument, and on
 * each get() it resolves all five in constructor order and builds a fresh delegate. Nothing is
 * cached here, so each call gets whatever instances the providers return at that moment. create()
 * is the static entry point that wraps the providers. newInstance() skips them and takes already
 * resolved values.
 */
package com.evtetec.dmp.media3.recovery;

import com.evtetec.dmp.PlaybackServiceEvent;
import com.evtetec.dmp.PlaybackSessionId;
import com.evtetec.dmp.RetryConfig;
import com.evtetec.dmp.media3.PlayerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

public final class HdcpRecoveryDelegate_Factory implements Factory<HdcpRecoveryDelegate> {
  private final Provider<PlaybackSessionId> playbackSessionIdProvider;

  private final Provider<RetryConfig> retryConfigProvider;

  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<PlayerProvider> playerProvider;

  /**
   * Supplies the flow of playback service events handed to the delegate; the flow is obtained when
   * get() runs, not when the factory is built.
   */
  private final Provider<Flow<PlaybackServiceEvent>> playbackServiceEventsProvider;

  public HdcpRecoveryDelegate_Factory(Provider<PlaybackSessionId> playbackSessionIdProvider,
      Provider<RetryConfig> retryConfigProvider, Provider<CoroutineScope> scopeProvider,
      Provider<PlayerProvider> playerProvider,
      Provider<Flow<PlaybackServiceEvent>> playbackServiceEventsProvider) {
    this.playbackSessionIdProvider = playbackSessionIdProvider;
    this.retryConfigProvider = retryConfigProvider;
    this.scopeProvider = scopeProvider;
    this.playerProvider = playerProvider;
    this.playbackServiceEventsProvider = playbackServiceEventsProvider;
  }

  public static HdcpRecoveryDelegate_Factory create(
      Provider<PlaybackSessionId> playbackSessionIdProvider,
      Provider<RetryConfig> retryConfigProvider, Provider<CoroutineScope> scopeProvider,
      Provider<PlayerProvider> playerProvider,
      Provider<Flow<PlaybackServiceEvent>> playbackServiceEventsProvider) {
    return new HdcpRecoveryDelegate_Factory(playbackSessionIdProvider, retryConfigProvider, scopeProvider, playerProvider, playbackServiceEventsProvider);
  }

  /**
   * Arguments must be in the same order as the delegate's constructor, which is also the order
   * get() resolves them in.
   */
  public static HdcpRecoveryDelegate newInstance(PlaybackSessionId playbackSessionId,
      RetryConfig retryConfig, CoroutineScope scope, PlayerProvider playerProvider,
      Flow<PlaybackServiceEvent> playbackServiceEvents) {
    return new HdcpRecoveryDelegate(playbackSessionId, retryConfig, scope, playerProvider, playbackServiceEvents);
  }

  @Override
  public HdcpRecoveryDelegate get() {
    return newInstance(playbackSessionIdProvider.get(), retryConfigProvider.get(), scopeProvider.get(), playerProvider.get(), playbackServiceEventsProvider.get());
  }
}
