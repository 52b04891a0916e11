/*
 * Builds the initial FullscreenPlayerIntent from six values: media content, playlist sources, play
 * location, playlist request params, ad tag and the media player context builder. Each comes from
 * an injected provider and is handed to the module's provideInitialIntent. Each get() call
 * resolves every provider anew and asks the module to build a new intent, so nothing is stored
 * between calls. The built intent is rejected if it is null.
 */
package com.evtetec.mediaplayer.fullscreen.btmp.injection;

import com.evtetec.mediaplayer.data.PlaylistRequestParams;
import com.evtetec.mediaplayer.fullscreen.btmp.view.FullscreenPlayerIntent;
import com.evtetec.mediaplayer.telx.MediaPlayerContextBuilder;
import com.evtetec.player.data.MediaSource;
import com.evtetec.player.data.PlayLocation;
import com.evtetec.player.data.PlayableMediaContent;

import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

public final class FullscreenPlayerMviModule_ProvideInitialIntentFactory implements dagger.internal.Factory<FullscreenPlayerIntent> {
  /**
   * The module's provideInitialIntent does the actual construction; the factory only gathers its
   * arguments.
   */
  private final FullscreenPlayerMviModule module;

  private final Provider<PlayableMediaContent> playableMediaContentProvider;

  /**
   * Typed as ArrayList rather than List, which matches the ArrayList<MediaSource> that the
   * playlist content factory in this package produces.
   */
  private final Provider<ArrayList<MediaSource>> playlistSourceProvider;

  private final Provider<PlayLocation> playLocationProvider;

  private final Provider<PlaylistRequestParams> playlistRequestParamsProvider;

  /**
   * A plain String provider, matching the Factory<String> ad tag factory in this package that
   * reads the arguments Bundle.
   */
  private final Provider<String> adTagProvider;

  private final Provider<MediaPlayerContextBuilder> mediaPlayerContextBuilderProvider;

  public FullscreenPlayerMviModule_ProvideInitialIntentFactory(FullscreenPlayerMviModule module,
      Provider<PlayableMediaContent> playableMediaContentProvider,
      Provider<ArrayList<MediaSource>> playlistSourceProvider,
      Provider<PlayLocation> playLocationProvider,
      Provider<PlaylistRequestParams> playlistRequestParamsProvider,
      Provider<String> adTagProvider,
      Provider<MediaPlayerContextBuilder> mediaPlayerContextBuilderProvider) {
    this.module = module;
    this.playableMediaContentProvider = playableMediaContentProvider;
    this.playlistSourceProvider = playlistSourceProvider;
    this.playLocationProvider = playLocationProvider;
    this.playlistRequestParamsProvider = playlistRequestParamsProvider;
    this.adTagProvider = adTagProvider;
    this.mediaPlayerContextBuilderProvider = mediaPlayerContextBuilderProvider;
  }

  @Override
  public FullscreenPlayerIntent get() {
    // Java evaluates these provider calls left to right, so they run in parameter order. If one
    // throws, the later providers are not asked and the module is never called.
    return provideInitialIntent(module, playableMediaContentProvider.get(), playlistSourceProvider.get(), playLocationProvider.get(), playlistRequestParamsProvider.get(), adTagProvider.get(), mediaPlayerContextBuilderProvider.get());
  }

  public static FullscreenPlayerMviModule_ProvideInitialIntentFactory create(
      FullscreenPlayerMviModule module,
      Provider<PlayableMediaContent> playableMediaContentProvider,
      Provider<ArrayList<MediaSource>> playlistSourceProvider,
      Provider<PlayLocation> playLocationProvider,
      Provider<PlaylistRequestParams> playlistRequestParamsProvider,
      Provider<String> adTagProvider,
      Provider<MediaPlayerContextBuilder> mediaPlayerContextBuilderProvider) {
    return new FullscreenPlayerMviModule_ProvideInitialIntentFactory(module, playableMediaContentProvider, playlistSourceProvider, playLocationProvider, playlistRequestParamsProvider, adTagProvider, mediaPlayerContextBuilderProvider);
  }

  /**
   * If provideInitialIntent returns null, checkNotNullFromProvides throws a NullPointerException
   * instead of returning it.
   */
  public static FullscreenPlayerIntent provideInitialIntent(FullscreenPlayerMviModule instance,
      PlayableMediaContent playableMediaContent, ArrayList<MediaSource> playlistSource,
      PlayLocation playLocation, PlaylistRequestParams playlistRequestParams, String adTag,
      MediaPlayerContextBuilder mediaPlayerContextBuilder) {
    FullscreenPlayerIntent intent = instance.provideInitialIntent(playableMediaContent, playlistSource, playLocation, playlistRequestParams, adTag, mediaPlayerContextBuilder);
    // The built intent goes through Preconditions.checkNotNullFromProvides before it is returned.
    // The media content, request parameters and ad tag are passed in without that step.
    Preconditions.checkNotNullFromProvides(intent);
    return intent;
  }
}
