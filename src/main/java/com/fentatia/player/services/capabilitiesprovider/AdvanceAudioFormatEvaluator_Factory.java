/*
 * Dagger factory that builds an AdvanceAudioFormatEvaluator around a MediaRouteObserver taken from
 * an injected Provider. The Provider is stored as given and read only when get() runs.
 */
package com.fentatia.player.services.capabilitiesprovider;

import com.fentatia.player.services.mediaroute.MediaRouteObserver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdvanceAudioFormatEvaluator_Factory implements Factory<AdvanceAudioFormatEvaluator> {
  private final Provider<MediaRouteObserver> mediaRouteObserverProvider;

  public AdvanceAudioFormatEvaluator_Factory(Provider<MediaRouteObserver> mediaRouteObserverProvider) {
    this.mediaRouteObserverProvider = mediaRouteObserverProvider;
  }

  @Override
  public AdvanceAudioFormatEvaluator get() {
    // Nothing is cached here, so each call returns a new evaluator built on whatever observer the
    // provider yields at that moment.
    return newInstance(mediaRouteObserverProvider.get());
  }

  public static AdvanceAudioFormatEvaluator_Factory create(
      Provider<MediaRouteObserver> mediaRouteObserverProvider) {
    return new AdvanceAudioFormatEvaluator_Factory(mediaRouteObserverProvider);
  }

  public static AdvanceAudioFormatEvaluator newInstance(MediaRouteObserver mediaRouteObserver) {
    return new AdvanceAudioFormatEvaluator(mediaRouteObserver);
  }
}
