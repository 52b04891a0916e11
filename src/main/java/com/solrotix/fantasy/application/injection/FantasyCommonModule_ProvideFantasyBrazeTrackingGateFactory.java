/*
 * Builds a BrazeTrackingGateImpl on demand by handing a MarketingPrivacyAdapter and a
 * FantasyServiceSubcomponent to FantasyCommonModule.provideFantasyBrazeTrackingGate. The instance
 * get() resolves both providers and delegates to the static provideFantasyBrazeTrackingGate, which
 * can also be called directly with ready values. The constructor is private, so create() is the
 * only way to obtain a factory.
 */
package com.solrotix.fantasy.application.injection;

import com.solrotix.fantasy.injection.glue.BrazeTrackingGateImpl;
import com.solrotix.fantasy.injection.glue.MarketingPrivacyAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FantasyCommonModule_ProvideFantasyBrazeTrackingGateFactory implements Factory<BrazeTrackingGateImpl> {
  private final FantasyCommonModule module;

  private final Provider<MarketingPrivacyAdapter> marketingPrivacyConsentProvider;

  private final Provider<FantasyServiceSubcomponent> serviceSubcomponentProvider;

  private FantasyCommonModule_ProvideFantasyBrazeTrackingGateFactory(FantasyCommonModule module,
      Provider<MarketingPrivacyAdapter> marketingPrivacyConsentProvider,
      Provider<FantasyServiceSubcomponent> serviceSubcomponentProvider) {
    this.module = module;
    this.marketingPrivacyConsentProvider = marketingPrivacyConsentProvider;
    this.serviceSubcomponentProvider = serviceSubcomponentProvider;
  }

  @Override
  public BrazeTrackingGateImpl get() {
    // Arguments are evaluated left to right, so the consent provider is resolved before the
    // subcomponent provider. No result is kept, so every get() asks the module again.
    return provideFantasyBrazeTrackingGate(module, marketingPrivacyConsentProvider.get(), serviceSubcomponentProvider.get());
  }

  public static FantasyCommonModule_ProvideFantasyBrazeTrackingGateFactory create(
      FantasyCommonModule module, Provider<MarketingPrivacyAdapter> marketingPrivacyConsentProvider,
      Provider<FantasyServiceSubcomponent> serviceSubcomponentProvider) {
    return new FantasyCommonModule_ProvideFantasyBrazeTrackingGateFactory(module, marketingPrivacyConsentProvider, serviceSubcomponentProvider);
  }

  public static BrazeTrackingGateImpl provideFantasyBrazeTrackingGate(
      FantasyCommonModule instance, MarketingPrivacyAdapter marketingPrivacyConsent,
      FantasyServiceSubcomponent serviceSubcomponent) {
    BrazeTrackingGateImpl gate = instance.provideFantasyBrazeTrackingGate(marketingPrivacyConsent, serviceSubcomponent);
    // Throws NullPointerException if the module returned null, so callers never receive a null
    // gate.
    Preconditions.checkNotNullFromProvides(gate);
    return gate;
  }
}
