/*
 * Builds AudioBecomingNoisyDelegate objects for Dagger from five injected providers. The
 * constructor and the static create method only store the providers. get resolves the session id,
 * the coroutine scope and the service-event flow at call time, then passes them to newInstance,
 * which calls the delegate constructor. The PlaybackSession and MediaParameters providers are
 * handed over unresolved, so those values are looked up only when the delegate asks for them.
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
public final class AudioBecomingNoisyDelegate_Factory implements Factory<AudioBecomingNoisyDelegate> {
  private final Provider<PlaybackSessionId> playbackSessionIdProvider;

  // Kept as a Provider and handed on unresolved, so the delegate decides when, and how often, a
  // PlaybackSession is obtained.
  private final Provider<PlaybackSession> playbackSessionProvider;

  // Forwarded unresolved like the session provider, rather than read once at construction.
  private final Provider<PlaybackSession.MediaParameters> mediaParametersProvider;

  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<Flow<PlaybackServiceEvent>> playbackServiceEventsProvider;

  public AudioBecomingNoisyDelegate_Factory(
      Provider<PlaybackSessionId> playbackSessionIdProvider,
      Provider<PlaybackSession> playbackSessionProvider,
      Provider<PlaybackSession.MediaParameters> mediaParametersProvider,
      Provider<CoroutineScope> scopeProvider,
      Provider<Flow<PlaybackServiceEvent>> playbackServiceEventsProvider) {
    this.playbackSessionIdProvider = playbackSessionIdProvider;
    this.playbackSessionProvider = playbackSessionProvider;
    this.mediaParametersProvider = mediaParametersProvider;
    this.scopeProvider = scopeProvider;
    this.playbackServiceEventsProvider = playbackServiceEventsProvider;
  }

  @Override
  public AudioBecomingNoisyDelegate get() {
    // Java evaluates arguments left to right, so the id, scope and event-flow providers are
    // queried in that order on every call. A provider that throws stops construction before any
    // delegate exists.
    return newInstance(playbackSessionIdProvider.get(), playbackSessionProvider, mediaParametersProvider, scopeProvider.get(), playbackServiceEventsProvider.get());
  }

  public static AudioBecomingNoisyDelegate_Factory create(
      Provider<PlaybackSessionId> playbackSessionIdProvider,
      Provider<PlaybackSession> playbackSessionProvider,
      Provider<PlaybackSession.MediaParameters> mediaParametersProvider,
      Provider<CoroutineScope> scopeProvider,
      Provider<Flow<PlaybackServiceEvent>> playbackServiceEventsProvider) {
    return new AudioBecomingNoisyDelegate_Factory(playbackSessionIdProvider, playbackSessionProvider, mediaParametersProvider, scopeProvider, playbackServiceEventsProvider);
  }

  // Builds a delegate straight from an already resolved id, scope and flow, with no Provider
  // needed for those three. The parameter order must match the delegate constructor.
  public static AudioBecomingNoisyDelegate newInstance(PlaybackSessionId playbackSessionId,
      Provider<PlaybackSession> playbackSessionProvider,
      Provider<PlaybackSession.MediaParameters> mediaParametersProvider, CoroutineScope scope,
      Flow<PlaybackServiceEvent> playbackServiceEvents) {
    return new AudioBecomingNoisyDelegate(playbackSessionId, playbackSessionProvider, mediaParametersProvider, scope, playbackServiceEvents);
  }
}
