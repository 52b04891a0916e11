/*
 * Builds DataPrivacyComplianceProvider from two resolved dependencies, a MarketingPrivacyService
 * and a FantasyAppConfigProvider, by calling
 * FantasyCommonModule.provideDataPrivacyComplianceProvider. get() reads the two providers in that
 * order and forwards the values to the static method, which rejects a null from the module. No
 * value is cached, so each get() resolves both dependencies again.
 */
package com.solrotix.fantasy.application.injection;

import com.evtetec.marketingprivacy.MarketingPrivacyService;
import com.solrotix.watchespn.sdk.DataPrivacyComplianceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FantasyCommonModule_ProvideDataPrivacyComplianceProviderFactory implements Factory<DataPrivacyComplianceProvider> {
  private final FantasyCommonModule module;

  private final Provider<MarketingPrivacyService> marketingPrivacyServiceProvider;

  /**
   * This field holds a Provider of the config provider, not the config provider itself. get()
   * unwraps it once per call.
   */
  private final Provider<FantasyAppConfigProvider> fantasyAppConfigProvider;

  public FantasyCommonModule_ProvideDataPrivacyComplianceProviderFactory(FantasyCommonModule module,
      Provider<MarketingPrivacyService> marketingPrivacyServiceProvider,
      Provider<FantasyAppConfigProvider> fantasyAppConfigProvider) {
    this.module = module;
    this.marketingPrivacyServiceProvider = marketingPrivacyServiceProvider;
    this.fantasyAppConfigProvider = fantasyAppConfigProvider;
  }

  @Override
  public DataPrivacyComplianceProvider get() {
    // The privacy service is resolved before the config provider. An exception from either ends
    // get() without calling the module.
    return provideDataPrivacyComplianceProvider(module, marketingPrivacyServiceProvider.get(), fantasyAppConfigProvider.get());
  }

  public static FantasyCommonModule_ProvideDataPrivacyComplianceProviderFactory create(
      FantasyCommonModule module,
      Provider<MarketingPrivacyService> marketingPrivacyServiceProvider,
      Provider<FantasyAppConfigProvider> fantasyAppConfigProvider) {
    return new FantasyCommonModule_ProvideDataPrivacyComplianceProviderFactory(module, marketingPrivacyServiceProvider, fantasyAppConfigProvider);
  }

  public static DataPrivacyComplianceProvider provideDataPrivacyComplianceProvider(
      FantasyCommonModule instance, MarketingPrivacyService marketingPrivacyService,
      FantasyAppConfigProvider fantasyAppConfigProvider) {
    // FantasyAppConfigProvider is itself supplied by a module factory, so this binding depends on
    // that one. The result passes through Preconditions.checkNotNullFromProvides.
    DataPrivacyComplianceProvider complianceProvider = instance.provideDataPrivacyComplianceProvider(marketingPrivacyService, fantasyAppConfigProvider);
    // A null result throws NullPointerException here rather than reaching consumers.
    Preconditions.checkNotNullFromProvides(complianceProvider);
    return complianceProvider;
  }
}
