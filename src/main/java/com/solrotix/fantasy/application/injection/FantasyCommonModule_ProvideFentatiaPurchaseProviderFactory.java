/*
 * Turns FantasyCommonModule.provideFentatiaPurchaseProvider into a Dagger Factory, feeding it the
 * FantasyServiceSubcomponent read from its provider. get() resolves the subcomponent and calls the
 * static method, which rejects a null result from the module. The factory stores only the module
 * and the provider, and it rebuilds the result on each get().
 */
package com.solrotix.fantasy.application.injection;

import com.evtetec.purchase.FentatiaPurchaseProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for FentatiaPurchaseProvider. The provider is obtained through
 * FantasyServiceSubcomponent.
 */
public final class FantasyCommonModule_ProvideFentatiaPurchaseProviderFactory implements Factory<FentatiaPurchaseProvider> {
  private final FantasyCommonModule module;

  private final Provider<FantasyServiceSubcomponent> subcomponentProvider;

  public FantasyCommonModule_ProvideFentatiaPurchaseProviderFactory(FantasyCommonModule module,
      Provider<FantasyServiceSubcomponent> subcomponentProvider) {
    this.module = module;
    this.subcomponentProvider = subcomponentProvider;
  }

  @Override
  public FentatiaPurchaseProvider get() {
    // The subcomponent is resolved when get() runs, so constructing this factory does not obtain
    // the subcomponent.
    return provideFentatiaPurchaseProvider(module, subcomponentProvider.get());
  }

  public static FantasyCommonModule_ProvideFentatiaPurchaseProviderFactory create(
      FantasyCommonModule module, Provider<FantasyServiceSubcomponent> subcomponentProvider) {
    // Creating the factory through create or through the constructor has the same effect.
    return new FantasyCommonModule_ProvideFentatiaPurchaseProviderFactory(module, subcomponentProvider);
  }

  public static FentatiaPurchaseProvider provideFentatiaPurchaseProvider(FantasyCommonModule instance,
      FantasyServiceSubcomponent subcomponent) {
    // The module's result goes through Preconditions.checkNotNullFromProvides before it is
    // returned.
    FentatiaPurchaseProvider provider = instance.provideFentatiaPurchaseProvider(subcomponent);
    Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }
}
