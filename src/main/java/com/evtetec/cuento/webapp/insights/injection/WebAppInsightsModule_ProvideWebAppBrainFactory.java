/*
 * Exposes an InsightsBrain under the wider WebAppBrain type by passing the resolved InsightsBrain
 * to WebAppInsightsModule.provideWebAppBrain. The constructor is private, so create builds the
 * factory. get() resolves the brain provider and calls the static provideWebAppBrain, the same
 * path other generated code may call with a brain it has already resolved.
 */
package com.evtetec.cuento.webapp.insights.injection;

import com.evtetec.cuento.webapp.insights.InsightsBrain;
import com.evtetec.webapp.core.engine.brains.WebAppBrain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebAppInsightsModule_ProvideWebAppBrainFactory implements Factory<WebAppBrain> {
  private final WebAppInsightsModule module;

  private final Provider<InsightsBrain> insightsBrainProvider;

  private WebAppInsightsModule_ProvideWebAppBrainFactory(WebAppInsightsModule module,
      Provider<InsightsBrain> insightsBrainProvider) {
    this.module = module;
    this.insightsBrainProvider = insightsBrainProvider;
  }

  @Override
  public WebAppBrain get() {
    // The brain comes from its provider on each call, so this factory adds no caching of its own.
    return provideWebAppBrain(module, insightsBrainProvider.get());
  }

  public static WebAppInsightsModule_ProvideWebAppBrainFactory create(WebAppInsightsModule module,
      Provider<InsightsBrain> insightsBrainProvider) {
    return new WebAppInsightsModule_ProvideWebAppBrainFactory(module, insightsBrainProvider);
  }

  public static WebAppBrain provideWebAppBrain(WebAppInsightsModule module,
      InsightsBrain insightsBrain) {
    WebAppBrain brain = module.provideWebAppBrain(insightsBrain);
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is
    // returned.
    Preconditions.checkNotNullFromProvides(brain);
    return brain;
  }
}
