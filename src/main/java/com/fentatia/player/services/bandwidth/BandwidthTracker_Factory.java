/*
 * Dagger factory that builds a BandwidthTracker on each get call, handing it a lazy handle to the
 * stream config store rather than the store itself.
 */
package com.fentatia.player.services.bandwidth;

import com.fentatia.player.stream.config.StreamConfigStore;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BandwidthTracker_Factory implements Factory<BandwidthTracker> {
  private final Provider<StreamConfigStore> streamConfigStoreProvider;

  public BandwidthTracker_Factory(Provider<StreamConfigStore> streamConfigStoreProvider) {
    this.streamConfigStoreProvider = streamConfigStoreProvider;
  }

  @Override
  public BandwidthTracker get() {
    // DoubleCheck.lazy defers the provider call until the store is first requested and then caches
    // that instance. As a result, building a tracker does not construct the store.
    return newInstance(DoubleCheck.lazy(streamConfigStoreProvider));
  }

  public static BandwidthTracker_Factory create(
      Provider<StreamConfigStore> streamConfigStoreProvider) {
    return new BandwidthTracker_Factory(streamConfigStoreProvider);
  }

  public static BandwidthTracker newInstance(Lazy<StreamConfigStore> streamConfigStoreLazy) {
    return new BandwidthTracker(streamConfigStoreLazy);
  }
}
