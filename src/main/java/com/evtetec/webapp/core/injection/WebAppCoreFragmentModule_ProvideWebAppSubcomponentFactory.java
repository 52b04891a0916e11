/*
 * Supplies a WebAppSubcomponent to the Dagger graph by delegating to
 * WebAppCoreFragmentModule.provideWebAppSubcomponent. get() pulls a WebAppFragmentSubcomponent
 * from its provider and hands it to the static helper, which calls the module and rejects a null
 * result.
 */
package com.evtetec.webapp.core.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebAppCoreFragmentModule_ProvideWebAppSubcomponentFactory implements Factory<WebAppSubcomponent> {
  private final WebAppCoreFragmentModule module;

  private final Provider<WebAppFragmentSubcomponent> subcomponentProvider;

  private WebAppCoreFragmentModule_ProvideWebAppSubcomponentFactory(WebAppCoreFragmentModule module,
      Provider<WebAppFragmentSubcomponent> subcomponentProvider) {
    this.module = module;
    this.subcomponentProvider = subcomponentProvider;
  }

  @Override
  public WebAppSubcomponent get() {
    // The fragment subcomponent is fetched on every get(). This class stores no result, so each
    // call runs the module method again.
    return provideWebAppSubcomponent(module, subcomponentProvider.get());
  }

  public static WebAppCoreFragmentModule_ProvideWebAppSubcomponentFactory create(
      WebAppCoreFragmentModule module, Provider<WebAppFragmentSubcomponent> subcomponentProvider) {
    return new WebAppCoreFragmentModule_ProvideWebAppSubcomponentFactory(module, subcomponentProvider);
  }

  /**
   * Static so that callers already holding a concrete subcomponent can skip the provider lookup.
   */
  public static WebAppSubcomponent provideWebAppSubcomponent(WebAppCoreFragmentModule instance,
      WebAppFragmentSubcomponent subcomponent) {
    WebAppSubcomponent webAppSubcomponent = instance.provideWebAppSubcomponent(subcomponent);
    // Every result passes through Preconditions.checkNotNullFromProvides before it is returned.
    Preconditions.checkNotNullFromProvides(webAppSubcomponent);
    return webAppSubcomponent;
  }
}
