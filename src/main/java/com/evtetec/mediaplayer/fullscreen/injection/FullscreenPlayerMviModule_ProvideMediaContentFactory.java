/*
 * Supplies the PlayableMediaContent to play by passing a Bundle of arguments from its provider to
 * FullscreenPlayerMviModule.provideMediaContent on each get().
 */
package com.evtetec.mediaplayer.fullscreen.injection;

import android.os.Bundle;

import com.evtetec.player.data.PlayableMediaContent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FullscreenPlayerMviModule_ProvideMediaContentFactory implements Factory<PlayableMediaContent> {
  private final FullscreenPlayerMviModule module;

  private final Provider<Bundle> argumentsProvider;

  public FullscreenPlayerMviModule_ProvideMediaContentFactory(
      FullscreenPlayerMviModule module, Provider<Bundle> argumentsProvider) {
    this.module = module;
    this.argumentsProvider = argumentsProvider;
  }

  @Override
  public PlayableMediaContent get() {
    return provideMediaContent(module, argumentsProvider.get());
  }

  public static FullscreenPlayerMviModule_ProvideMediaContentFactory create(
      FullscreenPlayerMviModule module, Provider<Bundle> argumentsProvider) {
    return new FullscreenPlayerMviModule_ProvideMediaContentFactory(module, argumentsProvider);
  }

  /** Proxies {@link FullscreenPlayerMviModule#provideMediaContent(Bundle)}. */
  public static PlayableMediaContent provideMediaContent(
      FullscreenPlayerMviModule instance, Bundle arguments) {
    // No checkNotNull here, unlike the proxies that wrap the module call. A null from the module
    // is handed back to the caller as is rather than raising NullPointerException.
    return instance.provideMediaContent(arguments);
  }
}
