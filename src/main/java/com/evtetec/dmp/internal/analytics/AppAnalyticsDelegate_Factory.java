/*
 * Produces AppAnalyticsDelegate instances for Dagger. The constructor or create stores four
 * providers. get resolves all four, so unlike the playback delegates nothing is handed on lazily.
 * It then passes the logger, session scope, event flow and session id to newInstance, which calls
 * the delegate constructor.
 */
package com.evtetec.dmp.internal.analytics;

import com.evtetec.dmp.AppLogger;
import com.evtetec.dmp.PlaybackSessionEvent;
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
public final class AppAnalyticsDelegate_Factory implements Factory<AppAnalyticsDelegate> {
  private final Provider<AppLogger> loggerProvider;

  // Resolved once per get, so each delegate receives the single scope returned at that moment.
  private final Provider<CoroutineScope> sessionScopeProvider;

  // A read-only Flow of PlaybackSessionEvent, which the delegate can collect but not emit into.
  private final Provider<Flow<PlaybackSessionEvent>> eventsProvider;

  private final Provider<PlaybackSessionId> playbackSessionIdProvider;

  public AppAnalyticsDelegate_Factory(Provider<AppLogger> loggerProvider,
      Provider<CoroutineScope> sessionScopeProvider,
      Provider<Flow<PlaybackSessionEvent>> eventsProvider,
      Provider<PlaybackSessionId> playbackSessionIdProvider) {
    this.loggerProvider = loggerProvider;
    this.sessionScopeProvider = sessionScopeProvider;
    this.eventsProvider = eventsProvider;
    this.playbackSessionIdProvider = playbackSessionIdProvider;
  }

  @Override
  public AppAnalyticsDelegate get() {
    // Every dependency is resolved here, in the order logger, scope, events, id. A failing
    // provider stops the delegate from being built.
    return newInstance(loggerProvider.get(), sessionScopeProvider.get(), eventsProvider.get(), playbackSessionIdProvider.get());
  }

  public static AppAnalyticsDelegate_Factory create(Provider<AppLogger> loggerProvider,
      Provider<CoroutineScope> sessionScopeProvider,
      Provider<Flow<PlaybackSessionEvent>> eventsProvider,
      Provider<PlaybackSessionId> playbackSessionIdProvider) {
    return new AppAnalyticsDelegate_Factory(loggerProvider, sessionScopeProvider, eventsProvider, playbackSessionIdProvider);
  }

  // Takes fully resolved values, so a delegate can be built without any providers.
  public static AppAnalyticsDelegate newInstance(AppLogger logger, CoroutineScope sessionScope,
      Flow<PlaybackSessionEvent> events, PlaybackSessionId playbackSessionId) {
    return new AppAnalyticsDelegate(logger, sessionScope, events, playbackSessionId);
  }
}
