/*
 * Provides the SDK instance id string that DefaultExtensionModule derives from a PluginRegistry.
 * get() fetches the registry on each call and delegates to the static getSdkInstanceId, which
 * returns the module's string after a null check.
 */
package com.jalnovo.sdk.internal.plugin;

import com.jalnovo.sdk.plugin.PluginRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DefaultExtensionModule_GetSdkInstanceIdFactory implements Factory<String> {
  private final DefaultExtensionModule module;

  private final Provider<PluginRegistry> registryProvider;

  public DefaultExtensionModule_GetSdkInstanceIdFactory(DefaultExtensionModule module,
      Provider<PluginRegistry> registryProvider) {
    this.module = module;
    this.registryProvider = registryProvider;
  }

  @Override
  public String get() {
    // The module is asked for the id on every get(), and this factory does not hold onto it.
    return getSdkInstanceId(module, registryProvider.get());
  }

  public static DefaultExtensionModule_GetSdkInstanceIdFactory create(DefaultExtensionModule module,
      Provider<PluginRegistry> registryProvider) {
    return new DefaultExtensionModule_GetSdkInstanceIdFactory(module, registryProvider);
  }

  public static String getSdkInstanceId(DefaultExtensionModule instance, PluginRegistry registry) {
    // The check below rejects only null, so an empty or otherwise unusual id string is returned as
    // is.
    String sdkInstanceId = instance.getSdkInstanceId(registry);
    // The id always passes through Preconditions.checkNotNullFromProvides before it is returned.
    Preconditions.checkNotNullFromProvides(sdkInstanceId);
    return sdkInstanceId;
  }
}
