/*
 * Supplies the core Storage to a component by running DefaultExtensionModule.storage against the
 * registry from registryProvider on every get(). Nothing is cached here. Whether the same Storage
 * comes back each time depends on the registered StorageExtension, because the module returns that
 * extension's instance field.
 */
package com.jalnovo.sdk.internal.plugin;

import com.jalnovo.sdk.internal.core.Storage;
import com.jalnovo.sdk.plugin.PluginRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that gets the core Storage from DefaultExtensionModule, using the PluginRegistry.
 */
public final class DefaultExtensionModule_StorageFactory implements Factory<Storage> {
  private final DefaultExtensionModule module;

  private final Provider<PluginRegistry> registryProvider;

  public DefaultExtensionModule_StorageFactory(DefaultExtensionModule module,
      Provider<PluginRegistry> registryProvider) {
    this.module = module;
    this.registryProvider = registryProvider;
  }

  @Override
  public Storage get() {
    return storage(module, registryProvider.get());
  }

  public static DefaultExtensionModule_StorageFactory create(DefaultExtensionModule module,
      Provider<PluginRegistry> registryProvider) {
    return new DefaultExtensionModule_StorageFactory(module, registryProvider);
  }

  /**
   * A null Storage fails here through checkNotNullFromProvides, because the binding is not
   * declared nullable.
   */
  public static Storage storage(DefaultExtensionModule instance, PluginRegistry registry) {
    Storage value = instance.storage(registry);
    Preconditions.checkNotNullFromProvides(value);
    return value;
  }
}
