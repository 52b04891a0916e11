/*
 * Supplies an InsightsBrain to the dependency graph by asking WebAppInsightsModule to build one
 * from the WebAppSubcomponent that its provider yields. The constructor is private, so the static
 * create is the only way to build the factory. get() resolves the subcomponent and hands both to
 * the static provideInsightsBrainInstance, which other generated code can also call directly with
 * arguments it has already resolved.
 */
package com.evtetec.cuento.webapp.insights.injection;

import com.evtetec.cuento.webapp.insights.InsightsBrain;
import com.evtetec.webapp.core.injection.WebAppSubcomponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebAppInsightsModule_ProvideInsightsBrainInstanceFactory implements Factory<InsightsBrain> {
  private final WebAppInsightsModule module;

  private final Provider<WebAppSubcomponent> webAppSubcomponentProvider;

  private WebAppInsightsModule_ProvideInsightsBrainInstanceFactory(WebAppInsightsModule module,
      Provider<WebAppSubcomponent> webAppSubcomponentProvider) {
    this.module = module;
    this.webAppSubcomponentProvider = webAppSubcomponentProvider;
  }

  @Override
  public InsightsBrain get() {
    // Nothing is cached here: every call resolves the provider again and asks the module for a new
    // brain.
    return provideInsightsBrainInstance(module, webAppSubcomponentProvider.get());
  }

  public static WebAppInsightsModule_ProvideInsightsBrainInstanceFactory create(
      WebAppInsightsModule module, Provider<WebAppSubcomponent> webAppSubcomponentProvider) {
    return new WebAppInsightsModule_ProvideInsightsBrainInstanceFactory(module, webAppSubcomponentProvider);
  }

  public static InsightsBrain provideInsightsBrainInstance(WebAppInsightsModule module,
      WebAppSubcomponent webAppSubcomponent) {
    InsightsBrain brain = module.provideInsightsBrainInstance(webAppSubcomponent);
    // The module's result passes through Preconditions.checkNotNullFromProvides before it reaches
    // the graph.
    Preconditions.checkNotNullFromProvides(brain);
    return brain;
  }
}
