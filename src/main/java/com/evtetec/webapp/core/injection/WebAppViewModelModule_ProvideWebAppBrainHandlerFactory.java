/*
 * Supplies the WebAppBrainHandler by handing the set of WebAppBrain instances to
 * WebAppViewModelModule.provideWebAppBrainHandler. get() resolves the set from its provider and
 * forwards it through the static provideWebAppBrainHandler, which returns the module's handler
 * after a non-null check.
 */
package com.evtetec.webapp.core.injection;

import com.evtetec.webapp.core.engine.brains.WebAppBrain;
import com.evtetec.webapp.core.engine.brains.WebAppBrainHandler;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Factory;

import java.util.Set;

public final class WebAppViewModelModule_ProvideWebAppBrainHandlerFactory implements Factory<WebAppBrainHandler> {
  private final WebAppViewModelModule module;

  /**
   * Provides the whole collection of brains. Whether the set can be empty depends on what the
   * graph contributes to it, and this class passes it to the module as received.
   */
  private final Provider<Set<WebAppBrain>> webAppBrainsProvider;

  private WebAppViewModelModule_ProvideWebAppBrainHandlerFactory(WebAppViewModelModule module,
      Provider<Set<WebAppBrain>> webAppBrainsProvider) {
    this.module = module;
    this.webAppBrainsProvider = webAppBrainsProvider;
  }

  @Override
  public WebAppBrainHandler get() {
    return provideWebAppBrainHandler(module, webAppBrainsProvider.get());
  }

  public static WebAppViewModelModule_ProvideWebAppBrainHandlerFactory create(
      WebAppViewModelModule module, Provider<Set<WebAppBrain>> webAppBrainsProvider) {
    return new WebAppViewModelModule_ProvideWebAppBrainHandlerFactory(module, webAppBrainsProvider);
  }

  public static WebAppBrainHandler provideWebAppBrainHandler(WebAppViewModelModule instance,
      Set<WebAppBrain> webAppBrains) {
    WebAppBrainHandler brainHandler = instance.provideWebAppBrainHandler(webAppBrains);
    Preconditions.checkNotNullFromProvides(brainHandler);
    return brainHandler;
  }
}
