/*
 * Assembles LiveEventAiringUpdateChecker objects from four providers. The coroutine scope, the
 * EventEdgeClient and the shared PlaybackSessionEvent flow are resolved on each get call, while
 * the TimelineInfo provider is handed over unresolved. create wraps the providers, get builds an
 * instance, and newInstance is the direct constructor path for callers that already hold the
 * values.
 */
package com.evtetec.dmp.internal.programboundary;

import com.evtetec.dmp.PlaybackSessionEvent;
import com.evtetec.dmp.TimelineInfo;
import com.evtetec.dmp.internal.eventedge.EventEdgeClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class LiveEventAiringUpdateChecker_Factory implements Factory<LiveEventAiringUpdateChecker> {
  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<EventEdgeClient> eventEdgeClientProvider;

  /**
   * This provider is passed through as is, so no TimelineInfo is obtained while the checker is
   * built; any lookup happens inside the checker through this provider.
   */
  private final Provider<TimelineInfo> timelineInfoProvider;

  private final Provider<MutableSharedFlow<PlaybackSessionEvent>> eventsProvider;

  public LiveEventAiringUpdateChecker_Factory(Provider<CoroutineScope> scopeProvider,
      Provider<EventEdgeClient> eventEdgeClientProvider,
      Provider<TimelineInfo> timelineInfoProvider,
      Provider<MutableSharedFlow<PlaybackSessionEvent>> eventsProvider) {
    this.scopeProvider = scopeProvider;
    this.eventEdgeClientProvider = eventEdgeClientProvider;
    this.timelineInfoProvider = timelineInfoProvider;
    this.eventsProvider = eventsProvider;
  }

  /**
   * Resolves the scope, then the client, then the events flow, skips the timeline provider, and
   * returns a new checker on each call.
   */
  @Override
  public LiveEventAiringUpdateChecker get() {
    return newInstance(scopeProvider.get(), eventEdgeClientProvider.get(), timelineInfoProvider, eventsProvider.get());
  }

  public static LiveEventAiringUpdateChecker_Factory create(Provider<CoroutineScope> scopeProvider,
      Provider<EventEdgeClient> eventEdgeClientProvider,
      Provider<TimelineInfo> timelineInfoProvider,
      Provider<MutableSharedFlow<PlaybackSessionEvent>> eventsProvider) {
    return new LiveEventAiringUpdateChecker_Factory(scopeProvider, eventEdgeClientProvider, timelineInfoProvider, eventsProvider);
  }

  public static LiveEventAiringUpdateChecker newInstance(CoroutineScope scope,
      EventEdgeClient eventEdgeClient, Provider<TimelineInfo> timelineInfoProvider,
      MutableSharedFlow<PlaybackSessionEvent> events) {
    return new LiveEventAiringUpdateChecker(scope, eventEdgeClient, timelineInfoProvider, events);
  }
}
