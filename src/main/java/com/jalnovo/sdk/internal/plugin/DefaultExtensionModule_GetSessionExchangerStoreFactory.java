/*
 * Obtains a ReauthorizationHandlerRegistry from DefaultExtensionModule.getSessionExchangerStore
 * for a PluginRegistry. get() looks up the registry on every call and passes it, with the module,
 * to the static getSessionExchangerStore. It returns the handler registry only when it is
 * non-null.
 */
package com.jalnovo.sdk.internal.plugin;

import com.jalnovo.sdk.plugin.PluginRegistry;
import com.jalnovo.sdk.session.ReauthorizationHandlerRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DefaultExtensionModule_GetSessionExchangerStoreFactory implements Factory<ReauthorizationHandlerRegistry> {
  private final DefaultExtensionModule module;

  private final Provider<PluginRegistry> registryProvider;

  /**
   * Stores the module and provider as given; the registry is not resolved until get(), so building
   * this factory never calls the module.
   */
  public DefaultExtensionModule_GetSessionExchangerStoreFactory(DefaultExtensionModule module,
      Provider<PluginRegistry> registryProvider) {
    this.module = module;
    this.registryProvider = registryProvider;
  }

  @Override
  public ReauthorizationHandlerRegistry get() {
    return getSessionExchangerStore(module, registryProvider.get());
  }

  public static DefaultExtensionModule_GetSessionExchangerStoreFactory create(
      DefaultExtensionModule module, Provider<PluginRegistry> registryProvider) {
    return new DefaultExtensionModule_GetSessionExchangerStoreFactory(module, registryProvider);
  }

  public static ReauthorizationHandlerRegistry getSessionExchangerStore(
      DefaultExtensionModule instance, PluginRegistry registry) {
    // A null handler registry makes the check below throw NullPointerException.
    ReauthorizationHandlerRegistry sessionExchangerStore = instance.getSessionExchangerStore(registry);
    // The handler registry always goes through Preconditions.checkNotNullFromProvides before any
    // caller receives it.
    Preconditions.checkNotNullFromProvides(sessionExchangerStore);
    return sessionExchangerStore;
  }
}
