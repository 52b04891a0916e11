/*
 * Dagger factory producing BandwidthTrackerResponseBody.Factory instances, each built around the
 * BandwidthTracker its provider returns when get is called. create only wraps the provider, and
 * newInstance skips it and takes the tracker directly.
 */
package com.fentatia.player.services.bandwidth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BandwidthTrackerResponseBody_Factory_Factory implements Factory<BandwidthTrackerResponseBody.Factory> {
  private final Provider<BandwidthTracker> bandwidthTrackerProvider;

  public BandwidthTrackerResponseBody_Factory_Factory(
      Provider<BandwidthTracker> bandwidthTrackerProvider) {
    this.bandwidthTrackerProvider = bandwidthTrackerProvider;
  }

  @Override
  public BandwidthTrackerResponseBody.Factory get() {
    // A fresh Factory is made on each get; whether the tracker is shared depends on the provider.
    return newInstance(bandwidthTrackerProvider.get());
  }

  public static BandwidthTrackerResponseBody_Factory_Factory create(
      Provider<BandwidthTracker> bandwidthTrackerProvider) {
    return new BandwidthTrackerResponseBody_Factory_Factory(bandwidthTrackerProvider);
  }

  public static BandwidthTrackerResponseBody.Factory newInstance(BandwidthTracker bandwidthTracker) {
    return new BandwidthTrackerResponseBody.Factory(bandwidthTracker);
  }
}
