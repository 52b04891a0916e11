/*
 * Supplies WebAppCallbacks by having the module combine an ExitModalBrain with the web app
 * subcomponent, in the same way as the auth callbacks factory. get() resolves both from their
 * providers, brain first, and hands them to the static provideExitModalCallbacks, which calls the
 * module and rejects a null result. Only the module and the two providers are stored, so every
 * get() makes a new module call.
 */
package com.evtetec.cuento.webapp.exitmodal.injection;

import com.evtetec.cuento.webapp.exitmodal.ExitModalBrain;
import com.evtetec.webapp.core.engine.callbacks.WebAppCallbacks;
import com.evtetec.webapp.core.injection.WebAppSubcomponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebAppExitModalModule_ProvideExitModalCallbacksFactory
    implements Factory<WebAppCallbacks> {
  private final WebAppExitModalModule module;

  private final Provider<ExitModalBrain> exitModalBrainProvider;

  /**
   * Shared input for the callbacks: the auth callbacks factory also takes a WebAppSubcomponent
   * provider.
   */
  private final Provider<WebAppSubcomponent> webAppSubcomponentProvider;

  private WebAppExitModalModule_ProvideExitModalCallbacksFactory(
      WebAppExitModalModule module,
      Provider<ExitModalBrain> exitModalBrainProvider,
      Provider<WebAppSubcomponent> webAppSubcomponentProvider) {
    this.module = module;
    this.exitModalBrainProvider = exitModalBrainProvider;
    this.webAppSubcomponentProvider = webAppSubcomponentProvider;
  }

  @Override
  public WebAppCallbacks get() {
    // Java evaluates the arguments left to right, so if resolving the brain throws, the
    // subcomponent is never requested and the module is not called.
    return provideExitModalCallbacks(
        module, exitModalBrainProvider.get(), webAppSubcomponentProvider.get());
  }

  public static WebAppExitModalModule_ProvideExitModalCallbacksFactory create(
      WebAppExitModalModule module,
      Provider<ExitModalBrain> exitModalBrainProvider,
      Provider<WebAppSubcomponent> webAppSubcomponentProvider) {
    return new WebAppExitModalModule_ProvideExitModalCallbacksFactory(
        module, exitModalBrainProvider, webAppSubcomponentProvider);
  }

  /**
   * A static form that takes values already resolved. The module's result goes through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static WebAppCallbacks provideExitModalCallbacks(
      WebAppExitModalModule module,
      ExitModalBrain brain,
      WebAppSubcomponent subcomponent) {
    WebAppCallbacks provided = module.provideExitModalCallbacks(brain, subcomponent);
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
