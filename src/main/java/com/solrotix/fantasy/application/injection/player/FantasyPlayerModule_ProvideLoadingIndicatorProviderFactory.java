/*
 * Supplies a LoadingIndicatorProvider through FantasyPlayerModule.provideLoadingIndicatorProvider,
 * using the module passed to create() and failing on null.
 */
package com.solrotix.fantasy.application.injection.player;

import com.evtetec.ui.widgets.loader.LoadingIndicatorProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Both this factory and the playlist one produce LoadingIndicatorProvider; they differ only in the
 * module method each calls.
 */
public final class FantasyPlayerModule_ProvideLoadingIndicatorProviderFactory implements Factory<LoadingIndicatorProvider> {
  private final FantasyPlayerModule module;

  private FantasyPlayerModule_ProvideLoadingIndicatorProviderFactory(FantasyPlayerModule module) {
    this.module = module;
  }

  public static FantasyPlayerModule_ProvideLoadingIndicatorProviderFactory create(
      FantasyPlayerModule module) {
    return new FantasyPlayerModule_ProvideLoadingIndicatorProviderFactory(module);
  }

  public static LoadingIndicatorProvider provideLoadingIndicatorProvider(FantasyPlayerModule instance) {
    LoadingIndicatorProvider provider = instance.provideLoadingIndicatorProvider();
    Preconditions.checkNotNullFromProvides(provider);
    // Throws NullPointerException if no provider is returned.
    return provider;
  }

  @Override
  public LoadingIndicatorProvider get() {
    // Nothing is cached; each call asks the module again.
    return provideLoadingIndicatorProvider(module);
  }
}
