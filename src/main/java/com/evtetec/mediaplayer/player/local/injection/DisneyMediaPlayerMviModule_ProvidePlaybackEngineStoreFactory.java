/*
 * Dagger factory that supplies a PlaybackEngineStore by passing the Application from its provider
 * to the module's providePlaybackEngineStore method.
 */
package com.evtetec.mediaplayer.player.local.injection;

import android.app.Application;

import com.fentatia.player.PlaybackEngineStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DisneyMediaPlayerMviModule_ProvidePlaybackEngineStoreFactory implements Factory<PlaybackEngineStore> {
  private final DisneyMediaPlayerMviModule module;

  /**
   * Read on every get(), since the factory stores only the provider and not the Application.
   */
  private final Provider<Application> applicationProvider;

  public DisneyMediaPlayerMviModule_ProvidePlaybackEngineStoreFactory(
      DisneyMediaPlayerMviModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PlaybackEngineStore get() {
    // No caching here: two get() calls mean two module calls, and whether they share one store is
    // up to the module or outside scoping.
    return providePlaybackEngineStore(module, applicationProvider.get());
  }

  /**
   * Builds the factory without resolving the Application provider.
   */
  public static DisneyMediaPlayerMviModule_ProvidePlaybackEngineStoreFactory create(
      DisneyMediaPlayerMviModule module, Provider<Application> applicationProvider) {
    return new DisneyMediaPlayerMviModule_ProvidePlaybackEngineStoreFactory(module, applicationProvider);
  }

  public static PlaybackEngineStore providePlaybackEngineStore(DisneyMediaPlayerMviModule instance,
      Application application) {
    // The module result is wrapped by Preconditions.checkNotNullFromProvides before it is handed to
    // the caller.
    return Preconditions.checkNotNullFromProvides(instance.providePlaybackEngineStore(application));
  }
}
