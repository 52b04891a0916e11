package com.solrotix.fantasy.application.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the paywall API version string. It keeps no state beyond the module, so every
 * get() call asks the module again.
 */
public final class FantasyServiceModule_ProvidePaywallApiVersionFactory implements Factory<String> {
  private final FantasyServiceModule module;

  private FantasyServiceModule_ProvidePaywallApiVersionFactory(FantasyServiceModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providePaywallApiVersion(module);
  }

  public static FantasyServiceModule_ProvidePaywallApiVersionFactory create(
      FantasyServiceModule module) {
    return new FantasyServiceModule_ProvidePaywallApiVersionFactory(module);
  }

  /**
   * Static entry point so generated components can call the module directly. The returned value
   * passes through Preconditions.checkNotNullFromProvides before it is handed back.
   */
  public static String providePaywallApiVersion(FantasyServiceModule instance) {
    String version = instance.providePaywallApiVersion();
    Preconditions.checkNotNullFromProvides(version);
    return version;
  }
}
