/*
 * Supplies a WebAppSupportsProvider from WebAppPrivacyModule with no further inputs, so the
 * factory holds only the module. create is the only way to build it, given the private
 * constructor, and get() defers to the static providePrivacyWebAppSupports.
 */
package com.evtetec.cuento.webapp.marketingprivacy.injection;

import com.evtetec.webapp.core.engine.supports.WebAppSupportsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebAppPrivacyModule_ProvidePrivacyWebAppSupportsFactory implements Factory<WebAppSupportsProvider> {
  private final WebAppPrivacyModule module;

  private WebAppPrivacyModule_ProvidePrivacyWebAppSupportsFactory(WebAppPrivacyModule module) {
    this.module = module;
  }

  @Override
  public WebAppSupportsProvider get() {
    // Every call asks the module again; no result is kept here.
    return providePrivacyWebAppSupports(module);
  }

  public static WebAppPrivacyModule_ProvidePrivacyWebAppSupportsFactory create(
      WebAppPrivacyModule module) {
    return new WebAppPrivacyModule_ProvidePrivacyWebAppSupportsFactory(module);
  }

  public static WebAppSupportsProvider providePrivacyWebAppSupports(WebAppPrivacyModule module) {
    WebAppSupportsProvider provider = module.providePrivacyWebAppSupports();
    // The provider passes through Preconditions.checkNotNullFromProvides before it is returned.
    Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }
}
