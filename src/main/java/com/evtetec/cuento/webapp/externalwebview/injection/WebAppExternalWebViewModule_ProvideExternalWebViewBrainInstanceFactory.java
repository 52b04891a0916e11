/*
 * Adapts the module's provideExternalWebViewBrainInstance method to Dagger's Factory interface,
 * building the concrete ExternalWebViewBrain from a WebAppExternalWebViewDependencies object.
 * create stores the module and a dependencies provider. get() resolves the dependencies at call
 * time and passes them to the static method, which runs the module method and rejects null. Its
 * output is what the Brain and Callbacks factories in this package take as input, so it comes
 * first in that chain.
 */
package com.evtetec.cuento.webapp.externalwebview.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebAppExternalWebViewModule_ProvideExternalWebViewBrainInstanceFactory implements Factory<com.evtetec.cuento.webapp.externalwebview.ExternalWebViewBrain> {
  private final com.evtetec.cuento.webapp.externalwebview.injection.WebAppExternalWebViewModule module;

  private final Provider<WebAppExternalWebViewDependencies> dependenciesProvider;

  private WebAppExternalWebViewModule_ProvideExternalWebViewBrainInstanceFactory(
      com.evtetec.cuento.webapp.externalwebview.injection.WebAppExternalWebViewModule module,
      Provider<WebAppExternalWebViewDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public com.evtetec.cuento.webapp.externalwebview.ExternalWebViewBrain get() {
    // The dependencies are fetched on each call, not at construction, so the provider only has to
    // be able to supply them by the first get().
    return provideExternalWebViewBrainInstance(module, dependenciesProvider.get());
  }

  public static WebAppExternalWebViewModule_ProvideExternalWebViewBrainInstanceFactory create(
      com.evtetec.cuento.webapp.externalwebview.injection.WebAppExternalWebViewModule module,
      Provider<WebAppExternalWebViewDependencies> dependenciesProvider) {
    return new WebAppExternalWebViewModule_ProvideExternalWebViewBrainInstanceFactory(module, dependenciesProvider);
  }

  /**
   * Static form used by components that inline the binding. The module's result goes through
   * Preconditions.checkNotNullFromProvides before it is handed back.
   */
  public static com.evtetec.cuento.webapp.externalwebview.ExternalWebViewBrain provideExternalWebViewBrainInstance(com.evtetec.cuento.webapp.externalwebview.injection.WebAppExternalWebViewModule instance, WebAppExternalWebViewDependencies dependencies) {
    com.evtetec.cuento.webapp.externalwebview.ExternalWebViewBrain brain = instance.provideExternalWebViewBrainInstance(dependencies);
    // Throws NullPointerException if the module returned null.
    Preconditions.checkNotNullFromProvides(brain);
    return brain;
  }
}
