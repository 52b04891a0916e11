/*
 * Provides the RxConfigurationProvider that DefaultExtensionModule builds from a PluginRegistry.
 * get() requests the registry on every call and delegates to the static rxConfiguration, which
 * calls the module and throws NullPointerException on a null result.
 */
package com.jalnovo.sdk.internal.plugin;

import com.jalnovo.sdk.internal.configuration.RxConfigurationProvider;
import com.jalnovo.sdk.plugin.PluginRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DefaultExtensionModule_RxConfigurationFactory implements Factory<RxConfigurationProvider> {
  private final DefaultExtensionModule module;

  private final Provider<PluginRegistry> registryProvider;

  /**
   * Only stores references; no registry lookup or module call happens until get() is invoked.
   */
  public DefaultExtensionModule_RxConfigurationFactory(DefaultExtensionModule module,
      Provider<PluginRegistry> registryProvider) {
    this.module = module;
    this.registryProvider = registryProvider;
  }

  @Override
  public RxConfigurationProvider get() {
    return rxConfiguration(module, registryProvider.get());
  }

  public static DefaultExtensionModule_RxConfigurationFactory create(
      DefaultExtensionModule module, Provider<PluginRegistry> registryProvider) {
    return new DefaultExtensionModule_RxConfigurationFactory(module, registryProvider);
  }

  public static RxConfigurationProvider rxConfiguration(DefaultExtensionModule instance,
      PluginRegistry registry) {
    // Any non-null provider the module returns is passed back as is, with no wrapping here.
    RxConfigurationProvider provider = instance.rxConfiguration(registry);
    // Every RxConfigurationProvider returned here has first passed through
    // Preconditions.checkNotNullFromProvides.
    Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }
}
