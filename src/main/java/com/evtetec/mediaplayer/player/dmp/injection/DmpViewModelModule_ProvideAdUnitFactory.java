/*
 * Supplies the adUnit String by passing the arguments Bundle from its Provider to
 * DmpViewModelModule.provideAdUnit and rejecting a null result.
 */
package com.evtetec.mediaplayer.player.dmp.injection;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DmpViewModelModule_ProvideAdUnitFactory implements Factory<String> {
  private final DmpViewModelModule module;

  private final Provider<Bundle> argumentsProvider;

  private DmpViewModelModule_ProvideAdUnitFactory(DmpViewModelModule module,
      Provider<Bundle> argumentsProvider) {
    this.module = module;
    this.argumentsProvider = argumentsProvider;
  }

  /**
   * The Bundle is fetched from the Provider on every call, so each call works with whatever Bundle
   * the Provider yields at that moment.
   */
  @Override
  public String get() {
    return provideAdUnit(module, argumentsProvider.get());
  }

  public static DmpViewModelModule_ProvideAdUnitFactory create(DmpViewModelModule module,
      Provider<Bundle> argumentsProvider) {
    return new DmpViewModelModule_ProvideAdUnitFactory(module, argumentsProvider);
  }

  /**
   * A null from the module makes checkNotNullFromProvides throw a NullPointerException instead of
   * returning.
   */
  public static String provideAdUnit(DmpViewModelModule instance, Bundle arguments) {
    String adUnit = instance.provideAdUnit(arguments);
    Preconditions.checkNotNullFromProvides(adUnit);
    return adUnit;
  }
}
