/*
 * Supplies FantasyAppConfigProvider by calling
 * FantasyCommonModule.provideFantasyAppConfigProvider, which takes no arguments. get() delegates
 * to the static method, which throws NullPointerException on a null result. Nothing is cached, so
 * each get() calls the module again.
 */
package com.solrotix.fantasy.application.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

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
    // create has the same effect as the constructor. The static provide method can also be called
    // directly with a module instance.
    return new FantasyCommonModule_ProvideFantasyAppConfigProviderFactory(module);
  }

  public static FantasyAppConfigProvider provideFantasyAppConfigProvider(
      FantasyCommonModule instance) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is
    // returned.
    FantasyAppConfigProvider provider = instance.provideFantasyAppConfigProvider();
    Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }
}
