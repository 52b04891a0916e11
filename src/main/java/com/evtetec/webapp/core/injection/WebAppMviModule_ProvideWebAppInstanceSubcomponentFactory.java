/*
 * Turns a WebAppInstanceSubcomponent.Builder into a built subcomponent through
 * WebAppMviModule.provideWebAppInstanceSubcomponent. Other factories shown here, such as those for
 * the router, visibility stream, engine factory and web view client, take a
 * WebAppInstanceSubcomponent through a provider, which this kind of factory can back.
 */
package com.evtetec.webapp.core.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebAppMviModule_ProvideWebAppInstanceSubcomponentFactory implements Factory<WebAppInstanceSubcomponent> {
  private final WebAppMviModule module;

  /**
   * Holds a provider of the builder rather than a builder, so each get() can ask for a builder
   * again.
   */
  private final Provider<WebAppInstanceSubcomponent.Builder> builderProvider;

  private WebAppMviModule_ProvideWebAppInstanceSubcomponentFactory(WebAppMviModule module,
      Provider<WebAppInstanceSubcomponent.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public WebAppInstanceSubcomponent get() {
    // Every call fetches a builder and calls the module, so calling get() twice means two calls
    // into the module.
    return provideWebAppInstanceSubcomponent(module, builderProvider.get());
  }

  public static WebAppMviModule_ProvideWebAppInstanceSubcomponentFactory create(
      WebAppMviModule module, Provider<WebAppInstanceSubcomponent.Builder> builderProvider) {
    return new WebAppMviModule_ProvideWebAppInstanceSubcomponentFactory(module, builderProvider);
  }

  /**
   * Static form for callers that already hold a builder; a null subcomponent from the module makes
   * the check throw NullPointerException.
   */
  public static WebAppInstanceSubcomponent provideWebAppInstanceSubcomponent(WebAppMviModule instance,
      WebAppInstanceSubcomponent.Builder builder) {
    WebAppInstanceSubcomponent subcomponent = instance.provideWebAppInstanceSubcomponent(builder);
    // The subcomponent returned by the module is passed through
    // Preconditions.checkNotNullFromProvides and then returned unchanged.
    Preconditions.checkNotNullFromProvides(subcomponent);
    return subcomponent;
  }
}
