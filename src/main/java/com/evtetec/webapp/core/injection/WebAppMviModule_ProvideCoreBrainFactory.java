/*
 * Turns a CoreBrain into the WebAppBrain binding by passing it through
 * WebAppMviModule.provideCoreBrain. get() obtains the CoreBrain from its provider and forwards to
 * the static helper, which rejects a null result.
 */
package com.evtetec.webapp.core.injection;

import com.evtetec.webapp.core.engine.brains.CoreBrain;
import com.evtetec.webapp.core.engine.brains.WebAppBrain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebAppMviModule_ProvideCoreBrainFactory implements Factory<WebAppBrain> {
  private final WebAppMviModule module;

  private final Provider<CoreBrain> coreBrainProvider;

  private WebAppMviModule_ProvideCoreBrainFactory(WebAppMviModule module,
      Provider<CoreBrain> coreBrainProvider) {
    this.module = module;
    this.coreBrainProvider = coreBrainProvider;
  }

  @Override
  public WebAppBrain get() {
    // Whether every get() sees the same CoreBrain depends on the provider given to create(). This
    // class adds no caching of its own.
    return provideCoreBrain(module, coreBrainProvider.get());
  }

  public static WebAppMviModule_ProvideCoreBrainFactory create(WebAppMviModule module,
      Provider<CoreBrain> coreBrainProvider) {
    return new WebAppMviModule_ProvideCoreBrainFactory(module, coreBrainProvider);
  }

  /**
   * Static path for callers that already hold a CoreBrain.
   */
  public static WebAppBrain provideCoreBrain(WebAppMviModule instance, CoreBrain coreBrain) {
    WebAppBrain webAppBrain = instance.provideCoreBrain(coreBrain);
    // The result passes through Preconditions.checkNotNullFromProvides before it is returned.
    Preconditions.checkNotNullFromProvides(webAppBrain);
    return webAppBrain;
  }
}
