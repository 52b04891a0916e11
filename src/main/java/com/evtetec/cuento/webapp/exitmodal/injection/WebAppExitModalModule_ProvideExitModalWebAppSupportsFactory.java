/*
 * Hands out the module's WebAppSupportsProvider for the exit modal through Dagger's Factory
 * interface. With no dependencies besides the module, get() just calls the static
 * provideExitModalWebAppSupports, which asks the module and turns a null result into a
 * NullPointerException.
 */
package com.evtetec.cuento.webapp.exitmodal.injection;

import com.evtetec.webapp.core.engine.supports.WebAppSupportsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebAppExitModalModule_ProvideExitModalWebAppSupportsFactory
    implements Factory<WebAppSupportsProvider> {
  private final WebAppExitModalModule module;

  private WebAppExitModalModule_ProvideExitModalWebAppSupportsFactory(
      WebAppExitModalModule module) {
    this.module = module;
  }

  @Override
  public WebAppSupportsProvider get() {
    return provideExitModalWebAppSupports(module);
  }

  /**
   * This is the only way to build an instance, since the constructor is private; a null module is
   * accepted here and only fails when get() first calls it.
   */
  public static WebAppExitModalModule_ProvideExitModalWebAppSupportsFactory create(WebAppExitModalModule module) {
    return new WebAppExitModalModule_ProvideExitModalWebAppSupportsFactory(module);
  }

  /**
   * Nothing is cached here, so the module is called on each get(). The result passes through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static WebAppSupportsProvider provideExitModalWebAppSupports(WebAppExitModalModule module) {
    WebAppSupportsProvider provided = module.provideExitModalWebAppSupports();
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
