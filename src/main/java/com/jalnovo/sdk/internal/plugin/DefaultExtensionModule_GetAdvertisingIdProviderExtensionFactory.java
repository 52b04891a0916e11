/*
 * Produces the AdvertisingIdProvider that DefaultExtensionModule derives from a PluginRegistry.
 * Each get() pulls a registry from registryProvider and calls the module through the static
 * getAdvertisingIdProviderExtension. It returns the result only after a null check, and no value
 * is kept between calls.
 */
package com.jalnovo.sdk.internal.plugin;

import com.jalnovo.sdk.advertising.AdvertisingIdProvider;
import com.jalnovo.sdk.plugin.PluginRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DefaultExtensionModule_GetAdvertisingIdProviderExtensionFactory implements Factory<AdvertisingIdProvider> {
  private final DefaultExtensionModule module;

  private final Provider<PluginRegistry> registryProvider;

  /**
   * Both references are stored as given and neither is checked for null here, so a null module or
   * provider fails only when get() runs.
   */
  public DefaultExtensionModule_GetAdvertisingIdProviderExtensionFactory(
      DefaultExtensionModule module, Provider<PluginRegistry> registryProvider) {
    this.module = module;
    this.registryProvider = registryProvider;
  }

  @Override
  public AdvertisingIdProvider get() {
    return getAdvertisingIdProviderExtension(module, registryProvider.get());
  }

  public static DefaultExtensionModule_GetAdvertisingIdProviderExtensionFactory create(
      DefaultExtensionModule module, Provider<PluginRegistry> registryProvider) {
    return new DefaultExtensionModule_GetAdvertisingIdProviderExtensionFactory(module, registryProvider);
  }

  public static AdvertisingIdProvider getAdvertisingIdProviderExtension(
      DefaultExtensionModule instance, PluginRegistry registry) {
    // A null result makes checkNotNullFromProvides throw NullPointerException instead of
    // returning.
    AdvertisingIdProvider advertisingIdProviderExtension = instance.getAdvertisingIdProviderExtension(registry);
    // The module result is passed to Preconditions.checkNotNullFromProvides before it is returned.
    // Keep this step when changing the return path.
    Preconditions.checkNotNullFromProvides(advertisingIdProviderExtension);
    return advertisingIdProviderExtension;
  }
}
