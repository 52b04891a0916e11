package com.jalnovo.sdk.internal.plugin;

import com.jalnovo.sdk.plugin.PluginRegistry;
import com.jalnovo.sdk.session.ReauthorizationHandlerRegistry;
import com.google.android.gms.internal.ads.cz0;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that gets the ReauthorizationHandlerRegistry from
 * DefaultExtensionModule.getSessionExchangerStore.
 */
public final class DefaultExtensionModule_GetSessionExchangerStoreFactory implements Factory<ReauthorizationHandlerRegistry> {
  private final DefaultExtensionModule module;

  private final Provider<PluginRegistry> registryProvider;

  public DefaultExtensionModule_GetSessionExchangerStoreFactory(DefaultExtensionModule module,
      Provider<PluginRegistry> registryProvider) {
    this.module = module;
    this.registryProvider = registryProvider;
  }

  @Override
  public ReauthorizationHandlerRegistry get() {
    // Each call resolves the registry and asks the module again. Whether callers share one handler
    // registry depends on the module.
    return getSessionExchangerStore(module, registryProvider.get());
  }

  /**
   * Each call makes a separate factory, and it stores the given module and provider by reference.
   */
  public static DefaultExtensionModule_GetSessionExchangerStoreFactory create(
      DefaultExtensionModule module, Provider<PluginRegistry> registryProvider) {
    return new DefaultExtensionModule_GetSessionExchangerStoreFactory(module, registryProvider);
  }

  /**
   * A static helper that uses the module instance passed in, not one held by a factory.
   */
  public static ReauthorizationHandlerRegistry getSessionExchangerStore(
      DefaultExtensionModule instance, PluginRegistry registry) {
    ReauthorizationHandlerRegistry sessionExchangerStore = instance.getSessionExchangerStore(registry);
    // The handler registry always goes through cz0.e before any caller receives it.
    cz0.e(sessionExchangerStore);
    return sessionExchangerStore;
  }
}
