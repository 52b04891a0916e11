/*
 * Adapts the MarketingPrivacyAdapter into the MarketingPrivacy type of the com.evtetec.omniture
 * package via FantasyCommonModule.provideMarketingPrivacyOmniture. get() resolves the adapter
 * provider when called and forwards it to the static method, which rejects a null result.
 */
package com.solrotix.fantasy.application.injection;

import com.evtetec.omniture.MarketingPrivacy;
import com.solrotix.fantasy.injection.glue.MarketingPrivacyAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * MarketingPrivacy here is the omniture package's type; other factories in this package return
 * distinct types with the same simple name.
 */
public final class FantasyCommonModule_ProvideMarketingPrivacyOmnitureFactory implements Factory<MarketingPrivacy> {
  private final FantasyCommonModule module;

  private final Provider<MarketingPrivacyAdapter> marketingPrivacyConsentProvider;

  private FantasyCommonModule_ProvideMarketingPrivacyOmnitureFactory(FantasyCommonModule module,
      Provider<MarketingPrivacyAdapter> marketingPrivacyConsentProvider) {
    this.module = module;
    this.marketingPrivacyConsentProvider = marketingPrivacyConsentProvider;
  }

  @Override
  public MarketingPrivacy get() {
    // No result is retained, so each get() fetches the adapter and calls the module again.
    return provideMarketingPrivacyOmniture(module, marketingPrivacyConsentProvider.get());
  }

  public static FantasyCommonModule_ProvideMarketingPrivacyOmnitureFactory create(
      FantasyCommonModule module,
      Provider<MarketingPrivacyAdapter> marketingPrivacyConsentProvider) {
    return new FantasyCommonModule_ProvideMarketingPrivacyOmnitureFactory(module, marketingPrivacyConsentProvider);
  }

  public static MarketingPrivacy provideMarketingPrivacyOmniture(FantasyCommonModule instance,
      MarketingPrivacyAdapter marketingPrivacyAdapter) {
    MarketingPrivacy privacy = instance.provideMarketingPrivacyOmniture(marketingPrivacyAdapter);
    // Throws NullPointerException here if the module returns null.
    Preconditions.checkNotNullFromProvides(privacy);
    return privacy;
  }
}
