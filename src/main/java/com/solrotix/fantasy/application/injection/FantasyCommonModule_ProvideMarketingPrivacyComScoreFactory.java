/*
 * Adapts the app's MarketingPrivacyAdapter into the MarketingPrivacy type of the
 * com.evtetec.comscore package by calling FantasyCommonModule.provideMarketingPrivacyComScore.
 * get() resolves the adapter provider at call time and forwards it to the static method, which
 * rejects a null result.
 */
package com.solrotix.fantasy.application.injection;

import com.evtetec.comscore.MarketingPrivacy;
import com.solrotix.fantasy.injection.glue.MarketingPrivacyAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * MarketingPrivacy here is the comscore package's type. Sibling factories in this package return
 * different types that share this simple name, so the import decides which one is bound.
 */
public final class FantasyCommonModule_ProvideMarketingPrivacyComScoreFactory implements Factory<MarketingPrivacy> {
  private final FantasyCommonModule module;

  private final Provider<MarketingPrivacyAdapter> marketingPrivacyConsentProvider;

  private FantasyCommonModule_ProvideMarketingPrivacyComScoreFactory(FantasyCommonModule module,
      Provider<MarketingPrivacyAdapter> marketingPrivacyConsentProvider) {
    this.module = module;
    this.marketingPrivacyConsentProvider = marketingPrivacyConsentProvider;
  }

  @Override
  public MarketingPrivacy get() {
    // The adapter is fetched and the module called on every get(), because no result is retained.
    return provideMarketingPrivacyComScore(module, marketingPrivacyConsentProvider.get());
  }

  public static FantasyCommonModule_ProvideMarketingPrivacyComScoreFactory create(
      FantasyCommonModule module,
      Provider<MarketingPrivacyAdapter> marketingPrivacyConsentProvider) {
    return new FantasyCommonModule_ProvideMarketingPrivacyComScoreFactory(module, marketingPrivacyConsentProvider);
  }

  public static MarketingPrivacy provideMarketingPrivacyComScore(FantasyCommonModule instance,
      MarketingPrivacyAdapter marketingPrivacyAdapter) {
    MarketingPrivacy privacy = instance.provideMarketingPrivacyComScore(marketingPrivacyAdapter);
    // Throws NullPointerException here if the module returns null.
    Preconditions.checkNotNullFromProvides(privacy);
    return privacy;
  }
}
