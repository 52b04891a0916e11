/*
 * Supplies the PlayLocation that the module reads from an arguments Bundle, rejecting a null
 * result. get() pulls the Bundle from its provider and routes through the static
 * providePlayLocation, so both entry points apply the same null check.
 */
package com.evtetec.mediaplayer.fullscreen.btmp.injection;

import android.os.Bundle;

import com.evtetec.player.data.PlayLocation;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FullscreenPlayerMviModule_ProvidePlayLocationFactory implements dagger.internal.Factory<PlayLocation> {
  private final FullscreenPlayerMviModule module;

  private final Provider<Bundle> argumentsProvider;

  public FullscreenPlayerMviModule_ProvidePlayLocationFactory(FullscreenPlayerMviModule module,
      Provider<Bundle> argumentsProvider) {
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

  /**
   * If the module yields null, checkNotNullFromProvides throws a NullPointerException here, at
   * injection time. Null is never handed on to a consumer such as the initial intent factory,
   * which takes a PlayLocation provider.
   */
  public static PlayLocation providePlayLocation(FullscreenPlayerMviModule instance,
      Bundle arguments) {
    PlayLocation location = instance.providePlayLocation(arguments);
    // Preconditions.checkNotNullFromProvides is applied before returning. Unlike the media content
    // and ad tag providers, this value is always passed through that step.
    Preconditions.checkNotNullFromProvides(location);
    return location;
  }
}
