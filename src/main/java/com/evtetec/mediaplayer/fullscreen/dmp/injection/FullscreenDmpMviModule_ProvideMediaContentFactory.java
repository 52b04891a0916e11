/*
 * Dagger factory that supplies PlayableMediaContent by passing the Bundle from argumentsProvider
 * to FullscreenDmpMviModule.provideMediaContent. get resolves the Bundle and delegates on every
 * call, keeping no result between calls.
 */
package com.evtetec.mediaplayer.fullscreen.dmp.injection;

import android.os.Bundle;

import com.evtetec.player.data.PlayableMediaContent;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FullscreenDmpMviModule_ProvideMediaContentFactory implements Factory<PlayableMediaContent> {
  private final FullscreenDmpMviModule module;

  private final Provider<Bundle> argumentsProvider;

  private FullscreenDmpMviModule_ProvideMediaContentFactory(FullscreenDmpMviModule module,
      Provider<Bundle> argumentsProvider) {
    this.module = module;
    this.argumentsProvider = argumentsProvider;
  }

  @Override
  public PlayableMediaContent get() {
    // The Bundle is looked up again on each call, so the content is built from whatever
    // argumentsProvider returns at injection time.
    return provideMediaContent(module, argumentsProvider.get());
  }

  public static FullscreenDmpMviModule_ProvideMediaContentFactory create(
      FullscreenDmpMviModule module, Provider<Bundle> argumentsProvider) {
    return new FullscreenDmpMviModule_ProvideMediaContentFactory(module, argumentsProvider);
  }

  /**
   * Unlike the sibling providers here, the module's result is returned directly without the extra
   * Preconditions.checkNotNullFromProvides call.
   */
  public static PlayableMediaContent provideMediaContent(FullscreenDmpMviModule instance,
      Bundle arguments) {
    // Whatever the module returns, null included, is handed to the caller unchanged.
    return instance.provideMediaContent(arguments);
  }
}
