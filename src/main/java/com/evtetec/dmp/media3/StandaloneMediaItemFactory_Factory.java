/*
 * Creates StandaloneMediaItemFactory objects from a PqoeEventHelper, an OkHttp event listener
 * factory, DRM session configuration and a supplier of the DRM OkHttpClient. Two of these stay
 * deferred after construction: the DRM configuration is passed on as a Provider, and the client
 * arrives as a Function0 that yields an OkHttpClient only when invoked.
 */
package com.evtetec.dmp.media3;

import com.evtetec.dmp.drm.DrmSessionConfigParams;
import com.evtetec.dmp.internal.network.OkHttpEventListenerFactory;
import com.evtetec.dmp.internal.pqoe.PqoeEventHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;

public final class StandaloneMediaItemFactory_Factory implements Factory<StandaloneMediaItemFactory> {
  private final Provider<PqoeEventHelper> pqoeEventHelperProvider;

  private final Provider<OkHttpEventListenerFactory> okHttpEventListenerFactoryProvider;

  private final Provider<DrmSessionConfigParams> drmSessionConfigParamsProvider;

  /**
   * Resolving this provider yields a function, not a client, so no OkHttpClient is obtained until
   * StandaloneMediaItemFactory invokes it.
   */
  private final Provider<Function0<OkHttpClient>> drmOkHttpClientProvider;

  public StandaloneMediaItemFactory_Factory(Provider<PqoeEventHelper> pqoeEventHelperProvider,
      Provider<OkHttpEventListenerFactory> okHttpEventListenerFactoryProvider,
      Provider<DrmSessionConfigParams> drmSessionConfigParamsProvider,
      Provider<Function0<OkHttpClient>> drmOkHttpClientProvider) {
    this.pqoeEventHelperProvider = pqoeEventHelperProvider;
    this.okHttpEventListenerFactoryProvider = okHttpEventListenerFactoryProvider;
    this.drmSessionConfigParamsProvider = drmSessionConfigParamsProvider;
    this.drmOkHttpClientProvider = drmOkHttpClientProvider;
  }

  public static StandaloneMediaItemFactory_Factory create(
      Provider<PqoeEventHelper> pqoeEventHelperProvider,
      Provider<OkHttpEventListenerFactory> okHttpEventListenerFactoryProvider,
      Provider<DrmSessionConfigParams> drmSessionConfigParamsProvider,
      Provider<Function0<OkHttpClient>> drmOkHttpClientProvider) {
    return new StandaloneMediaItemFactory_Factory(pqoeEventHelperProvider, okHttpEventListenerFactoryProvider, drmSessionConfigParamsProvider, drmOkHttpClientProvider);
  }

  /**
   * drmSessionConfigParams is typed as a Provider here, unlike the other three parameters, so the
   * item factory decides when to fetch DRM settings instead of receiving one value fixed at
   * construction.
   */
  public static StandaloneMediaItemFactory newInstance(PqoeEventHelper pqoeEventHelper,
      OkHttpEventListenerFactory okHttpEventListenerFactory,
      Provider<DrmSessionConfigParams> drmSessionConfigParams,
      Function0<OkHttpClient> drmOkHttpClient) {
    return new StandaloneMediaItemFactory(pqoeEventHelper, okHttpEventListenerFactory, drmSessionConfigParams, drmOkHttpClient);
  }

  @Override
  public StandaloneMediaItemFactory get() {
    // Three providers are resolved here, while drmSessionConfigParamsProvider is passed through as
    // is.
    return newInstance(pqoeEventHelperProvider.get(), okHttpEventListenerFactoryProvider.get(), drmSessionConfigParamsProvider, drmOkHttpClientProvider.get());
  }
}
