/*
 * Hands out the GeoProvider that DefaultExtensionModule builds from a PluginRegistry. get() asks
 * registryProvider for the registry each time and routes through the static getGeoProvider, which
 * rejects a null result before returning.
 */
package com.jalnovo.sdk.internal.plugin;

import com.jalnovo.sdk.location.GeoProvider;
import com.jalnovo.sdk.plugin.PluginRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DefaultExtensionModule_GetGeoProviderFactory implements Factory<GeoProvider> {
  private final DefaultExtensionModule module;

  private final Provider<PluginRegistry> registryProvider;

  public DefaultExtensionModule_GetGeoProviderFactory(DefaultExtensionModule module,
      Provider<PluginRegistry> registryProvider) {
    this.module = module;
    this.registryProvider = registryProvider;
  }

  @Override
  public GeoProvider get() {
    // On each call the registry is resolved first and the module is asked second, and an exception
    // from either reaches the caller unchanged.
    return getGeoProvider(module, registryProvider.get());
  }

  public static DefaultExtensionModule_GetGeoProviderFactory create(DefaultExtensionModule module,
      Provider<PluginRegistry> registryProvider) {
    return new DefaultExtensionModule_GetGeoProviderFactory(module, registryProvider);
  }

  public static GeoProvider getGeoProvider(DefaultExtensionModule instance, PluginRegistry registry) {
    // Null from the module leads to NullPointerException from the check below.
    GeoProvider geoProvider = instance.getGeoProvider(registry);
    // Every GeoProvider returned here has first gone through
    // Preconditions.checkNotNullFromProvides.
    Preconditions.checkNotNullFromProvides(geoProvider);
    return geoProvider;
  }
}
