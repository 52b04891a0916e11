/*
 * Supplies WebAppCallbacks by having the module combine an AuthDisneyBrain with the web app
 * subcomponent. get() resolves both from their providers, brain first, and passes them to the
 * static provideAuthDisneyCallbacks, which callers that already hold both values can also call
 * directly. Only the module and the two providers are stored, so each get() yields whatever the
 * module returns for that call.
 */
package com.evtetec.cuento.webapp.auth.disney.injection;

import com.evtetec.cuento.webapp.auth.disney.AuthDisneyBrain;
import com.evtetec.webapp.core.engine.callbacks.WebAppCallbacks;
import com.evtetec.webapp.core.injection.WebAppSubcomponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebAppAuthDisneyModule_ProvideAuthDisneyCallbacksFactory implements Factory<WebAppCallbacks> {
  private final WebAppAuthDisneyModule module;

  private final Provider<AuthDisneyBrain> authDisneyBrainProvider;

  private final Provider<WebAppSubcomponent> webAppSubcomponentProvider;

  private WebAppAuthDisneyModule_ProvideAuthDisneyCallbacksFactory(WebAppAuthDisneyModule module,
      Provider<AuthDisneyBrain> authDisneyBrainProvider,
      Provider<WebAppSubcomponent> webAppSubcomponentProvider) {
    this.module = module;
    this.authDisneyBrainProvider = authDisneyBrainProvider;
    this.webAppSubcomponentProvider = webAppSubcomponentProvider;
  }

  @Override
  public WebAppCallbacks get() {
    // Arguments are evaluated left to right, so if resolving the brain throws, the subcomponent
    // provider is never asked.
    return provideAuthDisneyCallbacks(
        module, authDisneyBrainProvider.get(), webAppSubcomponentProvider.get());
  }

  public static WebAppAuthDisneyModule_ProvideAuthDisneyCallbacksFactory create(
      WebAppAuthDisneyModule module,
      Provider<AuthDisneyBrain> authDisneyBrainProvider,
      Provider<WebAppSubcomponent> webAppSubcomponentProvider) {
    return new WebAppAuthDisneyModule_ProvideAuthDisneyCallbacksFactory(
        module, authDisneyBrainProvider, webAppSubcomponentProvider);
  }

  /**
   * A static form that takes values already resolved. The module's result passes through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static WebAppCallbacks provideAuthDisneyCallbacks(
      WebAppAuthDisneyModule module,
      AuthDisneyBrain brain,
      WebAppSubcomponent subcomponent) {
    // A null from the module makes the check throw a NullPointerException, so a caller of get()
    // never receives null.
    WebAppCallbacks provided = module.provideAuthDisneyCallbacks(brain, subcomponent);
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
