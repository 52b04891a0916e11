/*
 * Dagger factory that supplies a PlayLocation by passing the Bundle from argumentsProvider to
 * FullscreenDmpMviModule.providePlayLocation. Both get and the static providePlayLocation end in
 * the same module call, and the factory keeps no state besides the module and the provider it was
 * created with.
 */
package com.evtetec.mediaplayer.fullscreen.dmp.injection;

import android.os.Bundle;

import com.evtetec.player.data.PlayLocation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FullscreenDmpMviModule_ProvidePlayLocationFactory implements Factory<PlayLocation> {
  private final FullscreenDmpMviModule module;

  private final Provider<Bundle> argumentsProvider;

  private FullscreenDmpMviModule_ProvidePlayLocationFactory(FullscreenDmpMviModule module,
      Provider<Bundle> argumentsProvider) {
    this.module = module;
    this.argumentsProvider = argumentsProvider;
  }

  @Override
  public PlayLocation get() {
    return providePlayLocation(module, argumentsProvider.get());
  }

  public static FullscreenDmpMviModule_ProvidePlayLocationFactory create(
      FullscreenDmpMviModule module, Provider<Bundle> argumentsProvider) {
    return new FullscreenDmpMviModule_ProvidePlayLocationFactory(module, argumentsProvider);
  }

  public static PlayLocation providePlayLocation(FullscreenDmpMviModule instance, Bundle arguments) {
    PlayLocation playLocation = instance.providePlayLocation(arguments);
    // A null PlayLocation from the module is rejected with a NullPointerException.
    Preconditions.checkNotNullFromProvides(playLocation);
    return playLocation;
  }
}
