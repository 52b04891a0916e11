/*
 * Supplies LocationHeaderPreparer instances to the dependency graph. create wraps the two
 * providers in a factory. Its get() passes the transaction provider through unchanged and a
 * resolver freshly taken from its provider to newInstance, which only calls the constructor.
 * Whether successive resolvers are the same object depends on how that provider is bound.
 */
package com.jalnovo.sdk.internal.graphql;

import com.jalnovo.sdk.internal.location.LocationResolver;
import com.jalnovo.sdk.internal.service.ServiceTransaction;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a LocationHeaderPreparer. The transaction provider itself is handed on, so the preparer
 * takes a transaction on each request; the resolver is requested on every get().
 */
public final class LocationHeaderPreparer_Factory implements Factory<LocationHeaderPreparer> {
  private final Provider<ServiceTransaction> transactionProvider;

  private final Provider<LocationResolver> locationResolverProvider;

  public LocationHeaderPreparer_Factory(Provider<ServiceTransaction> transactionProvider,
      Provider<LocationResolver> locationResolverProvider) {
    this.transactionProvider = transactionProvider;
    this.locationResolverProvider = locationResolverProvider;
  }

  @Override
  public LocationHeaderPreparer get() {
    return newInstance(transactionProvider, locationResolverProvider.get());
  }

  public static LocationHeaderPreparer_Factory create(
      Provider<ServiceTransaction> transactionProvider,
      Provider<LocationResolver> locationResolverProvider) {
    return new LocationHeaderPreparer_Factory(transactionProvider, locationResolverProvider);
  }

  /**
   * Lets a caller that already holds a resolver build a preparer without a provider for it.
   */
  public static LocationHeaderPreparer newInstance(Provider<ServiceTransaction> transactionProvider,
      LocationResolver locationResolver) {
    return new LocationHeaderPreparer(transactionProvider, locationResolver);
  }
}
