/*
 * Supplies PlaylistRequestParams by passing the arguments Bundle from its provider to
 * FullscreenPlayerMviModule.providePlaylistRequestParams on each get().
 */
package com.evtetec.mediaplayer.fullscreen.injection;

import android.os.Bundle;

import com.evtetec.mediaplayer.data.PlaylistRequestParams;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FullscreenPlayerMviModule_ProvidePlaylistRequestParamsFactory implements Factory<PlaylistRequestParams> {
  private final FullscreenPlayerMviModule module;

  private final Provider<Bundle> argumentsProvider;

  public FullscreenPlayerMviModule_ProvidePlaylistRequestParamsFactory(
      FullscreenPlayerMviModule module, Provider<Bundle> argumentsProvider) {
    this.module = module;
    this.argumentsProvider = argumentsProvider;
  }

  @Override
  public PlaylistRequestParams get() {
    return providePlaylistRequestParams(module, argumentsProvider.get());
  }

  public static FullscreenPlayerMviModule_ProvidePlaylistRequestParamsFactory create(
      FullscreenPlayerMviModule module, Provider<Bundle> argumentsProvider) {
    return new FullscreenPlayerMviModule_ProvidePlaylistRequestParamsFactory(
        module, argumentsProvider);
  }

  /** Proxies {@link FullscreenPlayerMviModule#providePlaylistRequestParams(Bundle)}. */
  public static PlaylistRequestParams providePlaylistRequestParams(
      FullscreenPlayerMviModule instance, Bundle arguments) {
    // Returned without a null check, so a null from the module reaches the caller unchanged
    // instead of raising NullPointerException.
    return instance.providePlaylistRequestParams(arguments);
  }
}
