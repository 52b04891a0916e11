/*
 * Adapts the module's provideExternalWebViewBrain method to Dagger's Factory interface, turning an
 * ExternalWebViewBrain into a WebAppBrain. An instance is made through create with the module and
 * a provider for the concrete brain. Each get() pulls a brain from that provider and passes the
 * module and brain to the static method, which calls the module and rejects a null result. The
 * ExternalWebViewBrain it takes is the type the BrainInstance factory in this package produces.
 */
package com.evtetec.cuento.webapp.externalwebview.injection;

import com.evtetec.webapp.core.engine.brains.WebAppBrain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebAppExternalWebViewModule_ProvideExternalWebViewBrainFactory implements Factory<WebAppBrain> {
  private final com.evtetec.cuento.webapp.externalwebview.injection.WebAppExternalWebViewModule module;

  private final Provider<com.evtetec.cuento.webapp.externalwebview.ExternalWebViewBrain> externalWebViewBrainProvider;

  private WebAppExternalWebViewModule_ProvideExternalWebViewBrainFactory(
      com.evtetec.cuento.webapp.externalwebview.injection.WebAppExternalWebViewModule module,
      Provider<com.evtetec.cuento.webapp.externalwebview.ExternalWebViewBrain> externalWebViewBrainProvider) {
    this.module = module;
    this.externalWebViewBrainProvider = externalWebViewBrainProvider;
  }

  @Override
  public WebAppBrain get() {
    // Nothing is cached here: each call asks the provider and the module again, so whether callers
    // share one brain depends on the provider's own scoping.
    return provideExternalWebViewBrain(module, externalWebViewBrainProvider.get());
  }

  public static WebAppExternalWebViewModule_ProvideExternalWebViewBrainFactory create(
      com.evtetec.cuento.webapp.externalwebview.injection.WebAppExternalWebViewModule module,
      Provider<com.evtetec.cuento.webapp.externalwebview.ExternalWebViewBrain> externalWebViewBrainProvider) {
    return new WebAppExternalWebViewModule_ProvideExternalWebViewBrainFactory(module, externalWebViewBrainProvider);
  }

  /**
   * Static entry point so generated components can call the module directly without building a
   * factory. The result passes through Preconditions.checkNotNullFromProvides before it is
   * returned.
   */
  public static WebAppBrain provideExternalWebViewBrain(com.evtetec.cuento.webapp.externalwebview.injection.WebAppExternalWebViewModule instance, com.evtetec.cuento.webapp.externalwebview.ExternalWebViewBrain externalWebViewBrain) {
    WebAppBrain brain = instance.provideExternalWebViewBrain(externalWebViewBrain);
    // Throws NullPointerException if the module returned null, so the failure appears at this
    // binding and not later where the brain is used.
    Preconditions.checkNotNullFromProvides(brain);
    return brain;
  }
}
