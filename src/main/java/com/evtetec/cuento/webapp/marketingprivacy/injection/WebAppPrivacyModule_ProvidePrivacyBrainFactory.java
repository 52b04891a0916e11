/*
 * Publishes a PrivacyBrain under the WebAppBrain type by handing the resolved PrivacyBrain to
 * WebAppPrivacyModule.providePrivacyBrain. create is the only way to build the factory, as the
 * constructor is private. get() resolves the brain provider and forwards to the static
 * providePrivacyBrain, which callers that already hold a brain can use directly.
 */
package com.evtetec.cuento.webapp.marketingprivacy.injection;

import com.evtetec.cuento.webapp.marketingprivacy.PrivacyBrain;
import com.evtetec.webapp.core.engine.brains.WebAppBrain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebAppPrivacyModule_ProvidePrivacyBrainFactory implements Factory<WebAppBrain> {
  private final WebAppPrivacyModule module;

  private final Provider<PrivacyBrain> privacyBrainProvider;

  private WebAppPrivacyModule_ProvidePrivacyBrainFactory(WebAppPrivacyModule module,
      Provider<PrivacyBrain> privacyBrainProvider) {
    this.module = module;
    this.privacyBrainProvider = privacyBrainProvider;
  }

  @Override
  public WebAppBrain get() {
    // No instance is kept here; each call goes back to the provider and the module.
    return providePrivacyBrain(module, privacyBrainProvider.get());
  }

  public static WebAppPrivacyModule_ProvidePrivacyBrainFactory create(WebAppPrivacyModule module,
      Provider<PrivacyBrain> privacyBrainProvider) {
    return new WebAppPrivacyModule_ProvidePrivacyBrainFactory(module, privacyBrainProvider);
  }

  public static WebAppBrain providePrivacyBrain(WebAppPrivacyModule module,
      PrivacyBrain privacyBrain) {
    WebAppBrain brain = module.providePrivacyBrain(privacyBrain);
    // The result passes through Preconditions.checkNotNullFromProvides before it is returned.
    Preconditions.checkNotNullFromProvides(brain);
    return brain;
  }
}
