/*
 * Supplies a ConfigurationProvider by having DefaultExtensionModule build it from a
 * PluginRegistry. get() fetches the registry from registryProvider and hands the module and
 * registry to the static configuration method, which calls the module and refuses a null result.
 */
package com.jalnovo.sdk.internal.plugin;

import com.jalnovo.sdk.internal.configuration.ConfigurationProvider;
import com.jalnovo.sdk.plugin.PluginRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DefaultExtensionModule_ConfigurationFactory implements Factory<ConfigurationProvider> {
  private final DefaultExtensionModule module;

  private final Provider<PluginRegistry> registryProvider;

  public DefaultExtensionModule_ConfigurationFactory(DefaultExtensionModule module,
      Provider<PluginRegistry> registryProvider) {
    this.module = module;
    this.registryProvider = registryProvider;
  }

  @Override
  public ConfigurationProvider get() {
    // Nothing is cached in this factory: every get() requests the registry again and asks the
    // module for a new result.
    return configuration(module, registryProvider.get());
  }

  public static DefaultExtensionModule_ConfigurationFactory create(DefaultExtensionModule module,
      Provider<PluginRegistry> registryProvider) {
    return new DefaultExtensionModule_ConfigurationFactory(module, registryProvider);
  }

  public static ConfigurationProvider configuration(DefaultExtensionModule instance,
      PluginRegistry registry) {
    // When the module returns null, the check below throws NullPointerException, so callers never
    // receive null.
    ConfigurationProvider provider = instance.configuration(registry);
    // The module result goes through Preconditions.checkNotNullFromProvides before it is returned.
    // Any change to the returned value must keep this call in place.
    Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }
}
