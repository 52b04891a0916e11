/*
 * Exposes the bet account link brain to Dagger under the general WebAppBrain type. get takes a
 * BetAccountLinkBrain from its provider and passes it, with the module, to the static provide
 * method, which asks the module for the WebAppBrain to return.
 */
package com.evtetec.webapp.cuento.betaccountlink.injection;

import com.evtetec.webapp.core.engine.brains.WebAppBrain;
import com.evtetec.webapp.cuento.betaccountlink.BetAccountLinkBrain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebAppBetAccountLinkModule_ProvideWebAppBrainFactory implements Factory<WebAppBrain> {
  private final WebAppBetAccountLinkModule module;

  private final Provider<BetAccountLinkBrain> betAccountLinkBrainProvider;

  private WebAppBetAccountLinkModule_ProvideWebAppBrainFactory(
      WebAppBetAccountLinkModule module,
      Provider<BetAccountLinkBrain> betAccountLinkBrainProvider) {
    this.module = module;
    this.betAccountLinkBrainProvider = betAccountLinkBrainProvider;
  }

  @Override
  public WebAppBrain get() {
    // The brain provider is queried on every call, so whether the same brain backs each
    // WebAppBrain depends on that provider's scoping.
    return provideWebAppBrain(module, betAccountLinkBrainProvider.get());
  }

  public static WebAppBetAccountLinkModule_ProvideWebAppBrainFactory create(
      WebAppBetAccountLinkModule module,
      Provider<BetAccountLinkBrain> betAccountLinkBrainProvider) {
    return new WebAppBetAccountLinkModule_ProvideWebAppBrainFactory(module, betAccountLinkBrainProvider);
  }

  /**
   * Returns whatever the module produces for the given brain, after passing it to
   * Preconditions.checkNotNullFromProvides.
   */
  public static WebAppBrain provideWebAppBrain(WebAppBetAccountLinkModule instance,
      BetAccountLinkBrain betAccountLinkBrain) {
    WebAppBrain brain = instance.provideWebAppBrain(betAccountLinkBrain);
    // A null from the module throws NullPointerException here.
    Preconditions.checkNotNullFromProvides(brain);
    return brain;
  }
}
