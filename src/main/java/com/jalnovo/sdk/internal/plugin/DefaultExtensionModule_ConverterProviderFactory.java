/*
 * Obtains a ConverterProvider from DefaultExtensionModule for a PluginRegistry. The constructor
 * and create() only store the module and the registry provider. get() resolves the registry on
 * each call and delegates to converterProvider, which rejects null.
 */
package com.jalnovo.sdk.internal.plugin;

import com.jalnovo.sdk.internal.networking.ConverterProvider;
import com.jalnovo.sdk.plugin.PluginRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DefaultExtensionModule_ConverterProviderFactory implements Factory<ConverterProvider> {
  private final DefaultExtensionModule module;

  private final Provider<PluginRegistry> registryProvider;

  public DefaultExtensionModule_ConverterProviderFactory(DefaultExtensionModule module,
      Provider<PluginRegistry> registryProvider) {
    this.module = module;
    this.registryProvider = registryProvider;
  }

  @Override
  public ConverterProvider get() {
    // The registry is looked up on every call, so a change in what registryProvider returns shows
    // up on the next get().
    return converterProvider(module, registryProvider.get());
  }

  public static DefaultExtensionModule_ConverterProviderFactory create(DefaultExtensionModule module,
      Provider<PluginRegistry> registryProvider) {
    return new DefaultExtensionModule_ConverterProviderFactory(module, registryProvider);
  }

  /**
   * Usable without a factory instance; it passes the registry straight to the module's method of
   * the same name.
   */
  public static ConverterProvider converterProvider(DefaultExtensionModule instance,
      PluginRegistry registry) {
    ConverterProvider provider = instance.converterProvider(registry);
    // The module result always passes through Preconditions.checkNotNullFromProvides before any
    // caller sees it.
    Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }
}
