/*
 * Builds DefaultGraphQlDeviceManager objects from four providers: storage, a blocking GraphQL
 * manager, the bootstrap configuration and a configuration provider. create() only stores the
 * providers, so nothing is resolved until get() runs. get() then resolves each provider once and
 * hands the values to newInstance(), which calls the constructor.
 */
package com.jalnovo.sdk.internal.device;

import com.jalnovo.sdk.internal.configuration.BootstrapConfiguration;
import com.jalnovo.sdk.internal.configuration.ConfigurationProvider;
import com.jalnovo.sdk.internal.core.Storage;
import com.jalnovo.sdk.internal.graphql.GraphQlManagerBlocking;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultGraphQlDeviceManager_Factory implements Factory<DefaultGraphQlDeviceManager> {
  private final Provider<Storage> storageProvider;

  private final Provider<GraphQlManagerBlocking> graphQlManagerBlockingProvider;

  private final Provider<BootstrapConfiguration> bootstrapConfigurationProvider;

  /**
   * This field is a Provider of a ConfigurationProvider. get() unwraps it once, so the manager
   * receives the ConfigurationProvider object itself and not this Provider.
   */
  private final Provider<ConfigurationProvider> configurationProvider;

  public DefaultGraphQlDeviceManager_Factory(Provider<Storage> storageProvider,
      Provider<GraphQlManagerBlocking> graphQlManagerBlockingProvider,
      Provider<BootstrapConfiguration> bootstrapConfigurationProvider,
      Provider<ConfigurationProvider> configurationProvider) {
    this.storageProvider = storageProvider;
    this.graphQlManagerBlockingProvider = graphQlManagerBlockingProvider;
    this.bootstrapConfigurationProvider = bootstrapConfigurationProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public DefaultGraphQlDeviceManager get() {
    // A new manager is built on every call, and each call resolves all four providers again, so
    // any sharing depends on how those providers are scoped.
    return newInstance(storageProvider.get(), graphQlManagerBlockingProvider.get(), bootstrapConfigurationProvider.get(), configurationProvider.get());
  }

  public static DefaultGraphQlDeviceManager_Factory create(Provider<Storage> storageProvider,
      Provider<GraphQlManagerBlocking> graphQlManagerBlockingProvider,
      Provider<BootstrapConfiguration> bootstrapConfigurationProvider,
      Provider<ConfigurationProvider> configurationProvider) {
    return new DefaultGraphQlDeviceManager_Factory(storageProvider, graphQlManagerBlockingProvider, bootstrapConfigurationProvider, configurationProvider);
  }

  public static DefaultGraphQlDeviceManager newInstance(Storage storage,
      GraphQlManagerBlocking graphQlManagerBlocking,
      BootstrapConfiguration bootstrapConfiguration, ConfigurationProvider configurationProvider) {
    return new DefaultGraphQlDeviceManager(storage, graphQlManagerBlocking, bootstrapConfiguration, configurationProvider);
  }
}
