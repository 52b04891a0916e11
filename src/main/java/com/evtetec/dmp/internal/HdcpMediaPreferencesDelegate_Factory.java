/*
 * Supplies HdcpMediaPreferencesDelegate instances through Dagger's Factory interface. The
 * constructor or create stores four providers. get resolves the session id, the main scope and the
 * service-event flow, and passes them with the PlaybackSession provider to newInstance, which
 * calls the delegate constructor. The session provider is never resolved here, so the session
 * lookup is left to the delegate.
 */
package com.evtetec.dmp.internal;

import com.evtetec.dmp.PlaybackServiceEvent;
import com.evtetec.dmp.PlaybackSession;
import com.evtetec.dmp.PlaybackSessionId;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HdcpMediaPreferencesDelegate_Factory implements Factory<HdcpMediaPreferencesDelegate> {
  private final Provider<PlaybackSessionId> playbackSessionIdProvider;

  // Passed through as a Provider so the delegate can fetch the session after construction instead
  // of capturing one at build time.
  private final Provider<PlaybackSession> playbackSessionProvider;

  // get resolves this once per call and hands that single scope to the delegate as its mainScope.
  private final Provider<CoroutineScope> mainScopeProvider;

  private final Provider<Flow<PlaybackServiceEvent>> playbackServiceEventsProvider;

  public HdcpMediaPreferencesDelegate_Factory(
      Provider<PlaybackSessionId> playbackSessionIdProvider,
      Provider<PlaybackSession> playbackSessionProvider,
      Provider<CoroutineScope> mainScopeProvider,
      Provider<Flow<PlaybackServiceEvent>> playbackServiceEventsProvider) {
    this.playbackSessionIdProvider = playbackSessionIdProvider;
    this.playbackSessionProvider = playbackSessionProvider;
    this.mainScopeProvider = mainScopeProvider;
    this.playbackServiceEventsProvider = playbackServiceEventsProvider;
  }

  @Override
  public HdcpMediaPreferencesDelegate get() {
    // Builds a new delegate on every call. The factory keeps no instance between calls, and the
    // three resolved values are whatever their providers return at that moment.
    return newInstance(playbackSessionIdProvider.get(), playbackSessionProvider, mainScopeProvider.get(), playbackServiceEventsProvider.get());
  }

  public static HdcpMediaPreferencesDelegate_Factory create(
      Provider<PlaybackSessionId> playbackSessionIdProvider,
      Provider<PlaybackSession> playbackSessionProvider,
      Provider<CoroutineScope> mainScopeProvider,
      Provider<Flow<PlaybackServiceEvent>> playbackServiceEventsProvider) {
    return new HdcpMediaPreferencesDelegate_Factory(playbackSessionIdProvider, playbackSessionProvider, mainScopeProvider, playbackServiceEventsProvider);
  }

  // Static construction path; unlike get, it expects the id, scope and flow to be resolved
  // already.
  public static HdcpMediaPreferencesDelegate newInstance(PlaybackSessionId playbackSessionId,
      Provider<PlaybackSession> playbackSessionProvider, CoroutineScope mainScope,
      Flow<PlaybackServiceEvent> playbackServiceEvents) {
    return new HdcpMediaPreferencesDelegate(playbackSessionId, playbackSessionProvider, mainScope, playbackServiceEvents);
  }
}
