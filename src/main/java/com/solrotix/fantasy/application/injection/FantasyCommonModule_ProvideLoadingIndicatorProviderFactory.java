/*
 * Supplies the LoadingIndicatorProvider that FantasyCommonModule creates without any inputs, so
 * the factory holds only the module.
 */
package com.solrotix.fantasy.application.injection;

import com.evtetec.ui.widgets.loader.LoadingIndicatorProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FantasyCommonModule_ProvideLoadingIndicatorProviderFactory implements Factory<LoadingIndicatorProvider> {
  private final FantasyCommonModule module;

  private FantasyCommonModule_ProvideLoadingIndicatorProviderFactory(FantasyCommonModule module) {
    this.module = module;
  }

  @Override
  public LoadingIndicatorProvider get() {
    // No instance is kept here, so each call asks the module for a provider again.
    return provideLoadingIndicatorProvider(module);
  }

  public static FantasyCommonModule_ProvideLoadingIndicatorProviderFactory create(
      FantasyCommonModule module) {
    return new FantasyCommonModule_ProvideLoadingIndicatorProviderFactory(module);
  }

  public static LoadingIndicatorProvider provideLoadingIndicatorProvider(FantasyCommonModule instance) {
    LoadingIndicatorProvider provider = instance.provideLoadingIndicatorProvider();
    // Throws NullPointerException when the module returns null, so get() never yields null.
    Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }
}
