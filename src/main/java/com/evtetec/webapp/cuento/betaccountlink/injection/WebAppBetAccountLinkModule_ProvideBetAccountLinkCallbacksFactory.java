/*
 * Supplies WebAppCallbacks for the bet account link feature to Dagger. create stores the module
 * and the providers for the brain and the WebAppSubcomponent. get pulls one of each and passes
 * them, with the module, to the static provide method, which asks the module to build the
 * callbacks. The brain is therefore resolved through its own provider before the callbacks exist.
 */
package com.evtetec.webapp.cuento.betaccountlink.injection;

import com.evtetec.webapp.core.engine.callbacks.WebAppCallbacks;
import com.evtetec.webapp.core.injection.WebAppSubcomponent;
import com.evtetec.webapp.cuento.betaccountlink.BetAccountLinkBrain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebAppBetAccountLinkModule_ProvideBetAccountLinkCallbacksFactory implements Factory<WebAppCallbacks> {
  private final WebAppBetAccountLinkModule module;

  private final Provider<BetAccountLinkBrain> betAccountLinkBrainProvider;

  private final Provider<WebAppSubcomponent> webAppSubcomponentProvider;

  private WebAppBetAccountLinkModule_ProvideBetAccountLinkCallbacksFactory(
      WebAppBetAccountLinkModule module,
      Provider<BetAccountLinkBrain> betAccountLinkBrainProvider,
      Provider<WebAppSubcomponent> webAppSubcomponentProvider) {
    this.module = module;
    this.betAccountLinkBrainProvider = betAccountLinkBrainProvider;
    this.webAppSubcomponentProvider = webAppSubcomponentProvider;
  }

  @Override
  public WebAppCallbacks get() {
    // The brain provider is called before the subcomponent provider, and both are called on every
    // get, so each call can see different instances if those providers do not scope them.
    return provideBetAccountLinkCallbacks(module, betAccountLinkBrainProvider.get(), webAppSubcomponentProvider.get());
  }

  public static WebAppBetAccountLinkModule_ProvideBetAccountLinkCallbacksFactory create(
      WebAppBetAccountLinkModule module,
      Provider<BetAccountLinkBrain> betAccountLinkBrainProvider,
      Provider<WebAppSubcomponent> webAppSubcomponentProvider) {
    return new WebAppBetAccountLinkModule_ProvideBetAccountLinkCallbacksFactory(module, betAccountLinkBrainProvider, webAppSubcomponentProvider);
  }

  /**
   * Static path usable without providers; the module builds the callbacks and
   * Preconditions.checkNotNullFromProvides is applied to them before they are returned.
   */
  public static WebAppCallbacks provideBetAccountLinkCallbacks(WebAppBetAccountLinkModule instance,
      BetAccountLinkBrain betAccountLinkBrain, WebAppSubcomponent webAppSubcomponent) {
    WebAppCallbacks callbacks = instance.provideBetAccountLinkCallbacks(betAccountLinkBrain, webAppSubcomponent);
    // Turns a null result from the module into a NullPointerException instead of returning it.
    Preconditions.checkNotNullFromProvides(callbacks);
    return callbacks;
  }
}
