/*
 * Creates LivePointProvider objects from a coroutine scope and the mutable session event flow,
 * both held as Providers until get() is called.
 */
package com.evtetec.dmp.media3;

import com.evtetec.dmp.PlaybackSessionEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class LivePointProvider_Factory implements Factory<LivePointProvider> {
  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<MutableSharedFlow<PlaybackSessionEvent>> eventsProvider;

  public LivePointProvider_Factory(Provider<CoroutineScope> scopeProvider,
      Provider<MutableSharedFlow<PlaybackSessionEvent>> eventsProvider) {
    this.scopeProvider = scopeProvider;
    this.eventsProvider = eventsProvider;
  }

  public static LivePointProvider_Factory create(Provider<CoroutineScope> scopeProvider,
      Provider<MutableSharedFlow<PlaybackSessionEvent>> eventsProvider) {
    return new LivePointProvider_Factory(scopeProvider, eventsProvider);
  }

  /**
   * Direct construction path used by get(); the scope and flow passed here are whatever the caller
   * supplies, with no lookup.
   */
  public static LivePointProvider newInstance(CoroutineScope scope,
      MutableSharedFlow<PlaybackSessionEvent> events) {
    return new LivePointProvider(scope, events);
  }

  @Override
  public LivePointProvider get() {
    // The scope provider is read before the events provider, each once per call; whether
    // successive instances get new or shared values depends on those bindings.
    return newInstance(scopeProvider.get(), eventsProvider.get());
  }
}
