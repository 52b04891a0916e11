/*
 * Builds an AdapterManager from a TelemetrySubcomponent that is resolved through a Provider at
 * request time, then passes both to FantasyCommonModule.
 */
package com.solrotix.fantasy.application.injection;

import com.evtetec.telx.AdapterManager;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Factory;

public final class FantasyCommonModule_ProvideAdapterManagerFactory implements Factory<AdapterManager> {
  private final FantasyCommonModule module;

  /**
   * Kept as a Provider so the subcomponent is looked up only when get() runs, not when the factory
   * is created.
   */
  private final Provider<TelemetrySubcomponent> subcomponentProvider;

  private FantasyCommonModule_ProvideAdapterManagerFactory(FantasyCommonModule module,
      Provider<TelemetrySubcomponent> subcomponentProvider) {
    this.module = module;
    this.subcomponentProvider = subcomponentProvider;
  }

  @Override
  public AdapterManager get() {
    // The subcomponent is fetched first and then handed to the module; if fetching it throws, the
    // module is never called.
    return provideAdapterManager(module, subcomponentProvider.get());
  }

  public static FantasyCommonModule_ProvideAdapterManagerFactory create(FantasyCommonModule module,
      Provider<TelemetrySubcomponent> subcomponentProvider) {
    return new FantasyCommonModule_ProvideAdapterManagerFactory(module, subcomponentProvider);
  }

  public static AdapterManager provideAdapterManager(FantasyCommonModule instance,
      TelemetrySubcomponent subcomponent) {
    AdapterManager adapterManager = instance.provideAdapterManager(subcomponent);
    // Throws NullPointerException if the module returned null, so only a non-null manager leaves
    // this method.
    Preconditions.checkNotNullFromProvides(adapterManager);
    return adapterManager;
  }
}
