/*
 * Supplies the WebAppCallbackHandler from three inputs: the set of WebAppCallbacks, a map from
 * String keys to CallbackPacket, and a set of String names. create records the module and the
 * three providers, and get() resolves them in that order. It forwards them to the static
 * provideWebAppCallbackHandler, which calls WebAppViewModelModule.provideWebAppCallbackHandler and
 * refuses a null result.
 */
package com.evtetec.webapp.core.injection;

import com.evtetec.webapp.core.engine.callbacks.CallbackPacket;
import com.evtetec.webapp.core.engine.callbacks.WebAppCallbackHandler;
import com.evtetec.webapp.core.engine.callbacks.WebAppCallbacks;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Factory;

import java.util.Map;
import java.util.Set;

public final class WebAppViewModelModule_ProvideWebAppCallbackHandlerFactory implements Factory<WebAppCallbackHandler> {
  private final WebAppViewModelModule module;

  private final Provider<Set<WebAppCallbacks>> webAppCallbacksProvider;

  /**
   * WebAppViewModelModule_ProvideWebAppSupportsFactory requests the same map type, so within one
   * component both resolve the same binding, and any change to this key shape affects both
   * factories.
   */
  private final Provider<Map<String, CallbackPacket>> allCallbacksProvider;

  /**
   * This String set is requested alongside the map, and the same pair of providers also feeds the
   * supports factory. This class hands the set to the module without filtering it.
   */
  private final Provider<Set<String>> disabledCallbacksProvider;

  private WebAppViewModelModule_ProvideWebAppCallbackHandlerFactory(WebAppViewModelModule module,
      Provider<Set<WebAppCallbacks>> webAppCallbacksProvider,
      Provider<Map<String, CallbackPacket>> allCallbacksProvider,
      Provider<Set<String>> disabledCallbacksProvider) {
    this.module = module;
    this.webAppCallbacksProvider = webAppCallbacksProvider;
    this.allCallbacksProvider = allCallbacksProvider;
    this.disabledCallbacksProvider = disabledCallbacksProvider;
  }

  @Override
  public WebAppCallbackHandler get() {
    return provideWebAppCallbackHandler(module, webAppCallbacksProvider.get(), allCallbacksProvider.get(), disabledCallbacksProvider.get());
  }

  public static WebAppViewModelModule_ProvideWebAppCallbackHandlerFactory create(
      WebAppViewModelModule module, Provider<Set<WebAppCallbacks>> webAppCallbacksProvider,
      Provider<Map<String, CallbackPacket>> allCallbacksProvider,
      Provider<Set<String>> disabledCallbacksProvider) {
    return new WebAppViewModelModule_ProvideWebAppCallbackHandlerFactory(module, webAppCallbacksProvider, allCallbacksProvider, disabledCallbacksProvider);
  }

  public static WebAppCallbackHandler provideWebAppCallbackHandler(WebAppViewModelModule instance,
      Set<WebAppCallbacks> webAppCallbacks, Map<String, CallbackPacket> allCallbacks,
      Set<String> disabledCallbacks) {
    WebAppCallbackHandler callbackHandler = instance.provideWebAppCallbackHandler(webAppCallbacks, allCallbacks, disabledCallbacks);
    Preconditions.checkNotNullFromProvides(callbackHandler);
    return callbackHandler;
  }
}
