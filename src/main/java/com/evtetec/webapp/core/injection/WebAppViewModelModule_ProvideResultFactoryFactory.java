/*
 * Supplies a WebAppResultFactory to the Dagger graph by delegating to
 * WebAppViewModelModule.provideResultFactory. The graph builds it through create with the module
 * and two providers. Each get() then pulls an engine factory and a lifetime from those providers
 * and passes them to the static provideResultFactory, which calls the module and rejects a null
 * result.
 */
package com.evtetec.webapp.core.injection;

import com.evtetec.webapp.core.engine.WebAppEngineFactory;
import com.evtetec.webapp.core.lifecycle.WebAppLifetime;
import com.evtetec.webapp.core.viewmodel.WebAppResultFactory;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Factory;

public final class WebAppViewModelModule_ProvideResultFactoryFactory implements Factory<WebAppResultFactory> {
  private final WebAppViewModelModule module;

  private final Provider<WebAppEngineFactory> webAppEngineFactoryProvider;

  private final Provider<WebAppLifetime> webAppLifetimeProvider;

  private WebAppViewModelModule_ProvideResultFactoryFactory(WebAppViewModelModule module,
      Provider<WebAppEngineFactory> webAppEngineFactoryProvider,
      Provider<WebAppLifetime> webAppLifetimeProvider) {
    this.module = module;
    this.webAppEngineFactoryProvider = webAppEngineFactoryProvider;
    this.webAppLifetimeProvider = webAppLifetimeProvider;
  }

  @Override
  public WebAppResultFactory get() {
    // Both providers are asked again on every call, engine factory first and lifetime second.
    // Nothing here caches the result, so any sharing of one instance has to come from the
    // providers or the module itself.
    return provideResultFactory(module, webAppEngineFactoryProvider.get(), webAppLifetimeProvider.get());
  }

  public static WebAppViewModelModule_ProvideResultFactoryFactory create(
      WebAppViewModelModule module, Provider<WebAppEngineFactory> webAppEngineFactoryProvider,
      Provider<WebAppLifetime> webAppLifetimeProvider) {
    return new WebAppViewModelModule_ProvideResultFactoryFactory(module, webAppEngineFactoryProvider, webAppLifetimeProvider);
  }

  public static WebAppResultFactory provideResultFactory(WebAppViewModelModule instance,
      WebAppEngineFactory webAppEngineFactory, WebAppLifetime lifetime) {
    WebAppResultFactory resultFactory = instance.provideResultFactory(webAppEngineFactory, lifetime);
    Preconditions.checkNotNullFromProvides(resultFactory);
    return resultFactory;
  }
}
