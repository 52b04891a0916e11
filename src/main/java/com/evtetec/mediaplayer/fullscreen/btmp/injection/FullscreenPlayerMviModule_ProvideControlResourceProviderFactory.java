/*
 * Supplies PlayerControlResources from the module alone. With no upstream providers, get() just
 * calls the static provideControlResourceProvider, which asks the module and checks the result
 * before returning it.
 */
package com.evtetec.mediaplayer.fullscreen.btmp.injection;

import com.evtetec.mediaplayer.data.PlayerControlResources;
import dagger.internal.Preconditions;

public final class FullscreenPlayerMviModule_ProvideControlResourceProviderFactory implements dagger.internal.Factory<PlayerControlResources> {
  private final FullscreenPlayerMviModule module;

  public FullscreenPlayerMviModule_ProvideControlResourceProviderFactory(
      FullscreenPlayerMviModule module) {
    this.module = module;
  }

  @Override
  public PlayerControlResources get() {
    return provideControlResourceProvider(module);
  }

  public static FullscreenPlayerMviModule_ProvideControlResourceProviderFactory create(
      FullscreenPlayerMviModule module) {
    return new FullscreenPlayerMviModule_ProvideControlResourceProviderFactory(module);
  }

  /**
   * Being static, this can be called with a module instance and no factory object. Dagger's
   * checkNotNullFromProvides throws a NullPointerException if the module returns null.
   */
  public static PlayerControlResources provideControlResourceProvider(
      FullscreenPlayerMviModule instance) {
    PlayerControlResources resources = instance.provideControlResourceProvider();
    // The resources object goes through Preconditions.checkNotNullFromProvides before it is
    // returned, as with the other checked providers here.
    Preconditions.checkNotNullFromProvides(resources);
    return resources;
  }
}
