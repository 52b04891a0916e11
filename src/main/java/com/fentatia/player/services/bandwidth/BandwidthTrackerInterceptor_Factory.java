/*
 * Dagger factory that builds a new BandwidthTrackerInterceptor on each get call, taking the
 * response-body factory from its provider at that moment. create wraps a provider in this factory,
 * and newInstance builds the interceptor directly from an already resolved dependency.
 */
package com.fentatia.player.services.bandwidth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BandwidthTrackerInterceptor_Factory implements Factory<BandwidthTrackerInterceptor> {
  private final Provider<BandwidthTrackerResponseBody.Factory> responseBodyFactoryProvider;

  public BandwidthTrackerInterceptor_Factory(
      Provider<BandwidthTrackerResponseBody.Factory> responseBodyFactoryProvider) {
    this.responseBodyFactoryProvider = responseBodyFactoryProvider;
  }

  @Override
  public BandwidthTrackerInterceptor get() {
    // The provider is resolved on every call, so any sharing of the dependency comes from the
    // provider, not from this factory.
    return newInstance(responseBodyFactoryProvider.get());
  }

  public static BandwidthTrackerInterceptor_Factory create(
      Provider<BandwidthTrackerResponseBody.Factory> responseBodyFactoryProvider) {
    return new BandwidthTrackerInterceptor_Factory(responseBodyFactoryProvider);
  }

  public static BandwidthTrackerInterceptor newInstance(
      BandwidthTrackerResponseBody.Factory responseBodyFactory) {
    return new BandwidthTrackerInterceptor(responseBodyFactory);
  }
}
