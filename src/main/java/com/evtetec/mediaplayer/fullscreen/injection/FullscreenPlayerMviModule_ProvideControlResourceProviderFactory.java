/*
 * Supplies PlayerControlResources to Dagger by calling
 * FullscreenPlayerMviModule.provideControlResourceProvider, which takes no inputs, so the module
 * is the only state held.
 */
package com.evtetec.mediaplayer.fullscreen.injection;

import com.evtetec.mediaplayer.data.PlayerControlResources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FullscreenPlayerMviModule_ProvideControlResourceProviderFactory implements Factory<PlayerControlResources> {
  private final FullscreenPlayerMviModule module;

  public FullscreenPlayerMviModule_ProvideControlResourceProviderFactory(FullscreenPlayerMviModule module) {
    this.module = module;
  }

  @Override
  public PlayerControlResources get() {
    return provideControlResourceProvider(module);
  }

  public static FullscreenPlayerMviModule_ProvideControlResourceProviderFactory create(FullscreenPlayerMviModule module) {
    return new FullscreenPlayerMviModule_ProvideControlResourceProviderFactory(module);
  }

  /** Proxies {@link FullscreenPlayerMviModule#provideControlResourceProvider()}. */
  public static PlayerControlResources provideControlResourceProvider(
      FullscreenPlayerMviModule instance) {
    // A null from the module raises NullPointerException here. Each get() calls the module again,
    // so any reuse of one instance rests on the module or on the binding's scope.
    return Preconditions.checkNotNull(
        instance.provideControlResourceProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
