package com.evtetec.networking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes NetworkModule's cache file name as a String in the graph, rejecting null so that the
 * cache-file provider always gets a name.
 */
public final class NetworkModule_ProvideCacheFileNameFactory implements Factory<String> {
  public final NetworkModule module;

  public NetworkModule_ProvideCacheFileNameFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideCacheFileName(module);
  }

  public static NetworkModule_ProvideCacheFileNameFactory create(NetworkModule module) {
    return new NetworkModule_ProvideCacheFileNameFactory(module);
  }

  public static String provideCacheFileName(NetworkModule module) {
    String cacheFileName = module.provideCacheFileName();
    // A null name from the module throws NullPointerException here rather than when the file path
    // is built.
    Preconditions.checkNotNull(cacheFileName, "Cannot return null from a non-@Nullable @Provides method");
    return cacheFileName;
  }
}
