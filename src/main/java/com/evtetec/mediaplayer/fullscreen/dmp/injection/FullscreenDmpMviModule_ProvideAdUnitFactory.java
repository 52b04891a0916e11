/*
 * Dagger factory that supplies the ad unit String by passing the arguments Bundle to
 * FullscreenDmpMviModule.provideAdUnit. Each get call pulls a fresh Bundle from argumentsProvider
 * and calls the module again, caching nothing.
 */
package com.evtetec.mediaplayer.fullscreen.dmp.injection;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FullscreenDmpMviModule_ProvideAdUnitFactory implements Factory<String> {
  private final FullscreenDmpMviModule module;

  private final Provider<Bundle> argumentsProvider;

  private FullscreenDmpMviModule_ProvideAdUnitFactory(FullscreenDmpMviModule module,
      Provider<Bundle> argumentsProvider) {
    this.module = module;
    this.argumentsProvider = argumentsProvider;
  }

  @Override
  public String get() {
    return provideAdUnit(module, argumentsProvider.get());
  }

  public static FullscreenDmpMviModule_ProvideAdUnitFactory create(FullscreenDmpMviModule module,
      Provider<Bundle> argumentsProvider) {
    return new FullscreenDmpMviModule_ProvideAdUnitFactory(module, argumentsProvider);
  }

  public static String provideAdUnit(FullscreenDmpMviModule instance, Bundle arguments) {
    String adUnit = instance.provideAdUnit(arguments);
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException instead
    // of letting null be injected.
    Preconditions.checkNotNullFromProvides(adUnit);
    return adUnit;
  }
}
