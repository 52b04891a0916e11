/*
 * Adapts the module's provideExternalWebViewWebAppSupports method to Dagger's Factory interface,
 * deriving a WebAppSupportsProvider from the feature's WebAppExternalWebViewDependencies. create
 * stores the module and a dependencies provider. Each get() resolves the dependencies and runs the
 * static method, which calls the module and rejects a null result. It reads the same dependencies
 * type as the BrainInstance factory but does not take a brain.
 */
package com.evtetec.cuento.webapp.externalwebview.injection;

import com.evtetec.webapp.core.engine.supports.WebAppSupportsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebAppExternalWebViewModule_ProvideExternalWebViewWebAppSupportsFactory implements Factory<WebAppSupportsProvider> {
  private final com.evtetec.cuento.webapp.externalwebview.injection.WebAppExternalWebViewModule module;

  private final Provider<WebAppExternalWebViewDependencies> dependenciesProvider;

  private WebAppExternalWebViewModule_ProvideExternalWebViewWebAppSupportsFactory(
      com.evtetec.cuento.webapp.externalwebview.injection.WebAppExternalWebViewModule module,
      Provider<WebAppExternalWebViewDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public WebAppSupportsProvider get() {
    // Each call resolves the dependencies again and calls the module again; this class keeps
    // nothing between calls.
    return provideExternalWebViewWebAppSupports(module, dependenciesProvider.get());
  }

  public static WebAppExternalWebViewModule_ProvideExternalWebViewWebAppSupportsFactory create(
      com.evtetec.cuento.webapp.externalwebview.injection.WebAppExternalWebViewModule module,
      Provider<WebAppExternalWebViewDependencies> dependenciesProvider) {
    return new WebAppExternalWebViewModule_ProvideExternalWebViewWebAppSupportsFactory(module, dependenciesProvider);
  }

  /**
   * Static form for inlined bindings. The module's provider is passed to
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static WebAppSupportsProvider provideExternalWebViewWebAppSupports(com.evtetec.cuento.webapp.externalwebview.injection.WebAppExternalWebViewModule instance, WebAppExternalWebViewDependencies dependencies) {
    WebAppSupportsProvider provider = instance.provideExternalWebViewWebAppSupports(dependencies);
    // Throws NullPointerException when the module returns null.
    Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }
}
