/*
 * Supplies MediaPlaylistRouter objects through Dagger's Factory interface. The two providers are
 * stored at construction and read only when get() runs, so a FullscreenPlayerDependencies and a
 * Courier are resolved once for each router built.
 */
package com.evtetec.mediaplayer.fullscreen.router;

import com.evtetec.courier.Courier;
import com.evtetec.mediaplayer.fullscreen.injection.FullscreenPlayerDependencies;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaPlaylistRouter_Factory implements Factory<MediaPlaylistRouter> {
  private final Provider<FullscreenPlayerDependencies> fullscreenPlayerDependenciesProvider;

  private final Provider<Courier> courierProvider;

  public MediaPlaylistRouter_Factory(
      Provider<FullscreenPlayerDependencies> fullscreenPlayerDependenciesProvider,
      Provider<Courier> courierProvider) {
    this.fullscreenPlayerDependenciesProvider = fullscreenPlayerDependenciesProvider;
    this.courierProvider = courierProvider;
  }

  @Override
  public MediaPlaylistRouter get() {
    return new MediaPlaylistRouter(fullscreenPlayerDependenciesProvider.get(), courierProvider.get());
  }

  public static MediaPlaylistRouter_Factory create(
      Provider<FullscreenPlayerDependencies> fullscreenPlayerDependenciesProvider,
      Provider<Courier> courierProvider) {
    // Only wraps the providers; nothing is fetched from them until get() is called.
    return new MediaPlaylistRouter_Factory(fullscreenPlayerDependenciesProvider, courierProvider);
  }

  /** Proxies {@link MediaPlaylistRouter#MediaPlaylistRouter}. */
  public static MediaPlaylistRouter newInstance(
      FullscreenPlayerDependencies fullscreenPlayerDependencies, Courier courier) {
    // Takes both values directly instead of providers, so nothing is resolved lazily on this path.
    return new MediaPlaylistRouter(fullscreenPlayerDependencies, courier);
  }
}
