/*
 * Supplies PlayableMediaContent that the module extracts from an arguments Bundle. get() fetches
 * the Bundle from its provider and delegates through the static provideMediaContent, and nothing
 * is cached between calls.
 */
package com.evtetec.mediaplayer.fullscreen.btmp.injection;

import android.os.Bundle;

import com.evtetec.player.data.PlayableMediaContent;

import javax.inject.Provider;

public final class FullscreenPlayerMviModule_ProvideMediaContentFactory implements dagger.internal.Factory<PlayableMediaContent> {
  private final FullscreenPlayerMviModule module;

  private final Provider<Bundle> argumentsProvider;

  public FullscreenPlayerMviModule_ProvideMediaContentFactory(FullscreenPlayerMviModule module,
      Provider<Bundle> argumentsProvider) {
    this.module = module;
    this.argumentsProvider = argumentsProvider;
  }

  @Override
  public PlayableMediaContent get() {
    // The Bundle provider is asked on every call, and this factory keeps neither the Bundle nor
    // the content it yields.
    return provideMediaContent(module, argumentsProvider.get());
  }

  public static FullscreenPlayerMviModule_ProvideMediaContentFactory create(
      FullscreenPlayerMviModule module, Provider<Bundle> argumentsProvider) {
    return new FullscreenPlayerMviModule_ProvideMediaContentFactory(module, argumentsProvider);
  }

  /**
   * The result is returned directly with no Preconditions.checkNotNullFromProvides step, unlike the
   * play location and playlist providers.
   */
  public static PlayableMediaContent provideMediaContent(FullscreenPlayerMviModule instance,
      Bundle arguments) {
    return instance.provideMediaContent(arguments);
  }
}
