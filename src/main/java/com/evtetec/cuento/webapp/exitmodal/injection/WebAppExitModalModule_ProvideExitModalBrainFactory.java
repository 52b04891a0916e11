/*
 * Presents the module's ExitModalBrain under the general WebAppBrain type. get() resolves the
 * ExitModalBrain from its provider and passes it to the static provideExitModalBrain, where the
 * module chooses the result and a null is rejected. No brain is cached in the factory, so each
 * get() resolves again, and create is the only way to build one.
 */
package com.evtetec.cuento.webapp.exitmodal.injection;

import com.evtetec.cuento.webapp.exitmodal.ExitModalBrain;
import com.evtetec.webapp.core.engine.brains.WebAppBrain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebAppExitModalModule_ProvideExitModalBrainFactory
    implements Factory<WebAppBrain> {
  private final WebAppExitModalModule module;

  private final Provider<ExitModalBrain> exitModalBrainProvider;

  private WebAppExitModalModule_ProvideExitModalBrainFactory(
      WebAppExitModalModule module,
      Provider<ExitModalBrain> exitModalBrainProvider) {
    this.module = module;
    this.exitModalBrainProvider = exitModalBrainProvider;
  }

  @Override
  public WebAppBrain get() {
    // The brain provider is asked at call time, so any reuse of the same brain across calls is
    // decided by that provider.
    return provideExitModalBrain(module, exitModalBrainProvider.get());
  }

  public static WebAppExitModalModule_ProvideExitModalBrainFactory create(WebAppExitModalModule module,
      Provider<ExitModalBrain> exitModalBrainProvider) {
    return new WebAppExitModalModule_ProvideExitModalBrainFactory(module, exitModalBrainProvider);
  }

  /**
   * A static form for callers that hold a brain already. The result is checked with
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static WebAppBrain provideExitModalBrain(WebAppExitModalModule module,
      ExitModalBrain brain) {
    WebAppBrain provided = module.provideExitModalBrain(brain);
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
