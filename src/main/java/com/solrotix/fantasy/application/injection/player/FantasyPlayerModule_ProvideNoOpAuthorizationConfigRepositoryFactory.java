/*
 * Supplies an AdobeConfig by calling FantasyPlayerModule.provideNoOpAuthorizationConfigRepository
 * on the module held since create(), and rejects null.
 */
package com.solrotix.fantasy.application.injection.player;

import com.solrotix.auth.adobe.core.repository.AdobeConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The method name says repository, but the produced type is AdobeConfig; injection matches on that
 * type.
 */
public final class FantasyPlayerModule_ProvideNoOpAuthorizationConfigRepositoryFactory implements Factory<AdobeConfig> {
  private final FantasyPlayerModule module;

  private FantasyPlayerModule_ProvideNoOpAuthorizationConfigRepositoryFactory(
      FantasyPlayerModule module) {
    this.module = module;
  }

  public static FantasyPlayerModule_ProvideNoOpAuthorizationConfigRepositoryFactory create(
      FantasyPlayerModule module) {
    return new FantasyPlayerModule_ProvideNoOpAuthorizationConfigRepositoryFactory(module);
  }

  public static AdobeConfig provideNoOpAuthorizationConfigRepository(FantasyPlayerModule instance) {
    AdobeConfig config = instance.provideNoOpAuthorizationConfigRepository();
    // A null config throws NullPointerException instead of being injected.
    Preconditions.checkNotNullFromProvides(config);
    return config;
  }

  @Override
  public AdobeConfig get() {
    // Runs the module method on every call.
    return provideNoOpAuthorizationConfigRepository(module);
  }
}
