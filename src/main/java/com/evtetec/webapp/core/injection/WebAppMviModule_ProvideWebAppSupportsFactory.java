/*
 * Adapts WebAppMviModule.provideWebAppSupports to a Dagger Factory. get() pulls the callback map
 * from its provider on each call and passes it to the static method, which calls the module and
 * rejects a null result. create and the constructor only store the module and the provider. No
 * value is cached, so each get() asks the module again.
 */
package com.evtetec.webapp.core.injection;

import com.evtetec.webapp.core.engine.callbacks.CallbackPacket;
import com.evtetec.webapp.core.engine.supports.WebAppSupportsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class WebAppMviModule_ProvideWebAppSupportsFactory implements Factory<WebAppSupportsProvider> {
  private final WebAppMviModule module;

  private final Provider<Map<String, CallbackPacket>> callbacksProvider;

  public WebAppMviModule_ProvideWebAppSupportsFactory(WebAppMviModule module,
      Provider<Map<String, CallbackPacket>> callbacksProvider) {
    this.module = module;
    this.callbacksProvider = callbacksProvider;
  }

  @Override
  public WebAppSupportsProvider get() {
    // The callbacks provider is read when get() runs, not at construction, so the map is whatever
    // that provider yields on each call.
    return provideWebAppSupports(module, callbacksProvider.get());
  }

  public static WebAppMviModule_ProvideWebAppSupportsFactory create(WebAppMviModule module,
      Provider<Map<String, CallbackPacket>> callbacksProvider) {
    return new WebAppMviModule_ProvideWebAppSupportsFactory(module, callbacksProvider);
  }

  public static WebAppSupportsProvider provideWebAppSupports(WebAppMviModule instance,
      Map<String, CallbackPacket> callbacks) {
    // The module's result goes through Preconditions.checkNotNullFromProvides before it is
    // returned. The same step is used by every factory here.
    WebAppSupportsProvider provider = instance.provideWebAppSupports(callbacks);
    // A null from the module makes this throw NullPointerException instead of returning null.
    Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }
}
