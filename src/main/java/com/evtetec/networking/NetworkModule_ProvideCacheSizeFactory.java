package com.evtetec.networking;

import dagger.internal.Factory;

/**
 * Exposes NetworkModule's cache size, a primitive long, as a boxed Long for the graph.
 */
public final class NetworkModule_ProvideCacheSizeFactory implements Factory<Long> {
  public final NetworkModule module;

  public NetworkModule_ProvideCacheSizeFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Long get() {
    // The long from provideCacheSize is autoboxed here to satisfy Factory<Long>; no null check is
    // needed because a primitive cannot be null.
    return provideCacheSize(module);
  }

  public static NetworkModule_ProvideCacheSizeFactory create(NetworkModule module) {
    return new NetworkModule_ProvideCacheSizeFactory(module);
  }

  public static long provideCacheSize(NetworkModule module) {
    return module.provideCacheSize();
  }
}
