/*
 * Builds ExoTracksDataProvider instances for a Dagger graph, holding a Provider for the shared
 * playback-session event flow and resolving it only when get() is called.
 */
package com.evtetec.dmp.media3;

import com.evtetec.dmp.PlaybackSessionEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class ExoTracksDataProvider_Factory implements Factory<ExoTracksDataProvider> {
  private final Provider<MutableSharedFlow<PlaybackSessionEvent>> eventsProvider;

  public ExoTracksDataProvider_Factory(
      Provider<MutableSharedFlow<PlaybackSessionEvent>> eventsProvider) {
    this.eventsProvider = eventsProvider;
  }

  public static ExoTracksDataProvider_Factory create(
      Provider<MutableSharedFlow<PlaybackSessionEvent>> eventsProvider) {
    return new ExoTracksDataProvider_Factory(eventsProvider);
  }

  public static ExoTracksDataProvider newInstance(MutableSharedFlow<PlaybackSessionEvent> events) {
    return new ExoTracksDataProvider(events);
  }

  @Override
  public ExoTracksDataProvider get() {
    // The flow is fetched from the provider on each call, so whether instances share one flow
    // depends on how that provider is bound.
    return newInstance(eventsProvider.get());
  }
}
