/*
 * Supplies an ExtensionInstanceProvider that DefaultExtensionModule creates from a PluginRegistry.
 * get() obtains the registry and calls the static getExtensionProvider, which asks the module for
 * the value and throws NullPointerException if it is null.
 */
package com.jalnovo.sdk.internal.plugin;

import com.jalnovo.sdk.plugin.ExtensionInstanceProvider;
import com.jalnovo.sdk.plugin.PluginRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DefaultExtensionModule_GetExtensionProviderFactory implements Factory<ExtensionInstanceProvider> {
  private final DefaultExtensionModule module;

  private final Provider<PluginRegistry> registryProvider;

  /**
   * Holds the module and provider without resolving the registry, so constructing the factory
   * triggers no module work.
   */
  public DefaultExtensionModule_GetExtensionProviderFactory(DefaultExtensionModule module,
      Provider<PluginRegistry> registryProvider) {
    this.module = module;
    this.registryProvider = registryProvider;
  }

  @Override
  public ExtensionInstanceProvider get() {
    return getExtensionProvider(module, registryProvider.get());
  }

  /**
   * Equivalent to calling the constructor; a new factory is returned on each call rather than a
   * shared one.
   */
  public static DefaultExtensionModule_GetExtensionProviderFactory create(
      DefaultExtensionModule module, Provider<PluginRegistry> registryProvider) {
    return new DefaultExtensionModule_GetExtensionProviderFactory(module, registryProvider);
  }

  public static ExtensionInstanceProvider getExtensionProvider(DefaultExtensionModule instance,
      PluginRegistry registry) {
    ExtensionInstanceProvider extensionProvider = instance.getExtensionProvider(registry);
    // The module result is handed to Preconditions.checkNotNullFromProvides before it is returned,
    // on every path.
    Preconditions.checkNotNullFromProvides(extensionProvider);
    return extensionProvider;
  }
}
