/*
 * Supplies the WatchHistoryConfiguration by calling FantasyApplicationModule on each request and
 * rejecting a null result.
 */
package com.solrotix.fantasy.application.injection;

import com.evtetec.mediaplayer.player.watchHistory.WatchHistoryConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FantasyApplicationModule_ProvideWatchHistoryConfigurationFactory implements Factory<WatchHistoryConfiguration> {
  private final FantasyApplicationModule module;

  private FantasyApplicationModule_ProvideWatchHistoryConfigurationFactory(
      FantasyApplicationModule module) {
    this.module = module;
  }

  @Override
  public WatchHistoryConfiguration get() {
    // The static helper does all the work, so code that already holds the module can get the same
    // checked value without building a factory.
    return provideWatchHistoryConfiguration(module);
  }

  public static FantasyApplicationModule_ProvideWatchHistoryConfigurationFactory create(
      FantasyApplicationModule module) {
    return new FantasyApplicationModule_ProvideWatchHistoryConfigurationFactory(module);
  }

  public static WatchHistoryConfiguration provideWatchHistoryConfiguration(
      FantasyApplicationModule instance) {
    // The configuration goes through Preconditions.checkNotNullFromProvides before it is returned
    // to the caller.
    WatchHistoryConfiguration configuration = instance.provideWatchHistoryConfiguration();
    // A null from the module makes this throw, so the return below is reached only with a non-null
    // configuration.
    Preconditions.checkNotNullFromProvides(configuration);
    return configuration;
  }
}
