/*
 * Hands out the module's WebAppSupportsProvider through Dagger's Factory interface. It depends on
 * nothing but the module, so get() simply calls the static provideAuthDisneyWebAppSupports, which
 * asks the module and rejects a null result with a NullPointerException.
 */
package com.evtetec.cuento.webapp.auth.disney.injection;

import com.evtetec.webapp.core.engine.supports.WebAppSupportsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebAppAuthDisneyModule_ProvideAuthDisneyWebAppSupportsFactory
    implements Factory<WebAppSupportsProvider> {
  private final WebAppAuthDisneyModule module;

  private WebAppAuthDisneyModule_ProvideAuthDisneyWebAppSupportsFactory(
      WebAppAuthDisneyModule module) {
    this.module = module;
  }

  @Override
  public WebAppSupportsProvider get() {
    return provideAuthDisneyWebAppSupports(module);
  }

  /**
   * Only the module reference is kept; a null module is accepted here and surfaces as a
   * NullPointerException on the first get() rather than at creation.
   */
  public static WebAppAuthDisneyModule_ProvideAuthDisneyWebAppSupportsFactory create(WebAppAuthDisneyModule module) {
    return new WebAppAuthDisneyModule_ProvideAuthDisneyWebAppSupportsFactory(module);
  }

  /**
   * Called on every get() because nothing is stored here. The module's result passes through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static WebAppSupportsProvider provideAuthDisneyWebAppSupports(WebAppAuthDisneyModule module) {
    WebAppSupportsProvider provided = module.provideAuthDisneyWebAppSupports();
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
