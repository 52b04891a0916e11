/*
 * Supplies PlaylistRequestParams by reading an argument Bundle. get() pulls a Bundle from
 * argumentsProvider and passes it to the module, which does the conversion. The static create() is
 * the only way to build an instance. The static providePlaylistRequestParams lets a caller that
 * already holds a Bundle skip the factory object.
 */
package com.evtetec.mediaplayer.fullscreen.dmp.injection;

import android.os.Bundle;

import com.evtetec.mediaplayer.data.PlaylistRequestParams;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FullscreenDmpMviModule_ProvidePlaylistRequestParamsFactory implements Factory<PlaylistRequestParams> {
  private final FullscreenDmpMviModule module;

  private final Provider<Bundle> argumentsProvider;

  private FullscreenDmpMviModule_ProvidePlaylistRequestParamsFactory(FullscreenDmpMviModule module,
      Provider<Bundle> argumentsProvider) {
    this.module = module;
    this.argumentsProvider = argumentsProvider;
  }

  @Override
  public PlaylistRequestParams get() {
    // The Bundle is fetched anew on every call, so each result reflects whatever argumentsProvider
    // returns at that moment.
    return providePlaylistRequestParams(module, argumentsProvider.get());
  }

  public static FullscreenDmpMviModule_ProvidePlaylistRequestParamsFactory create(
      FullscreenDmpMviModule module, Provider<Bundle> argumentsProvider) {
    return new FullscreenDmpMviModule_ProvidePlaylistRequestParamsFactory(module, argumentsProvider);
  }

  public static PlaylistRequestParams providePlaylistRequestParams(
      FullscreenDmpMviModule module, Bundle arguments) {
    return module.providePlaylistRequestParams(arguments);
  }
}
