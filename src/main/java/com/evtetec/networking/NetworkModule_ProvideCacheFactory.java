/*
 * Builds an okhttp3 Cache from a directory and a size by resolving both from providers and passing
 * them to NetworkModule.provideCache. get() resolves the inputs at call time and hands them to the
 * static provideCache, which adds a null check; the File and size come from the cache-file and
 * cache-size providers elsewhere in this package.
 */
package com.evtetec.networking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

import okhttp3.Cache;

public final class NetworkModule_ProvideCacheFactory implements Factory<Cache> {
  public final NetworkModule module;

  public final Provider<File> cacheFileProvider;

  /**
   * Boxed Long; its value is unboxed when it is passed to provideCache's long parameter.
   */
  public final Provider<Long> cacheFileSizeProvider;

  public NetworkModule_ProvideCacheFactory(NetworkModule module, Provider<File> cacheFileProvider,
      Provider<Long> cacheFileSizeProvider) {
    this.module = module;
    this.cacheFileProvider = cacheFileProvider;
    this.cacheFileSizeProvider = cacheFileSizeProvider;
  }

  @Override
  public Cache get() {
    // The File provider is asked before the size provider; if the size provider returns a null
    // Long, unboxing throws NullPointerException before the module is called.
    return provideCache(module, cacheFileProvider.get(), cacheFileSizeProvider.get());
  }

  public static NetworkModule_ProvideCacheFactory create(NetworkModule module,
      Provider<File> cacheFileProvider, Provider<Long> cacheFileSizeProvider) {
    return new NetworkModule_ProvideCacheFactory(module, cacheFileProvider, cacheFileSizeProvider);
  }

  public static Cache provideCache(NetworkModule module, File cacheFile, long cacheFileSize) {
    Cache cache = module.provideCache(cacheFile, cacheFileSize);
    // A null Cache from the module throws NullPointerException here instead of inside OkHttpClient
    // setup.
    Preconditions.checkNotNull(cache, "Cannot return null from a non-@Nullable @Provides method");
    return cache;
  }
}
