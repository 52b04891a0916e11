/*
 * Provides an OkHttpClient instance from DefaultExtensionModule.okHttpBuilderEdgeSdk for a
 * PluginRegistry. get() resolves the registry on every call and delegates to the static
 * okHttpBuilderEdgeSdk, which returns the client after a null check.
 */
package com.jalnovo.sdk.internal.plugin;

import com.jalnovo.sdk.plugin.PluginRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DefaultExtensionModule_OkHttpBuilderEdgeSdkFactory implements Factory<OkHttpClient> {
  private final DefaultExtensionModule module;

  private final Provider<PluginRegistry> registryProvider;

  public DefaultExtensionModule_OkHttpBuilderEdgeSdkFactory(DefaultExtensionModule module,
      Provider<PluginRegistry> registryProvider) {
    this.module = module;
    this.registryProvider = registryProvider;
  }

  @Override
  public OkHttpClient get() {
    // The registry lookup comes before the module call, and an exception from either reaches the
    // caller unchanged.
    return okHttpBuilderEdgeSdk(module, registryProvider.get());
  }

  public static DefaultExtensionModule_OkHttpBuilderEdgeSdkFactory create(
      DefaultExtensionModule module, Provider<PluginRegistry> registryProvider) {
    return new DefaultExtensionModule_OkHttpBuilderEdgeSdkFactory(module, registryProvider);
  }

  public static OkHttpClient okHttpBuilderEdgeSdk(DefaultExtensionModule instance,
      PluginRegistry registry) {
    // A null client from the module results in NullPointerException from the check below.
    OkHttpClient client = instance.okHttpBuilderEdgeSdk(registry);
    // The client is passed to Preconditions.checkNotNullFromProvides before it is returned, on
    // every call.
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
