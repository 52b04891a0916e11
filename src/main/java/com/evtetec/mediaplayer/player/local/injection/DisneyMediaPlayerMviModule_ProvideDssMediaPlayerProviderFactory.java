/*
 * Builds the DisneyMediaPlayerProvider by passing a VideoPlaybackManager to
 * DisneyMediaPlayerMviModule.provideDssMediaPlayerProvider(). The manager is read from its
 * provider only when get() runs, and the module's result must be non-null, or a
 * NullPointerException is thrown with the message shown.
 */
package com.evtetec.mediaplayer.player.local.injection;

import com.evtetec.mediaplayer.player.local.DisneyMediaPlayerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DisneyMediaPlayerMviModule_ProvideDssMediaPlayerProviderFactory implements Factory<DisneyMediaPlayerProvider> {
  private final DisneyMediaPlayerMviModule module;

  /**
   * The closed-captions manager factory takes the same provider type, so both objects can be built
   * on one playback manager if they are wired to the same source.
   */
  private final Provider<com.solrotix.dss.player.manager.VideoPlaybackManager> videoPlaybackManagerProvider;

  public DisneyMediaPlayerMviModule_ProvideDssMediaPlayerProviderFactory(
      DisneyMediaPlayerMviModule module,
      Provider<com.solrotix.dss.player.manager.VideoPlaybackManager> videoPlaybackManagerProvider) {
    this.module = module;
    this.videoPlaybackManagerProvider = videoPlaybackManagerProvider;
  }

  @Override
  public DisneyMediaPlayerProvider get() {
    // One provider read and one module call per get(); no result is kept between calls.
    return Preconditions.checkNotNull(
        module.provideDssMediaPlayerProvider(videoPlaybackManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DisneyMediaPlayerMviModule_ProvideDssMediaPlayerProviderFactory create(DisneyMediaPlayerMviModule module,
      Provider<com.solrotix.dss.player.manager.VideoPlaybackManager> videoPlaybackManagerProvider) {
    return new DisneyMediaPlayerMviModule_ProvideDssMediaPlayerProviderFactory(module, videoPlaybackManagerProvider);
  }

  /** Proxies {@code provideDssMediaPlayerProvider} on the module. */
  public static DisneyMediaPlayerProvider provideDssMediaPlayerProvider(
      DisneyMediaPlayerMviModule instance,
      com.solrotix.dss.player.manager.VideoPlaybackManager videoPlaybackManager) {
    // Same call and null check as get(), for a playback manager the caller already holds.
    return Preconditions.checkNotNull(
        instance.provideDssMediaPlayerProvider(videoPlaybackManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
