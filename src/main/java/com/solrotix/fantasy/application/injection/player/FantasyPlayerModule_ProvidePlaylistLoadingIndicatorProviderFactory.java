/*
 * Supplies a second LoadingIndicatorProvider, this one from
 * FantasyPlayerModule.providePlaylistLoadingIndicatorProvider, using the module kept since
 * create() and failing on null.
 */
package com.solrotix.fantasy.application.injection.player;

import com.evtetec.ui.widgets.loader.LoadingIndicatorProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This factory has the same result type as the general loading indicator factory and differs only
 * in the module method it calls, so the two must not be swapped when wiring.
 */
public final class FantasyPlayerModule_ProvidePlaylistLoadingIndicatorProviderFactory implements Factory<LoadingIndicatorProvider> {
  private final FantasyPlayerModule module;

  private FantasyPlayerModule_ProvidePlaylistLoadingIndicatorProviderFactory(
      FantasyPlayerModule module) {
    this.module = module;
  }

  public static FantasyPlayerModule_ProvidePlaylistLoadingIndicatorProviderFactory create(
      FantasyPlayerModule module) {
    return new FantasyPlayerModule_ProvidePlaylistLoadingIndicatorProviderFactory(module);
  }

  public static LoadingIndicatorProvider providePlaylistLoadingIndicatorProvider(
      FantasyPlayerModule instance) {
    LoadingIndicatorProvider provider = instance.providePlaylistLoadingIndicatorProvider();
    // A null provider throws NullPointerException here.
    Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }

  @Override
  public LoadingIndicatorProvider get() {
    return providePlaylistLoadingIndicatorProvider(module);
  }
}
