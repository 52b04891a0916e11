/*
 * Builds the WebAppCallbacks for insights from two inputs, an InsightsBrain and a
 * WebAppSubcomponent, each pulled from its own provider. The private constructor leaves create as
 * the only way to get a factory. get() resolves both providers in argument order, brain first, and
 * forwards them to the static provideInsightsCallbacks, which delegates to the module.
 */
package com.evtetec.cuento.webapp.insights.injection;

import com.evtetec.cuento.webapp.insights.InsightsBrain;
import com.evtetec.webapp.core.engine.callbacks.WebAppCallbacks;
import com.evtetec.webapp.core.injection.WebAppSubcomponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebAppInsightsModule_ProvideInsightsCallbacksFactory implements Factory<WebAppCallbacks> {
  private final WebAppInsightsModule module;

  private final Provider<InsightsBrain> insightsBrainProvider;

  private final Provider<WebAppSubcomponent> webAppSubcomponentProvider;

  private WebAppInsightsModule_ProvideInsightsCallbacksFactory(WebAppInsightsModule module,
      Provider<InsightsBrain> insightsBrainProvider,
      Provider<WebAppSubcomponent> webAppSubcomponentProvider) {
    this.module = module;
    this.insightsBrainProvider = insightsBrainProvider;
    this.webAppSubcomponentProvider = webAppSubcomponentProvider;
  }

  @Override
  public WebAppCallbacks get() {
    // Each call resolves both providers again. Whether the same brain is shared with other
    // factories therefore depends on how the InsightsBrain provider is scoped, not on this class.
    return provideInsightsCallbacks(module, insightsBrainProvider.get(), webAppSubcomponentProvider.get());
  }

  public static WebAppInsightsModule_ProvideInsightsCallbacksFactory create(
      WebAppInsightsModule module, Provider<InsightsBrain> insightsBrainProvider,
      Provider<WebAppSubcomponent> webAppSubcomponentProvider) {
    return new WebAppInsightsModule_ProvideInsightsCallbacksFactory(module, insightsBrainProvider, webAppSubcomponentProvider);
  }

  public static WebAppCallbacks provideInsightsCallbacks(WebAppInsightsModule module,
      InsightsBrain insightsBrain, WebAppSubcomponent webAppSubcomponent) {
    WebAppCallbacks callbacks = module.provideInsightsCallbacks(insightsBrain, webAppSubcomponent);
    // The callbacks pass through Preconditions.checkNotNullFromProvides before they are returned.
    Preconditions.checkNotNullFromProvides(callbacks);
    return callbacks;
  }
}
