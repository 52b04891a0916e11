/*
 * Builds DefaultGraphQlManagerBlocking from configuration, a GraphQlClient, a location resolver
 * and a location-sharing header updater. get() resolves the four providers in that order and
 * passes the results to newInstance, which calls the constructor. As a result, every call yields a
 * new manager unless the caller caches this factory.
 */
package com.jalnovo.sdk.internal.graphql;

import com.jalnovo.sdk.internal.configuration.ConfigurationProvider;
import com.jalnovo.sdk.internal.location.LocationResolver;
import com.jalnovo.sdk.internal.location.LocationSharingHeaderUpdater;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultGraphQlManagerBlocking_Factory implements Factory<DefaultGraphQlManagerBlocking> {
  private final Provider<ConfigurationProvider> configurationProvider;

  /**
   * Typed by the GraphQlClient interface rather than by a concrete client, so the factory uses
   * whichever binding the graph supplies for that interface.
   */
  private final Provider<GraphQlClient> graphQlClientProvider;

  private final Provider<LocationResolver> locationResolverProvider;

  private final Provider<LocationSharingHeaderUpdater> locationSharingHeaderUpdaterProvider;

  public DefaultGraphQlManagerBlocking_Factory(
      Provider<ConfigurationProvider> configurationProvider,
      Provider<GraphQlClient> graphQlClientProvider,
      Provider<LocationResolver> locationResolverProvider,
      Provider<LocationSharingHeaderUpdater> locationSharingHeaderUpdaterProvider) {
    this.configurationProvider = configurationProvider;
    this.graphQlClientProvider = graphQlClientProvider;
    this.locationResolverProvider = locationResolverProvider;
    this.locationSharingHeaderUpdaterProvider = locationSharingHeaderUpdaterProvider;
  }

  @Override
  public DefaultGraphQlManagerBlocking get() {
    // If one provider throws, the providers after it in the argument list are not called and no
    // manager is built.
    return newInstance(configurationProvider.get(), graphQlClientProvider.get(), locationResolverProvider.get(), locationSharingHeaderUpdaterProvider.get());
  }

  public static DefaultGraphQlManagerBlocking_Factory create(
      Provider<ConfigurationProvider> configurationProvider,
      Provider<GraphQlClient> graphQlClientProvider,
      Provider<LocationResolver> locationResolverProvider,
      Provider<LocationSharingHeaderUpdater> locationSharingHeaderUpdaterProvider) {
    // Stores the providers without resolving them, so building the factory has no side effects.
    return new DefaultGraphQlManagerBlocking_Factory(configurationProvider, graphQlClientProvider, locationResolverProvider, locationSharingHeaderUpdaterProvider);
  }

  public static DefaultGraphQlManagerBlocking newInstance(
      ConfigurationProvider configurationProvider, GraphQlClient graphQlClientProvider,
      LocationResolver locationResolver,
      LocationSharingHeaderUpdater locationSharingHeaderUpdater) {
    // get() uses this path, and callers that already hold all four dependencies can build a
    // manager directly with it.
    return new DefaultGraphQlManagerBlocking(configurationProvider, graphQlClientProvider, locationResolver, locationSharingHeaderUpdater);
  }
}
