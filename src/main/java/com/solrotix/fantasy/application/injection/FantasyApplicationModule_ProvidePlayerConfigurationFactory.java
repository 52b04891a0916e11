/*
 * Supplies PlayerConfiguration to Dagger by calling
 * FantasyApplicationModule.providePlayerConfiguration, which takes no arguments, on every get()
 * without caching. Preconditions.checkNotNullFromProvides rejects a null from the module by
 * throwing NullPointerException.
 */
package com.solrotix.fantasy.application.injection;

import com.evtetec.mediaplayer.data.PlayerConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FantasyApplicationModule_ProvidePlayerConfigurationFactory implements Factory<PlayerConfiguration> {
  private final FantasyApplicationModule module;

  public FantasyApplicationModule_ProvidePlayerConfigurationFactory(FantasyApplicationModule module) {
    this.module = module;
  }

  @Override
  public PlayerConfiguration get() {
    return providePlayerConfiguration(module);
  }

  public static FantasyApplicationModule_ProvidePlayerConfigurationFactory create(
      FantasyApplicationModule module) {
    return new FantasyApplicationModule_ProvidePlayerConfigurationFactory(module);
  }

  public static PlayerConfiguration providePlayerConfiguration(FantasyApplicationModule instance) {
    PlayerConfiguration configuration = instance.providePlayerConfiguration();
    // Throwing here keeps a null from reaching any consumer of PlayerConfiguration through this
    // factory.
    Preconditions.checkNotNullFromProvides(configuration);
    return configuration;
  }
}
