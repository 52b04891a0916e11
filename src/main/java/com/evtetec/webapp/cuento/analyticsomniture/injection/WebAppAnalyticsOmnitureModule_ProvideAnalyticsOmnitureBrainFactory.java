/*
 * Supplies the analytics brain to Dagger as a WebAppBrain. create stores the module and a
 * dependencies provider. Each get asks that provider for dependencies and passes them with the
 * module to the static provide method, which delegates to the module.
 */
package com.evtetec.webapp.cuento.analyticsomniture.injection;

import com.evtetec.webapp.core.engine.brains.WebAppBrain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebAppAnalyticsOmnitureModule_ProvideAnalyticsOmnitureBrainFactory implements Factory<WebAppBrain> {
  private final WebAppAnalyticsOmnitureModule module;

  private final Provider<WebAppAnalyticsOmnitureDependencies> dependenciesProvider;

  private WebAppAnalyticsOmnitureModule_ProvideAnalyticsOmnitureBrainFactory(
      WebAppAnalyticsOmnitureModule module,
      Provider<WebAppAnalyticsOmnitureDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public WebAppBrain get() {
    // The provider is queried on every get and no brain is cached here, so each call yields
    // whatever the module builds for the current dependencies.
    return provideAnalyticsOmnitureBrain(module, dependenciesProvider.get());
  }

  public static WebAppAnalyticsOmnitureModule_ProvideAnalyticsOmnitureBrainFactory create(
      WebAppAnalyticsOmnitureModule module,
      Provider<WebAppAnalyticsOmnitureDependencies> dependenciesProvider) {
    return new WebAppAnalyticsOmnitureModule_ProvideAnalyticsOmnitureBrainFactory(module, dependenciesProvider);
  }

  /**
   * Builds the brain from the module and then passes it to Preconditions.checkNotNullFromProvides
   * before returning it, so every path goes through that call.
   */
  public static WebAppBrain provideAnalyticsOmnitureBrain(WebAppAnalyticsOmnitureModule instance,
      WebAppAnalyticsOmnitureDependencies dependencies) {
    WebAppBrain brain = instance.provideAnalyticsOmnitureBrain(dependencies);
    // Throws NullPointerException when the module returns null, so callers never receive a null
    // brain.
    Preconditions.checkNotNullFromProvides(brain);
    return brain;
  }
}
