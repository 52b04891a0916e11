/*
 * Builds the fullscreen player's first intent for Dagger from five inputs: the content to play,
 * the playlist sources, the play location, the playlist request parameters and a
 * MediaPlayerContextBuilder. get() resolves each provider and passes the values to
 * FullscreenPlayerMviModule.provideInitialIntent through the static proxy. The proxy checks only
 * the resulting intent for null, turning a null into NullPointerException. No provider values are
 * cached, so every get() builds from freshly resolved inputs.
 */
package com.evtetec.mediaplayer.fullscreen.injection;

import com.evtetec.mediaplayer.data.PlaylistRequestParams;
import com.evtetec.mediaplayer.fullscreen.view.FullscreenPlayerIntent;
import com.evtetec.mediaplayer.telx.MediaPlayerContextBuilder;
import com.evtetec.player.data.MediaSource;
import com.evtetec.player.data.PlayLocation;
import com.evtetec.player.data.PlayableMediaContent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

public final class FullscreenPlayerMviModule_ProvideInitialIntentFactory implements Factory<FullscreenPlayerIntent> {
  private final FullscreenPlayerMviModule module;

  private final Provider<PlayableMediaContent> playableMediaContentProvider;

  /**
   * Typed as ArrayList rather than List, so it must be satisfied by a binding for exactly
   * ArrayList<MediaSource>.
   */
  private final Provider<ArrayList<MediaSource>> playlistSourceProvider;

  private final Provider<PlayLocation> playLocationProvider;

  private final Provider<PlaylistRequestParams> playlistRequestParamsProvider;

  private final Provider<MediaPlayerContextBuilder> mediaPlayerContextBuilderProvider;

  public FullscreenPlayerMviModule_ProvideInitialIntentFactory(
      FullscreenPlayerMviModule module,
      Provider<PlayableMediaContent> playableMediaContentProvider,
      Provider<ArrayList<MediaSource>> playlistSourceProvider,
      Provider<PlayLocation> playLocationProvider,
      Provider<PlaylistRequestParams> playlistRequestParamsProvider,
      Provider<MediaPlayerContextBuilder> mediaPlayerContextBuilderProvider) {
    this.module = module;
    this.playableMediaContentProvider = playableMediaContentProvider;
    this.playlistSourceProvider = playlistSourceProvider;
    this.playLocationProvider = playLocationProvider;
    this.playlistRequestParamsProvider = playlistRequestParamsProvider;
    this.mediaPlayerContextBuilderProvider = mediaPlayerContextBuilderProvider;
  }

  @Override
  public FullscreenPlayerIntent get() {
    // Providers are resolved left to right in parameter order before the module runs. If any
    // provider throws, the call stops and provideInitialIntent is never reached.
    return provideInitialIntent(
        module,
        playableMediaContentProvider.get(),
        playlistSourceProvider.get(),
        playLocationProvider.get(),
        playlistRequestParamsProvider.get(),
        mediaPlayerContextBuilderProvider.get());
  }

  /**
   * Equivalent to calling the constructor, but gives callers a static entry point that takes the
   * same six arguments in the same order.
   */
  public static FullscreenPlayerMviModule_ProvideInitialIntentFactory create(
      FullscreenPlayerMviModule module,
      Provider<PlayableMediaContent> playableMediaContentProvider,
      Provider<ArrayList<MediaSource>> playlistSourceProvider,
      Provider<PlayLocation> playLocationProvider,
      Provider<PlaylistRequestParams> playlistRequestParamsProvider,
      Provider<MediaPlayerContextBuilder> mediaPlayerContextBuilderProvider) {
    return new FullscreenPlayerMviModule_ProvideInitialIntentFactory(
        module,
        playableMediaContentProvider,
        playlistSourceProvider,
        playLocationProvider,
        playlistRequestParamsProvider,
        mediaPlayerContextBuilderProvider);
  }

  /** Proxies {@link FullscreenPlayerMviModule#provideInitialIntent(PlayableMediaContent, ArrayList, PlayLocation, PlaylistRequestParams, MediaPlayerContextBuilder)}. */
  public static FullscreenPlayerIntent provideInitialIntent(
      FullscreenPlayerMviModule instance,
      PlayableMediaContent playableMediaContent,
      ArrayList<MediaSource> playlistSources,
      PlayLocation playLocation,
      PlaylistRequestParams playlistRequestParams,
      MediaPlayerContextBuilder mediaPlayerContextBuilder) {
    // Only the returned intent is checked; any null among the five inputs reaches the module
    // method unchanged.
    return Preconditions.checkNotNull(
        instance.provideInitialIntent(
            playableMediaContent,
            playlistSources,
            playLocation,
            playlistRequestParams,
            mediaPlayerContextBuilder),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
