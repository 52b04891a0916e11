/*
 * Adapts the MarketingPrivacyAdapter into com.evtetec.mediaplayer.privacy.MarketingPrivacy through
 * FantasyCommonModule.provideMarketingPrivacyMediaPlayer. get() resolves the adapter provider and
 * hands the adapter to the static method, which makes the call and the null check.
 */
package com.solrotix.fantasy.application.injection;

import com.evtetec.mediaplayer.privacy.MarketingPrivacy;
import com.solrotix.fantasy.injection.glue.MarketingPrivacyAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * The MarketingPrivacy in this class is the media player package's type, not the one used by the
 * comscore, nielsen or omniture factories beside it.
 */
public final class FantasyCommonModule_ProvideMarketingPrivacyMediaPlayerFactory implements Factory<MarketingPrivacy> {
  private final FantasyCommonModule module;

  private final Provider<MarketingPrivacyAdapter> marketingPrivacyConsentProvider;

  private FantasyCommonModule_ProvideMarketingPrivacyMediaPlayerFactory(FantasyCommonModule module,
      Provider<MarketingPrivacyAdapter> marketingPrivacyConsentProvider) {
    this.module = module;
    this.marketingPrivacyConsentProvider = marketingPrivacyConsentProvider;
  }

  @Override
  public MarketingPrivacy get() {
    // The adapter is fetched on each call and nothing is cached, so repeated get() calls repeat
    // the module call.
    return provideMarketingPrivacyMediaPlayer(module, marketingPrivacyConsentProvider.get());
  }

  public static FantasyCommonModule_ProvideMarketingPrivacyMediaPlayerFactory create(
      FantasyCommonModule module,
      Provider<MarketingPrivacyAdapter> marketingPrivacyConsentProvider) {
    return new FantasyCommonModule_ProvideMarketingPrivacyMediaPlayerFactory(module, marketingPrivacyConsentProvider);
  }

  public static MarketingPrivacy provideMarketingPrivacyMediaPlayer(FantasyCommonModule instance,
      MarketingPrivacyAdapter marketingPrivacyAdapter) {
    MarketingPrivacy privacy = instance.provideMarketingPrivacyMediaPlayer(marketingPrivacyAdapter);
    // Throws NullPointerException for a null result, so consumers never receive null.
    Preconditions.checkNotNullFromProvides(privacy);
    return privacy;
  }
}
