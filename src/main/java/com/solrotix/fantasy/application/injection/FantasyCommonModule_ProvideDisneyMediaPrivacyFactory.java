/*
 * Supplies DisneyMediaPrivacy by feeding a MarketingPrivacyService from its provider into
 * FantasyCommonModule.provideDisneyMediaPrivacy. get() resolves the service and calls the static
 * method, which rejects a null from the module. The factory stores only the module and the
 * provider, so each get() repeats both steps.
 */
package com.solrotix.fantasy.application.injection;

import com.evtetec.marketingprivacy.MarketingPrivacyService;
import com.evtetec.mediaplayer.player.DisneyMediaPrivacy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FantasyCommonModule_ProvideDisneyMediaPrivacyFactory implements Factory<DisneyMediaPrivacy> {
  private final FantasyCommonModule module;

  private final Provider<MarketingPrivacyService> marketingPrivacyServiceProvider;

  public FantasyCommonModule_ProvideDisneyMediaPrivacyFactory(FantasyCommonModule module,
      Provider<MarketingPrivacyService> marketingPrivacyServiceProvider) {
    this.module = module;
    this.marketingPrivacyServiceProvider = marketingPrivacyServiceProvider;
  }

  @Override
  public DisneyMediaPrivacy get() {
    // The privacy service is resolved on each call. Whether the same instance is passed every time
    // depends on that service's own binding, not on this factory.
    return provideDisneyMediaPrivacy(module, marketingPrivacyServiceProvider.get());
  }

  public static FantasyCommonModule_ProvideDisneyMediaPrivacyFactory create(
      FantasyCommonModule module,
      Provider<MarketingPrivacyService> marketingPrivacyServiceProvider) {
    return new FantasyCommonModule_ProvideDisneyMediaPrivacyFactory(module, marketingPrivacyServiceProvider);
  }

  public static DisneyMediaPrivacy provideDisneyMediaPrivacy(FantasyCommonModule instance,
      MarketingPrivacyService marketingPrivacyService) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is
    // returned.
    DisneyMediaPrivacy privacy = instance.provideDisneyMediaPrivacy(marketingPrivacyService);
    Preconditions.checkNotNullFromProvides(privacy);
    return privacy;
  }
}
