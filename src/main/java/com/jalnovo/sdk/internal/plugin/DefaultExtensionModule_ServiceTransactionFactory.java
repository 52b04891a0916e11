/*
 * Supplies ServiceTransaction instances to a component by calling
 * DefaultExtensionModule.serviceTransaction with the registry taken from registryProvider. get()
 * runs the module method on every call and keeps nothing. As a result, the number of transactions
 * handed out depends on whether the consuming component wraps this factory in a caching provider.
 */
package com.jalnovo.sdk.internal.plugin;

import com.jalnovo.sdk.internal.service.ServiceTransaction;
import com.jalnovo.sdk.plugin.PluginRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that gets a new ServiceTransaction from DefaultExtensionModule, using the PluginRegistry.
 */
public final class DefaultExtensionModule_ServiceTransactionFactory implements Factory<ServiceTransaction> {
  private final DefaultExtensionModule module;

  private final Provider<PluginRegistry> registryProvider;

  public DefaultExtensionModule_ServiceTransactionFactory(DefaultExtensionModule module,
      Provider<PluginRegistry> registryProvider) {
    this.module = module;
    this.registryProvider = registryProvider;
  }

  @Override
  public ServiceTransaction get() {
    return serviceTransaction(module, registryProvider.get());
  }

  public static DefaultExtensionModule_ServiceTransactionFactory create(DefaultExtensionModule module,
      Provider<PluginRegistry> registryProvider) {
    return new DefaultExtensionModule_ServiceTransactionFactory(module, registryProvider);
  }

  public static ServiceTransaction serviceTransaction(DefaultExtensionModule instance, PluginRegistry registry) {
    ServiceTransaction value = instance.serviceTransaction(registry);
    Preconditions.checkNotNullFromProvides(value);
    return value;
  }
}
