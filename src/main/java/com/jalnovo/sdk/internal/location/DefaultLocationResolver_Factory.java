/*
 * Supplies DefaultLocationResolver objects to Dagger. get() resolves both stored providers and
 * hands the results to newInstance(), which is the only caller of the resolver's constructor.
 * create() builds the factory from the same two providers.
 */
package com.jalnovo.sdk.internal.location;

import com.jalnovo.sdk.internal.configuration.RxConfigurationProvider;
import com.jalnovo.sdk.location.GeoProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for DefaultLocationResolver: a new resolver on every get().
 */
public final class DefaultLocationResolver_Factory implements Factory<DefaultLocationResolver> {
  private final Provider<RxConfigurationProvider> configurationProvider;

  private final Provider<GeoProvider> geoProvider;

  public DefaultLocationResolver_Factory(Provider<RxConfigurationProvider> configurationProvider,
      Provider<GeoProvider> geoProvider) {
    this.configurationProvider = configurationProvider;
    this.geoProvider = geoProvider;
  }

  @Override
  public DefaultLocationResolver get() {
    // Each call makes a fresh resolver with no stored location. The location that one resolver
    // keeps after a successful lookup is not seen by a resolver from another get(), which asks
    // GeoProvider again on its first call.
    return newInstance(configurationProvider.get(), geoProvider.get());
  }

  public static DefaultLocationResolver_Factory create(
      Provider<RxConfigurationProvider> configurationProvider, Provider<GeoProvider> geoProvider) {
    return new DefaultLocationResolver_Factory(configurationProvider, geoProvider);
  }

  public static DefaultLocationResolver newInstance(RxConfigurationProvider configurationProvider,
      GeoProvider geoProvider) {
    return new DefaultLocationResolver(configurationProvider, geoProvider);
  }
}
