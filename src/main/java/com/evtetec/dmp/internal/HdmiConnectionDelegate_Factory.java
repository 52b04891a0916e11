/*
 * Creates HdmiConnectionDelegate objects for Dagger from six providers. get resolves the session
 * id, the two mutable shared flows, the coroutine scope and the service-event flow. It passes
 * them, with the still-unresolved PlaybackSession provider, to newInstance, which invokes the
 * delegate constructor. The two MutableSharedFlow dependencies are writable, so the delegate can
 * emit ConvivaEvent and PlaybackSessionEvent values. Whether those flows are shared with other
 * code is decided by their providers. Each get call builds a new delegate.
 */
package com.evtetec.dmp.internal;

import com.evtetec.dmp.PlaybackServiceEvent;
import com.evtetec.dmp.PlaybackSession;
import com.evtetec.dmp.PlaybackSessionEvent;
import com.evtetec.dmp.PlaybackSessionId;
import com.evtetec.dmp.internal.conviva.ConvivaEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HdmiConnectionDelegate_Factory implements Factory<HdmiConnectionDelegate> {
  private final Provider<PlaybackSessionId> playbackSessionIdProvider;

  // Left unresolved and forwarded, so the delegate obtains the PlaybackSession on demand rather
  // than at construction.
  private final Provider<PlaybackSession> playbackSessionProvider;

  // Yields a MutableSharedFlow rather than a read-only Flow, which gives the delegate write access
  // for ConvivaEvent values.
  private final Provider<MutableSharedFlow<ConvivaEvent>> convivaEventFlowProvider;

  // Also a writable flow, here for PlaybackSessionEvent. Contrast it with
  // playbackServiceEventsProvider, which yields a read-only Flow that the delegate can only
  // collect.
  private final Provider<MutableSharedFlow<PlaybackSessionEvent>> sessionEventsProvider;

  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<Flow<PlaybackServiceEvent>> playbackServiceEventsProvider;

  public HdmiConnectionDelegate_Factory(Provider<PlaybackSessionId> playbackSessionIdProvider,
      Provider<PlaybackSession> playbackSessionProvider,
      Provider<MutableSharedFlow<ConvivaEvent>> convivaEventFlowProvider,
      Provider<MutableSharedFlow<PlaybackSessionEvent>> sessionEventsProvider,
      Provider<CoroutineScope> scopeProvider,
      Provider<Flow<PlaybackServiceEvent>> playbackServiceEventsProvider) {
    this.playbackSessionIdProvider = playbackSessionIdProvider;
    this.playbackSessionProvider = playbackSessionProvider;
    this.convivaEventFlowProvider = convivaEventFlowProvider;
    this.sessionEventsProvider = sessionEventsProvider;
    this.scopeProvider = scopeProvider;
    this.playbackServiceEventsProvider = playbackServiceEventsProvider;
  }

  @Override
  public HdmiConnectionDelegate get() {
    // Arguments are evaluated left to right, so the providers run in this order: id, ConvivaEvent
    // flow, session-event flow, scope, service events. If any of them throws, no delegate is
    // built. The session provider itself is only passed along.
    return newInstance(playbackSessionIdProvider.get(), playbackSessionProvider, convivaEventFlowProvider.get(), sessionEventsProvider.get(), scopeProvider.get(), playbackServiceEventsProvider.get());
  }

  public static HdmiConnectionDelegate_Factory create(
      Provider<PlaybackSessionId> playbackSessionIdProvider,
      Provider<PlaybackSession> playbackSessionProvider,
      Provider<MutableSharedFlow<ConvivaEvent>> convivaEventFlowProvider,
      Provider<MutableSharedFlow<PlaybackSessionEvent>> sessionEventsProvider,
      Provider<CoroutineScope> scopeProvider,
      Provider<Flow<PlaybackServiceEvent>> playbackServiceEventsProvider) {
    return new HdmiConnectionDelegate_Factory(playbackSessionIdProvider, playbackSessionProvider, convivaEventFlowProvider, sessionEventsProvider, scopeProvider, playbackServiceEventsProvider);
  }

  // Direct construction from resolved values; the PlaybackSession still arrives as a Provider, and
  // the parameter order mirrors the delegate constructor.
  public static HdmiConnectionDelegate newInstance(PlaybackSessionId playbackSessionId,
      Provider<PlaybackSession> playbackSessionProvider,
      MutableSharedFlow<ConvivaEvent> convivaEventFlow,
      MutableSharedFlow<PlaybackSessionEvent> sessionEvents, CoroutineScope scope,
      Flow<PlaybackServiceEvent> playbackServiceEvents) {
    return new HdmiConnectionDelegate(playbackSessionId, playbackSessionProvider, convivaEventFlow, sessionEvents, scope, playbackServiceEvents);
  }
}
