/*
 * Dagger factory that builds the first FullscreenDmpIntent from the media content, the playlist of
 * MediaSource items and the PlaylistRequestParams by calling
 * FullscreenDmpMviModule.provideInitialIntent. get resolves the three providers in that order and
 * passes the values through unchanged, while the static provideInitialIntent can be called
 * directly with values that are already resolved. The result is null-checked before it leaves the
 * factory.
 */
package com.evtetec.mediaplayer.fullscreen.dmp.injection;

import com.evtetec.mediaplayer.data.PlaylistRequestParams;
import com.evtetec.mediaplayer.fullscreen.dmp.view.FullscreenDmpIntent;
import com.evtetec.player.data.MediaSource;
import com.evtetec.player.data.PlayableMediaContent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.ArrayList;

public final class FullscreenDmpMviModule_ProvideInitialIntentFactory implements Factory<FullscreenDmpIntent> {
  private final FullscreenDmpMviModule module;

  private final Provider<PlayableMediaContent> playableMediaContentProvider;

  /**
   * The playlist is typed as ArrayList rather than List, matching the parameter of the module
   * method.
   */
  private final Provider<ArrayList<MediaSource>> playlistSourceProvider;

  private final Provider<PlaylistRequestParams> playlistRequestParamsProvider;

  private FullscreenDmpMviModule_ProvideInitialIntentFactory(FullscreenDmpMviModule module,
      Provider<PlayableMediaContent> playableMediaContentProvider,
      Provider<ArrayList<MediaSource>> playlistSourceProvider,
      Provider<PlaylistRequestParams> playlistRequestParamsProvider) {
    this.module = module;
    this.playableMediaContentProvider = playableMediaContentProvider;
    this.playlistSourceProvider = playlistSourceProvider;
    this.playlistRequestParamsProvider = playlistRequestParamsProvider;
  }

  @Override
  public FullscreenDmpIntent get() {
    // No input is null-checked by this factory: a null from any provider reaches the module
    // unchanged, and only the module's return value is checked.
    return provideInitialIntent(module, playableMediaContentProvider.get(), playlistSourceProvider.get(), playlistRequestParamsProvider.get());
  }

  public static FullscreenDmpMviModule_ProvideInitialIntentFactory create(
      FullscreenDmpMviModule module,
      Provider<PlayableMediaContent> playableMediaContentProvider,
      Provider<ArrayList<MediaSource>> playlistSourceProvider,
      Provider<PlaylistRequestParams> playlistRequestParamsProvider) {
    return new FullscreenDmpMviModule_ProvideInitialIntentFactory(module, playableMediaContentProvider, playlistSourceProvider, playlistRequestParamsProvider);
  }

  public static FullscreenDmpIntent provideInitialIntent(FullscreenDmpMviModule instance,
      PlayableMediaContent playableMediaContent, ArrayList<MediaSource> playlistSource,
      PlaylistRequestParams playlistRequestParams) {
    FullscreenDmpIntent intent = instance.provideInitialIntent(playableMediaContent, playlistSource, playlistRequestParams);
    // Throws a NullPointerException when the module yields no intent, rather than passing null on.
    Preconditions.checkNotNullFromProvides(intent);
    return intent;
  }
}
