/*
 * Supplies the LoadingIndicatorProvider by resolving WebAppCoreDependencies from its provider and
 * passing it to WebAppMviModule.provideLoadingIndicatorProvider. The factory is only a holder for
 * the module and that single provider, and it adds nothing to the value the module returns.
 */
package com.evtetec.webapp.core.injection;

import com.evtetec.ui.widgets.loader.LoadingIndicatorProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebAppMviModule_ProvideLoadingIndicatorProviderFactory implements Factory<LoadingIndicatorProvider> {
  private final WebAppMviModule module;

  private final Provider<WebAppCoreDependencies> dependenciesProvider;

  private WebAppMviModule_ProvideLoadingIndicatorProviderFactory(WebAppMviModule module,
      Provider<WebAppCoreDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public LoadingIndicatorProvider get() {
    // Each call queries the dependencies provider again and calls the module again; nothing is
    // remembered between calls.
    return provideLoadingIndicatorProvider(module, dependenciesProvider.get());
  }

  public static WebAppMviModule_ProvideLoadingIndicatorProviderFactory create(
      WebAppMviModule module, Provider<WebAppCoreDependencies> dependenciesProvider) {
    return new WebAppMviModule_ProvideLoadingIndicatorProviderFactory(module, dependenciesProvider);
  }

  /**
   * Static entry for callers that already have the dependencies; if the module returns null, the
   * check throws NullPointerException instead of returning.
   */
  public static LoadingIndicatorProvider provideLoadingIndicatorProvider(WebAppMviModule instance,
      WebAppCoreDependencies dependencies) {
    LoadingIndicatorProvider provider = instance.provideLoadingIndicatorProvider(dependencies);
    // The provider returned by the module is passed to Preconditions.checkNotNullFromProvides and
    // then returned as is.
    Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }
}
