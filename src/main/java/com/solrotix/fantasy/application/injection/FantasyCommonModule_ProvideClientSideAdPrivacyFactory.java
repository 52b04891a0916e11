/*
 * Supplies ClientSideAdPrivacy by passing a MarketingPrivacyService from its provider to
 * FantasyCommonModule.provideClientSideAdPrivacy. get() resolves that service and calls the static
 * method, which rejects a null result. The factory keeps only the module and the provider, so each
 * get() repeats the module call.
 */
package com.solrotix.fantasy.application.injection;

import com.evtetec.gam.ClientSideAdPrivacy;
import com.evtetec.marketingprivacy.MarketingPrivacyService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FantasyCommonModule_ProvideClientSideAdPrivacyFactory implements Factory<ClientSideAdPrivacy> {
  private final FantasyCommonModule module;

  /**
   * This provider is read in get() and never in the constructor, so building the factory does not
   * obtain the privacy service.
   */
  private final Provider<MarketingPrivacyService> marketingPrivacyServiceProvider;

  public FantasyCommonModule_ProvideClientSideAdPrivacyFactory(FantasyCommonModule module,
      Provider<MarketingPrivacyService> marketingPrivacyServiceProvider) {
    this.module = module;
    this.marketingPrivacyServiceProvider = marketingPrivacyServiceProvider;
  }

  @Override
  public ClientSideAdPrivacy get() {
    return provideClientSideAdPrivacy(module, marketingPrivacyServiceProvider.get());
  }

  public static FantasyCommonModule_ProvideClientSideAdPrivacyFactory create(
      FantasyCommonModule module,
      Provider<MarketingPrivacyService> marketingPrivacyServiceProvider) {
    // create only wraps the constructor and resolves nothing.
    return new FantasyCommonModule_ProvideClientSideAdPrivacyFactory(module, marketingPrivacyServiceProvider);
  }

  public static ClientSideAdPrivacy provideClientSideAdPrivacy(FantasyCommonModule instance,
      MarketingPrivacyService marketingPrivacyService) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is
    // returned.
    ClientSideAdPrivacy privacy = instance.provideClientSideAdPrivacy(marketingPrivacyService);
    Preconditions.checkNotNullFromProvides(privacy);
    return privacy;
  }
}
