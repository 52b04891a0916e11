/*
 * Builds PlaybackSessionListeners from a coroutine scope, the shared mutable flow of
 * PlaybackSessionEvent values, and a CoroutineDispatcher held under the name
 * singleThreadDispatcher. All three providers are stored at construction and resolved only when
 * get runs. get then passes them to newInstance, and so to the constructor, in scope, events,
 * dispatcher order.
 */
package com.evtetec.dmp.internal.utils;

import com.evtetec.dmp.PlaybackSessionEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class PlaybackSessionListeners_Factory implements Factory<PlaybackSessionListeners> {
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<MutableSharedFlow<PlaybackSessionEvent>> eventsProvider;

  private final Provider<CoroutineDispatcher> singleThreadDispatcherProvider;

  public PlaybackSessionListeners_Factory(Provider<CoroutineScope> coroutineScopeProvider,
      Provider<MutableSharedFlow<PlaybackSessionEvent>> eventsProvider,
      Provider<CoroutineDispatcher> singleThreadDispatcherProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.eventsProvider = eventsProvider;
    this.singleThreadDispatcherProvider = singleThreadDispatcherProvider;
  }

  /**
   * Each call resolves all three providers anew and constructs a separate
   * PlaybackSessionListeners; whether the scope, flow or dispatcher are shared between those
   * instances depends on what the providers return.
   */
  @Override
  public PlaybackSessionListeners get() {
    return newInstance(coroutineScopeProvider.get(), eventsProvider.get(), singleThreadDispatcherProvider.get());
  }

  public static PlaybackSessionListeners_Factory create(
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<MutableSharedFlow<PlaybackSessionEvent>> eventsProvider,
      Provider<CoroutineDispatcher> singleThreadDispatcherProvider) {
    return new PlaybackSessionListeners_Factory(coroutineScopeProvider, eventsProvider, singleThreadDispatcherProvider);
  }

  /**
   * Takes already resolved values, for callers that bypass the provider layer.
   */
  public static PlaybackSessionListeners newInstance(CoroutineScope coroutineScope,
      MutableSharedFlow<PlaybackSessionEvent> events, CoroutineDispatcher singleThreadDispatcher) {
    return new PlaybackSessionListeners(coroutineScope, events, singleThreadDispatcher);
  }
}
