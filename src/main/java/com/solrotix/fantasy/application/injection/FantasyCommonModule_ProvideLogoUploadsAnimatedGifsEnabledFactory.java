/*
 * Exposes, as a Factory<Boolean>, the boolean that
 * FantasyCommonModule.provideLogoUploadsAnimatedGifsEnabled computes from the
 * FantasyServiceSubcomponent.
 */
package com.solrotix.fantasy.application.injection;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FantasyCommonModule_ProvideLogoUploadsAnimatedGifsEnabledFactory implements Factory<Boolean> {
  private final FantasyCommonModule module;

  private final Provider<FantasyServiceSubcomponent> subcomponentProvider;

  private FantasyCommonModule_ProvideLogoUploadsAnimatedGifsEnabledFactory(
      FantasyCommonModule module, Provider<FantasyServiceSubcomponent> subcomponentProvider) {
    this.module = module;
    this.subcomponentProvider = subcomponentProvider;
  }

  @Override
  public Boolean get() {
    // The primitive from the static method is autoboxed through Boolean.valueOf, so a false result
    // comes back as Boolean.FALSE. The subcomponent is resolved again on each call.
    return provideLogoUploadsAnimatedGifsEnabled(module, subcomponentProvider.get());
  }

  public static FantasyCommonModule_ProvideLogoUploadsAnimatedGifsEnabledFactory create(
      FantasyCommonModule module, Provider<FantasyServiceSubcomponent> subcomponentProvider) {
    return new FantasyCommonModule_ProvideLogoUploadsAnimatedGifsEnabledFactory(module, subcomponentProvider);
  }

  /**
   * There is no null check because a primitive boolean cannot be null.
   */
  public static boolean provideLogoUploadsAnimatedGifsEnabled(FantasyCommonModule instance,
      FantasyServiceSubcomponent subcomponent) {
    return instance.provideLogoUploadsAnimatedGifsEnabled(subcomponent);
  }
}
