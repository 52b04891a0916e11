/*
 * Supplies a WebAppSupportsProvider to the dependency graph by delegating to
 * WebAppMviModule.provideCoreWebAppSupports. It takes no other inputs, so get() and the static
 * method follow the same single path from the module to the caller.
 */
package com.evtetec.webapp.core.injection;

import com.evtetec.webapp.core.engine.supports.WebAppSupportsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebAppMviModule_ProvideCoreWebAppSupportsFactory implements Factory<WebAppSupportsProvider> {
  private final WebAppMviModule module;

  private WebAppMviModule_ProvideCoreWebAppSupportsFactory(WebAppMviModule module) {
    this.module = module;
  }

  @Override
  public WebAppSupportsProvider get() {
    return provideCoreWebAppSupports(module);
  }

  public static WebAppMviModule_ProvideCoreWebAppSupportsFactory create(WebAppMviModule module) {
    return new WebAppMviModule_ProvideCoreWebAppSupportsFactory(module);
  }

  /**
   * Static, so a caller that already holds a module instance can get the value without a factory;
   * a null from the module makes the check throw NullPointerException instead of returning.
   */
  public static WebAppSupportsProvider provideCoreWebAppSupports(WebAppMviModule instance) {
    WebAppSupportsProvider provider = instance.provideCoreWebAppSupports();
    // The module's result goes through Preconditions.checkNotNullFromProvides before it is
    // returned, so the graph receives the same reference the module produced.
    Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }
}
