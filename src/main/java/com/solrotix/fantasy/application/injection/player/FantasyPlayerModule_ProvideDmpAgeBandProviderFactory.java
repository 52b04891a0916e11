/*
 * Produces a DmpAgeBandProvider from two inputs: the FantasyPlayerModule stored at create() and a
 * FantasyServiceSubcomponent fetched from its provider on each get(). The module method receives
 * the subcomponent, and the result is checked for null before it is returned.
 */
package com.solrotix.fantasy.application.injection.player;

import com.evtetec.mediaplayer.player.dmp.ad.DmpAgeBandProvider;
import com.solrotix.fantasy.application.injection.FantasyServiceSubcomponent;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Factory;

public final class FantasyPlayerModule_ProvideDmpAgeBandProviderFactory implements Factory<DmpAgeBandProvider> {
  private final FantasyPlayerModule module;

  /**
   * Kept as a provider rather than a value, so the subcomponent is obtained only when get() runs,
   * not when the factory is built.
   */
  private final Provider<FantasyServiceSubcomponent> serviceSubcomponentProvider;

  private FantasyPlayerModule_ProvideDmpAgeBandProviderFactory(FantasyPlayerModule module,
      Provider<FantasyServiceSubcomponent> serviceSubcomponentProvider) {
    this.module = module;
    this.serviceSubcomponentProvider = serviceSubcomponentProvider;
  }

  public static FantasyPlayerModule_ProvideDmpAgeBandProviderFactory create(
      FantasyPlayerModule module,
      Provider<FantasyServiceSubcomponent> serviceSubcomponentProvider) {
    return new FantasyPlayerModule_ProvideDmpAgeBandProviderFactory(module, serviceSubcomponentProvider);
  }

  public static DmpAgeBandProvider provideDmpAgeBandProvider(FantasyPlayerModule instance,
      FantasyServiceSubcomponent serviceSubcomponent) {
    DmpAgeBandProvider ageBandProvider = instance.provideDmpAgeBandProvider(serviceSubcomponent);
    // Throws NullPointerException on a null result.
    Preconditions.checkNotNullFromProvides(ageBandProvider);
    return ageBandProvider;
  }

  @Override
  public DmpAgeBandProvider get() {
    return provideDmpAgeBandProvider(module, serviceSubcomponentProvider.get());
  }
}
