/*
 * Produces the WebAppCallbacks for privacy from a PrivacyBrain alone, unlike the insights
 * callbacks, which also take a subcomponent. create builds the factory, since the constructor is
 * private. get() resolves the brain and forwards it to the static providePrivacyCallbacks, which
 * delegates to WebAppPrivacyModule.
 */
package com.evtetec.cuento.webapp.marketingprivacy.injection;

import com.evtetec.cuento.webapp.marketingprivacy.PrivacyBrain;
import com.evtetec.webapp.core.engine.callbacks.WebAppCallbacks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebAppPrivacyModule_ProvidePrivacyCallbacksFactory implements Factory<WebAppCallbacks> {
  private final WebAppPrivacyModule module;

  private final Provider<PrivacyBrain> privacyBrainProvider;

  private WebAppPrivacyModule_ProvidePrivacyCallbacksFactory(WebAppPrivacyModule module,
      Provider<PrivacyBrain> privacyBrainProvider) {
    this.module = module;
    this.privacyBrainProvider = privacyBrainProvider;
  }

  @Override
  public WebAppCallbacks get() {
    // Nothing is cached: the brain provider is resolved and the module called again on every
    // get().
    return providePrivacyCallbacks(module, privacyBrainProvider.get());
  }

  public static WebAppPrivacyModule_ProvidePrivacyCallbacksFactory create(
      WebAppPrivacyModule module, Provider<PrivacyBrain> privacyBrainProvider) {
    return new WebAppPrivacyModule_ProvidePrivacyCallbacksFactory(module, privacyBrainProvider);
  }

  public static WebAppCallbacks providePrivacyCallbacks(WebAppPrivacyModule module,
      PrivacyBrain privacyBrain) {
    WebAppCallbacks callbacks = module.providePrivacyCallbacks(privacyBrain);
    // The callbacks pass through Preconditions.checkNotNullFromProvides before they are returned.
    Preconditions.checkNotNullFromProvides(callbacks);
    return callbacks;
  }
}
