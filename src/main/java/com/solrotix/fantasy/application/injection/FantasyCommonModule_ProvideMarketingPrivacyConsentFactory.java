/*
 * Turns a MarketingPrivacyService into the MarketingPrivacyAdapter type that the tracking-gate and
 * MarketingPrivacy factories in this package take as input, using
 * FantasyCommonModule.provideMarketingPrivacyConsent. get() resolves the service provider and
 * delegates to the static method, which rejects a null adapter.
 */
package com.solrotix.fantasy.application.injection;

import com.evtetec.marketingprivacy.MarketingPrivacyService;
import com.solrotix.fantasy.injection.glue.MarketingPrivacyAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FantasyCommonModule_ProvideMarketingPrivacyConsentFactory implements Factory<MarketingPrivacyAdapter> {
  private final FantasyCommonModule module;

  private final Provider<MarketingPrivacyService> marketingPrivacyServiceProvider;

  private FantasyCommonModule_ProvideMarketingPrivacyConsentFactory(FantasyCommonModule module,
      Provider<MarketingPrivacyService> marketingPrivacyServiceProvider) {
    this.module = module;
    this.marketingPrivacyServiceProvider = marketingPrivacyServiceProvider;
  }

  @Override
  public MarketingPrivacyAdapter get() {
    // The service is resolved and the module called on every get(). This class keeps no adapter,
    // so it does not by itself make consumers share one instance.
    return provideMarketingPrivacyConsent(module, marketingPrivacyServiceProvider.get());
  }

  public static FantasyCommonModule_ProvideMarketingPrivacyConsentFactory create(
      FantasyCommonModule module,
      Provider<MarketingPrivacyService> marketingPrivacyServiceProvider) {
    return new FantasyCommonModule_ProvideMarketingPrivacyConsentFactory(module, marketingPrivacyServiceProvider);
  }

  public static MarketingPrivacyAdapter provideMarketingPrivacyConsent(FantasyCommonModule instance,
      MarketingPrivacyService marketingPrivacyService) {
    MarketingPrivacyAdapter adapter = instance.provideMarketingPrivacyConsent(marketingPrivacyService);
    // A null adapter from the module fails here with NullPointerException.
    Preconditions.checkNotNullFromProvides(adapter);
    return adapter;
  }
}
