/*
 * Builds the OkHttpClient by resolving a mock interceptor, a logging interceptor and a Cache from
 * providers and passing them to NetworkModule.provideOkHttpClient. get() resolves all three at
 * call time and delegates to the static provideOkHttpClient, which rejects null; this sits at the
 * end of the chain that starts with the cache-name, size, file and cache providers.
 */
package com.evtetec.networking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  public final NetworkModule module;

  /**
   * Same type as httpLoggingInterceptorProvider, so which interceptor fills which slot rests only
   * on argument position in the constructor and create; swapping them would compile and silently
   * swap their roles.
   */
  public final Provider<Interceptor> mockInterceptorProvider;

  public final Provider<Interceptor> httpLoggingInterceptorProvider;

  /**
   * Supplies the Cache built by the cache provider, itself backed by the cache file and size.
   */
  public final Provider<Cache> cacheProvider;

  public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module,
      Provider<Interceptor> mockInterceptorProvider,
      Provider<Interceptor> httpLoggingInterceptorProvider, Provider<Cache> cacheProvider) {
    this.module = module;
    this.mockInterceptorProvider = mockInterceptorProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    // Resolution order is mock interceptor, then logging interceptor, then cache; each get()
    // resolves all three again, and if one throws, the ones after it are never asked.
    return provideOkHttpClient(module, mockInterceptorProvider.get(), httpLoggingInterceptorProvider.get(), cacheProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module,
      Provider<Interceptor> mockInterceptorProvider,
      Provider<Interceptor> httpLoggingInterceptorProvider, Provider<Cache> cacheProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, mockInterceptorProvider, httpLoggingInterceptorProvider, cacheProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule module, Interceptor mockInterceptor,
      Interceptor httpLoggingInterceptor, Cache cache) {
    OkHttpClient client = module.provideOkHttpClient(mockInterceptor, httpLoggingInterceptor, cache);
    // A null client from the module throws NullPointerException at lookup rather than at the first
    // network call.
    Preconditions.checkNotNull(client, "Cannot return null from a non-@Nullable @Provides method");
    return client;
  }
}
