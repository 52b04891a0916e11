/*
 * Supplies a ProviderUrlProvider by calling
 * FantasyPlayerModule.provideNoOpDataPrivacyComplianceManager on the module held since create(),
 * then checking for null.
 */
package com.solrotix.fantasy.application.injection.player;

import com.solrotix.auth.adobe.core.ProviderUrlProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Injection sees only the ProviderUrlProvider type; the method name plays no part in matching.
 */
public final class FantasyPlayerModule_ProvideNoOpDataPrivacyComplianceManagerFactory implements Factory<ProviderUrlProvider> {
  private final FantasyPlayerModule module;

  private FantasyPlayerModule_ProvideNoOpDataPrivacyComplianceManagerFactory(
      FantasyPlayerModule module) {
    this.module = module;
  }

  public static FantasyPlayerModule_ProvideNoOpDataPrivacyComplianceManagerFactory create(
      FantasyPlayerModule module) {
    return new FantasyPlayerModule_ProvideNoOpDataPrivacyComplianceManagerFactory(module);
  }

  public static ProviderUrlProvider provideNoOpDataPrivacyComplianceManager(FantasyPlayerModule instance) {
    ProviderUrlProvider provider = instance.provideNoOpDataPrivacyComplianceManager();
    // Throws NullPointerException on a null result, so dependants never receive null.
    Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }

  @Override
  public ProviderUrlProvider get() {
    // Each call goes back to the module; no value is kept.
    return provideNoOpDataPrivacyComplianceManager(module);
  }
}
