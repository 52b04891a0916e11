/*
 * Supplies a WebAppSupportsProvider from the callback map and the String set that the
 * callback-handler factory also takes. get() resolves the map, then the set, and routes them
 * through the static provideWebAppSupports. That method calls
 * WebAppViewModelModule.provideWebAppSupports and throws Dagger's NullPointerException if the
 * result is null.
 */
package com.evtetec.webapp.core.injection;

import com.evtetec.webapp.core.engine.callbacks.CallbackPacket;
import com.evtetec.webapp.core.engine.supports.WebAppSupportsProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Factory;

import java.util.Map;
import java.util.Set;

public final class WebAppViewModelModule_ProvideWebAppSupportsFactory implements Factory<WebAppSupportsProvider> {
  private final WebAppViewModelModule module;

  private final Provider<Map<String, CallbackPacket>> allCallbacksProvider;

  private final Provider<Set<String>> disabledCallbacksProvider;

  private WebAppViewModelModule_ProvideWebAppSupportsFactory(WebAppViewModelModule module,
      Provider<Map<String, CallbackPacket>> allCallbacksProvider,
      Provider<Set<String>> disabledCallbacksProvider) {
    this.module = module;
    this.allCallbacksProvider = allCallbacksProvider;
    this.disabledCallbacksProvider = disabledCallbacksProvider;
  }

  @Override
  public WebAppSupportsProvider get() {
    // Both inputs come from providers queried on each call, so the supports object reflects
    // whatever the map and set bindings yield at that moment, not values captured in create.
    return provideWebAppSupports(module, allCallbacksProvider.get(), disabledCallbacksProvider.get());
  }

  public static WebAppViewModelModule_ProvideWebAppSupportsFactory create(
      WebAppViewModelModule module, Provider<Map<String, CallbackPacket>> allCallbacksProvider,
      Provider<Set<String>> disabledCallbacksProvider) {
    return new WebAppViewModelModule_ProvideWebAppSupportsFactory(module, allCallbacksProvider, disabledCallbacksProvider);
  }

  /**
   * Static so it can be called with a map and a set already in hand, without constructing this
   * factory.
   */
  public static WebAppSupportsProvider provideWebAppSupports(WebAppViewModelModule instance,
      Map<String, CallbackPacket> allCallbacks, Set<String> disabledCallbacks) {
    WebAppSupportsProvider supportsProvider = instance.provideWebAppSupports(allCallbacks, disabledCallbacks);
    Preconditions.checkNotNullFromProvides(supportsProvider);
    return supportsProvider;
  }
}
