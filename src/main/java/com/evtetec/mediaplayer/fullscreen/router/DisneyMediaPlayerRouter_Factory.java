/*
 * Builds DisneyMediaPlayerRouter instances through Dagger's Factory interface. The factory stores
 * two providers, and each get() pulls a FullscreenPlayerDependencies and a Courier from them and
 * passes both to the router constructor. create() wraps the providers, and newInstance() calls the
 * constructor directly with values the caller already holds.
 */
package com.evtetec.mediaplayer.fullscreen.router;

import com.evtetec.courier.Courier;
import com.evtetec.mediaplayer.fullscreen.injection.FullscreenPlayerDependencies;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DisneyMediaPlayerRouter_Factory implements Factory<DisneyMediaPlayerRouter> {
  private final Provider<FullscreenPlayerDependencies> fullscreenPlayerDependenciesProvider;

  private final Provider<Courier> courierProvider;

  public DisneyMediaPlayerRouter_Factory(
      Provider<FullscreenPlayerDependencies> fullscreenPlayerDependenciesProvider,
      Provider<Courier> courierProvider) {
    this.fullscreenPlayerDependenciesProvider = fullscreenPlayerDependenciesProvider;
    this.courierProvider = courierProvider;
  }

  @Override
  public DisneyMediaPlayerRouter get() {
    // Each call builds a new router and nothing is cached here, so whether routers share their
    // dependencies depends only on what the two providers return.
    return new DisneyMediaPlayerRouter(fullscreenPlayerDependenciesProvider.get(), courierProvider.get());
  }

  public static DisneyMediaPlayerRouter_Factory create(
      Provider<FullscreenPlayerDependencies> fullscreenPlayerDependenciesProvider,
      Provider<Courier> courierProvider) {
    return new DisneyMediaPlayerRouter_Factory(fullscreenPlayerDependenciesProvider, courierProvider);
  }

  /** Proxies the router's constructor. */
  public static DisneyMediaPlayerRouter newInstance(
      FullscreenPlayerDependencies fullscreenPlayerDependencies, Courier courier) {
    return new DisneyMediaPlayerRouter(fullscreenPlayerDependencies, courier);
  }
}
