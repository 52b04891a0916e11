/*
 * Supplies the bet account link WebAppSupportsProvider to Dagger using only the stored module.
 * create builds the factory, and both get and the static method end in the module's
 * provideBetAccountLinkWebAppSupports.
 */
package com.evtetec.webapp.cuento.betaccountlink.injection;

import com.evtetec.webapp.core.engine.supports.WebAppSupportsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebAppBetAccountLinkModule_ProvideBetAccountLinkWebAppSupportsFactory implements Factory<WebAppSupportsProvider> {
  private final WebAppBetAccountLinkModule module;

  private WebAppBetAccountLinkModule_ProvideBetAccountLinkWebAppSupportsFactory(
      WebAppBetAccountLinkModule module) {
    this.module = module;
  }

  @Override
  public WebAppSupportsProvider get() {
    // The module is asked again on each call, so this factory holds no instance of its own.
    return provideBetAccountLinkWebAppSupports(module);
  }

  public static WebAppBetAccountLinkModule_ProvideBetAccountLinkWebAppSupportsFactory create(
      WebAppBetAccountLinkModule module) {
    return new WebAppBetAccountLinkModule_ProvideBetAccountLinkWebAppSupportsFactory(module);
  }

  /**
   * Asks the module for the supports provider, passes it to Preconditions.checkNotNullFromProvides
   * and returns it, on both the get and static paths.
   */
  public static WebAppSupportsProvider provideBetAccountLinkWebAppSupports(
      WebAppBetAccountLinkModule instance) {
    WebAppSupportsProvider provider = instance.provideBetAccountLinkWebAppSupports();
    // Throws NullPointerException when the module yields null, so the binding is never null.
    Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }
}
