/*
 * Supplies a WebAppSupportsProvider from WebAppInsightsModule; it needs no other bindings, so the
 * factory holds only the module. create is the only way in, as the constructor is private, and
 * get() forwards to the static provideInsightsWebAppSupports.
 */
package com.evtetec.cuento.webapp.insights.injection;

import com.evtetec.webapp.core.engine.supports.WebAppSupportsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebAppInsightsModule_ProvideInsightsWebAppSupportsFactory implements Factory<WebAppSupportsProvider> {
  private final WebAppInsightsModule module;

  private WebAppInsightsModule_ProvideInsightsWebAppSupportsFactory(WebAppInsightsModule module) {
    this.module = module;
  }

  @Override
  public WebAppSupportsProvider get() {
    // The module is asked again on every call; this factory keeps no instance.
    return provideInsightsWebAppSupports(module);
  }

  public static WebAppInsightsModule_ProvideInsightsWebAppSupportsFactory create(
      WebAppInsightsModule module) {
    return new WebAppInsightsModule_ProvideInsightsWebAppSupportsFactory(module);
  }

  public static WebAppSupportsProvider provideInsightsWebAppSupports(
      WebAppInsightsModule module) {
    WebAppSupportsProvider provider = module.provideInsightsWebAppSupports();
    // The provider passes through Preconditions.checkNotNullFromProvides before it is returned.
    Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }
}
