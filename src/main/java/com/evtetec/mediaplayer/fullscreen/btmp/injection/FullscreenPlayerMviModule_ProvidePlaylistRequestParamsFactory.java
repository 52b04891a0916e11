/*
 * Supplies PlaylistRequestParams that the module extracts from an arguments Bundle. get() obtains
 * the Bundle from its provider on every call and delegates through the static
 * providePlaylistRequestParams.
 */
package com.evtetec.mediaplayer.fullscreen.btmp.injection;

import android.os.Bundle;

import com.evtetec.mediaplayer.data.PlaylistRequestParams;

import javax.inject.Provider;

public final class FullscreenPlayerMviModule_ProvidePlaylistRequestParamsFactory implements dagger.internal.Factory<PlaylistRequestParams> {
  private final FullscreenPlayerMviModule module;

  private final Provider<Bundle> argumentsProvider;

  /**
   * Both collaborators are stored as given. Nothing is resolved until get() runs, so creating the
   * factory does not touch the Bundle.
   */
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
    return new FullscreenPlayerMviModule_ProvidePlaylistRequestParamsFactory(module, argumentsProvider);
  }

  /**
   * The module's result is returned as is, with no Preconditions.checkNotNullFromProvides step, so
   * whatever the module returns reaches provideInitialIntent unchanged.
   */
  public static PlaylistRequestParams providePlaylistRequestParams(FullscreenPlayerMviModule instance,
      Bundle arguments) {
    return instance.providePlaylistRequestParams(arguments);
  }
}
