/*
 * Wraps the module's provideAuthDisneyBrain binding in Dagger's Factory interface so the graph can
 * ask for a WebAppBrain on demand. get() resolves an AuthDisneyBrain from the stored provider and
 * passes it to the static provideAuthDisneyBrain, which lets the module pick the result and
 * rejects a null one. The constructor is private, so create is the only way to build an instance.
 * Nothing is cached here, so every get() asks the provider and the module again.
 */
package com.evtetec.cuento.webapp.auth.disney.injection;

import com.evtetec.cuento.webapp.auth.disney.AuthDisneyBrain;
import com.evtetec.webapp.core.engine.brains.WebAppBrain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebAppAuthDisneyModule_ProvideAuthDisneyBrainFactory implements Factory<WebAppBrain> {
  private final WebAppAuthDisneyModule module;

  private final Provider<AuthDisneyBrain> authDisneyBrainProvider;

  private WebAppAuthDisneyModule_ProvideAuthDisneyBrainFactory(WebAppAuthDisneyModule module,
      Provider<AuthDisneyBrain> authDisneyBrainProvider) {
    this.module = module;
    this.authDisneyBrainProvider = authDisneyBrainProvider;
  }

  @Override
  public WebAppBrain get() {
    // The brain is pulled from its provider at call time, so whether the same brain comes back
    // each time is decided by that provider, not here.
    return provideAuthDisneyBrain(module, authDisneyBrainProvider.get());
  }

  public static WebAppAuthDisneyModule_ProvideAuthDisneyBrainFactory create(WebAppAuthDisneyModule module,
      Provider<AuthDisneyBrain> authDisneyBrainProvider) {
    return new WebAppAuthDisneyModule_ProvideAuthDisneyBrainFactory(
        module, authDisneyBrainProvider);
  }

  /**
   * Callers that already hold a brain can use this directly and skip the provider; a null from the
   * module makes the check throw a NullPointerException instead of returning null.
   */
  public static WebAppBrain provideAuthDisneyBrain(WebAppAuthDisneyModule module,
      AuthDisneyBrain brain) {
    // The result is passed to Preconditions.checkNotNullFromProvides before it is returned.
    WebAppBrain provided = module.provideAuthDisneyBrain(brain);
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
