package com.solrotix.fantasy.application.injection;

import com.google.android.gms.internal.cast.L6;

import dagger.internal.Factory;

/**
 * Dagger factory for FantasyAppConfigProvider. It takes no dependencies and is used by the data
 * privacy factory.
 */
public final class FantasyCommonModule_ProvideFantasyAppConfigProviderFactory implements Factory<FantasyAppConfigProvider> {
  private final FantasyCommonModule module;

  public FantasyCommonModule_ProvideFantasyAppConfigProviderFactory(FantasyCommonModule module) {
    this.module = module;
  }

  @Override
  public FantasyAppConfigProvider get() {
    return provideFantasyAppConfigProvider(module);
  }

  public static FantasyCommonModule_ProvideFantasyAppConfigProviderFactory create(
      FantasyCommonModule module) {
    return new FantasyCommonModule_ProvideFantasyAppConfigProviderFactory(module);
  }

  public static FantasyAppConfigProvider provideFantasyAppConfigProvider(
      FantasyCommonModule instance) {
    // The module's result passes through L6.d before it is returned.
    FantasyAppConfigProvider provider = instance.provideFantasyAppConfigProvider();
    L6.d(provider);
    return provider;
  }
}
