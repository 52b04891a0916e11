/*
 * Builds DefaultDeviceManager objects for Dagger from six dependencies, among them a
 * GraphQlDeviceManager delegate and a DeviceStateHolder. create() only stores the providers, get()
 * pulls one value from each provider and passes them to newInstance(), and newInstance() calls the
 * constructor directly. Code that already holds the values can therefore build a manager without
 * any providers.
 */
package com.jalnovo.sdk.internal.device;

import com.jalnovo.sdk.internal.configuration.BootstrapConfiguration;
import com.jalnovo.sdk.internal.core.Storage;
import com.jalnovo.sdk.internal.graphql.GraphQlSDKExtensionHandler;
import com.jalnovo.sdk.trace.SdkTracer;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory keeps no built object of its own, so each get() call constructs a new
 * DefaultDeviceManager unless a caller wraps this factory in a caching provider.
 */
public final class DefaultDeviceManager_Factory implements Factory<DefaultDeviceManager> {
  private final Provider<BootstrapConfiguration> bootstrapConfigurationProvider;

  private final Provider<Storage> storageProvider;

  private final Provider<GraphQlDeviceManager> graphQlDeviceManagerProvider;

  private final Provider<GraphQlSDKExtensionHandler> gqlSDKExtensionHandlerProvider;

  private final Provider<SdkTracer> sdkTracerProvider;

  /**
   * Supplies the DeviceStateHolder nested in DefaultGraphQlDeviceManagerModule. This factory
   * forwards whatever the provider returns, so whether managers share one holder depends on how
   * that provider is scoped.
   */
  private final Provider<DefaultGraphQlDeviceManagerModule.DeviceStateHolder> deviceStateHolderProvider;

  public DefaultDeviceManager_Factory(
      Provider<BootstrapConfiguration> bootstrapConfigurationProvider,
      Provider<Storage> storageProvider,
      Provider<GraphQlDeviceManager> graphQlDeviceManagerProvider,
      Provider<GraphQlSDKExtensionHandler> gqlSDKExtensionHandlerProvider,
      Provider<SdkTracer> sdkTracerProvider,
      Provider<DefaultGraphQlDeviceManagerModule.DeviceStateHolder> deviceStateHolderProvider) {
    this.bootstrapConfigurationProvider = bootstrapConfigurationProvider;
    this.storageProvider = storageProvider;
    this.graphQlDeviceManagerProvider = graphQlDeviceManagerProvider;
    this.gqlSDKExtensionHandlerProvider = gqlSDKExtensionHandlerProvider;
    this.sdkTracerProvider = sdkTracerProvider;
    this.deviceStateHolderProvider = deviceStateHolderProvider;
  }

  @Override
  public DefaultDeviceManager get() {
    // Providers are queried left to right, in constructor-parameter order, and a provider that
    // throws stops the build before any manager exists. The value from
    // graphQlDeviceManagerProvider becomes the constructor's delegate argument.
    return newInstance(bootstrapConfigurationProvider.get(), storageProvider.get(), graphQlDeviceManagerProvider.get(), gqlSDKExtensionHandlerProvider.get(), sdkTracerProvider.get(), deviceStateHolderProvider.get());
  }

  public static DefaultDeviceManager_Factory create(
      Provider<BootstrapConfiguration> bootstrapConfigurationProvider,
      Provider<Storage> storageProvider,
      Provider<GraphQlDeviceManager> graphQlDeviceManagerProvider,
      Provider<GraphQlSDKExtensionHandler> gqlSDKExtensionHandlerProvider,
      Provider<SdkTracer> sdkTracerProvider,
      Provider<DefaultGraphQlDeviceManagerModule.DeviceStateHolder> deviceStateHolderProvider) {
    return new DefaultDeviceManager_Factory(bootstrapConfigurationProvider, storageProvider, graphQlDeviceManagerProvider, gqlSDKExtensionHandlerProvider, sdkTracerProvider, deviceStateHolderProvider);
  }

  /**
   * Parameter order must match the DefaultDeviceManager constructor, because both get() and
   * outside callers pass arguments positionally.
   */
  public static DefaultDeviceManager newInstance(BootstrapConfiguration bootstrapConfiguration,
      Storage storage, GraphQlDeviceManager delegate, GraphQlSDKExtensionHandler gqlSDKExtensionHandler,
      SdkTracer sdkTracer, DefaultGraphQlDeviceManagerModule.DeviceStateHolder deviceStateHolder) {
    return new DefaultDeviceManager(bootstrapConfiguration, storage, delegate, gqlSDKExtensionHandler, sdkTracer, deviceStateHolder);
  }
}
