/*
 * Adapts the module's provideExternalWebViewCallbacks method to Dagger's Factory interface,
 * producing WebAppCallbacks from the external web view brain and a WebAppSubcomponent. create
 * stores the module and the two providers, and nothing is resolved until get(). get() then
 * resolves both and passes them to the static method, which calls the module and rejects a null
 * result. The brain it consumes is the one the BrainInstance factory in this package produces.
 */
package com.evtetec.cuento.webapp.externalwebview.injection;

import com.evtetec.webapp.core.engine.callbacks.WebAppCallbacks;
import com.evtetec.webapp.core.injection.WebAppSubcomponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebAppExternalWebViewModule_ProvideExternalWebViewCallbacksFactory implements Factory<WebAppCallbacks> {
  private final com.evtetec.cuento.webapp.externalwebview.injection.WebAppExternalWebViewModule module;

  private final Provider<com.evtetec.cuento.webapp.externalwebview.ExternalWebViewBrain> externalWebViewBrainProvider;

  /**
   * Passed to the module unchanged as its second argument. Like the brain provider, it is read
   * only inside get().
   */
  private final Provider<WebAppSubcomponent> webAppSubcomponentProvider;

  private WebAppExternalWebViewModule_ProvideExternalWebViewCallbacksFactory(
      com.evtetec.cuento.webapp.externalwebview.injection.WebAppExternalWebViewModule module,
      Provider<com.evtetec.cuento.webapp.externalwebview.ExternalWebViewBrain> externalWebViewBrainProvider,
      Provider<WebAppSubcomponent> webAppSubcomponentProvider) {
    this.module = module;
    this.externalWebViewBrainProvider = externalWebViewBrainProvider;
    this.webAppSubcomponentProvider = webAppSubcomponentProvider;
  }

  @Override
  public WebAppCallbacks get() {
    // Java evaluates arguments left to right, so the brain provider is always asked before the
    // subcomponent provider. Swapping the parameters would change which provider runs first and
    // which failure surfaces first.
    return provideExternalWebViewCallbacks(module, externalWebViewBrainProvider.get(), webAppSubcomponentProvider.get());
  }

  public static WebAppExternalWebViewModule_ProvideExternalWebViewCallbacksFactory create(
      com.evtetec.cuento.webapp.externalwebview.injection.WebAppExternalWebViewModule module,
      Provider<com.evtetec.cuento.webapp.externalwebview.ExternalWebViewBrain> externalWebViewBrainProvider,
      Provider<WebAppSubcomponent> webAppSubcomponentProvider) {
    return new WebAppExternalWebViewModule_ProvideExternalWebViewCallbacksFactory(module, externalWebViewBrainProvider, webAppSubcomponentProvider);
  }

  /**
   * Static form that callers can use with already-resolved arguments. The callbacks returned by
   * the module pass through Preconditions.checkNotNullFromProvides before they are returned.
   */
  public static WebAppCallbacks provideExternalWebViewCallbacks(com.evtetec.cuento.webapp.externalwebview.injection.WebAppExternalWebViewModule instance, com.evtetec.cuento.webapp.externalwebview.ExternalWebViewBrain externalWebViewBrain, WebAppSubcomponent webAppSubcomponent) {
    WebAppCallbacks callbacks = instance.provideExternalWebViewCallbacks(externalWebViewBrain, webAppSubcomponent);
    // Throws NullPointerException if the module returned null, so a missing result fails here and
    // not later where the callbacks are used.
    Preconditions.checkNotNullFromProvides(callbacks);
    return callbacks;
  }
}
