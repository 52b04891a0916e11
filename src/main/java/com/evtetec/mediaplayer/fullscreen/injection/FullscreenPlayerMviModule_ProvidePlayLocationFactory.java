/*
 * Supplies the PlayLocation for fullscreen playback. Each get() reads the arguments Bundle from
 * its provider and passes it to FullscreenPlayerMviModule.providePlayLocation.
 */
package com.evtetec.mediaplayer.fullscreen.injection;

import android.os.Bundle;

import com.evtetec.player.data.PlayLocation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FullscreenPlayerMviModule_ProvidePlayLocationFactory implements Factory<PlayLocation> {
  private final FullscreenPlayerMviModule module;

  /**
   * Fetched afresh per get(), so the location always reflects whatever Bundle the provider
   * currently yields.
   */
  private final Provider<Bundle> argumentsProvider;

  public FullscreenPlayerMviModule_ProvidePlayLocationFactory(
      FullscreenPlayerMviModule module, Provider<Bundle> argumentsProvider) {
    this.module = module;
    this.argumentsProvider = argumentsProvider;
  }

  @Override
  public PlayLocation get() {
    return providePlayLocation(module, argumentsProvider.get());
  }

  public static FullscreenPlayerMviModule_ProvidePlayLocationFactory create(
      FullscreenPlayerMviModule module, Provider<Bundle> argumentsProvider) {
    return new FullscreenPlayerMviModule_ProvidePlayLocationFactory(module, argumentsProvider);
  }

  /** Proxies {@link FullscreenPlayerMviModule#providePlayLocation(Bundle)}. */
  public static PlayLocation providePlayLocation(
      FullscreenPlayerMviModule instance, Bundle arguments) {
    // A module result of null becomes NullPointerException with this message instead of a null
    // PlayLocation.
    return Preconditions.checkNotNull(
        instance.providePlayLocation(arguments),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
