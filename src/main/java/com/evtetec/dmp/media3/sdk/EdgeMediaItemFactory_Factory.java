/*
 * Dagger factory for EdgeMediaItemFactory that keeps nine providers and builds a new instance on
 * every get(). Eight of them are resolved at that moment and their values are passed on. The DRM
 * session config parameters are instead passed as the Provider itself, so EdgeMediaItemFactory
 * gets those parameters only when it calls get() on it. Whether that yields a new value each time
 * depends on how the provider is bound. The DRM OkHttp client is likewise handed over as a
 * Function0, so the client comes from invoking that function and not from this factory.
 */
package com.evtetec.dmp.media3.sdk;

import com.evtetec.dmp.PlaybackSessionEvent;
import com.evtetec.dmp.drm.DrmSessionConfigParams;
import com.evtetec.dmp.internal.network.OkHttpEventListenerFactory;
import com.evtetec.dmp.internal.pbo.EdgeService;
import com.evtetec.dmp.internal.pqoe.PqoeEventHelper;
import com.jalnovo.sdk.edge.EdgeSdk;
import com.jalnovo.sdk.session.SessionApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableSharedFlow;

import okhttp3.OkHttpClient;

public final class EdgeMediaItemFactory_Factory implements Factory<EdgeMediaItemFactory> {
  private final Provider<EdgeService> edgeServiceProvider;

  private final Provider<EdgeSdk> edgeSdkProvider;

  private final Provider<SessionApi> sessionApiProvider;

  private final Provider<PqoeEventHelper> pqoeEventHelperProvider;

  private final Provider<OkHttpEventListenerFactory> okHttpEventListenerFactoryProvider;

  /**
   * Despite its name, this holds a Provider of CapabilityProvider, so get() yields the
   * CapabilityProvider object itself.
   */
  private final Provider<CapabilityProvider> capabilityProvider;

  /**
   * The only field forwarded unresolved by get(); every other provider is resolved before
   * construction.
   */
  private final Provider<DrmSessionConfigParams> drmSessionConfigParamsProvider;

  /**
   * Resolving this provider yields the function, not the client; the client exists only once the
   * built factory invokes it.
   */
  private final Provider<Function0<OkHttpClient>> drmOkHttpClientProvider;

  /**
   * Resolved on each get() and passed as the mutable flow, so the built factory receives a flow it
   * can emit session events into.
   */
  private final Provider<MutableSharedFlow<PlaybackSessionEvent>> eventsProvider;

  public EdgeMediaItemFactory_Factory(Provider<EdgeService> edgeServiceProvider,
      Provider<EdgeSdk> edgeSdkProvider, Provider<SessionApi> sessionApiProvider,
      Provider<PqoeEventHelper> pqoeEventHelperProvider,
      Provider<OkHttpEventListenerFactory> okHttpEventListenerFactoryProvider,
      Provider<CapabilityProvider> capabilityProvider,
      Provider<DrmSessionConfigParams> drmSessionConfigParamsProvider,
      Provider<Function0<OkHttpClient>> drmOkHttpClientProvider,
      Provider<MutableSharedFlow<PlaybackSessionEvent>> eventsProvider) {
    this.edgeServiceProvider = edgeServiceProvider;
    this.edgeSdkProvider = edgeSdkProvider;
    this.sessionApiProvider = sessionApiProvider;
    this.pqoeEventHelperProvider = pqoeEventHelperProvider;
    this.okHttpEventListenerFactoryProvider = okHttpEventListenerFactoryProvider;
    this.capabilityProvider = capabilityProvider;
    this.drmSessionConfigParamsProvider = drmSessionConfigParamsProvider;
    this.drmOkHttpClientProvider = drmOkHttpClientProvider;
    this.eventsProvider = eventsProvider;
  }

  public static EdgeMediaItemFactory_Factory create(Provider<EdgeService> edgeServiceProvider,
      Provider<EdgeSdk> edgeSdkProvider, Provider<SessionApi> sessionApiProvider,
      Provider<PqoeEventHelper> pqoeEventHelperProvider,
      Provider<OkHttpEventListenerFactory> okHttpEventListenerFactoryProvider,
      Provider<CapabilityProvider> capabilityProvider,
      Provider<DrmSessionConfigParams> drmSessionConfigParamsProvider,
      Provider<Function0<OkHttpClient>> drmOkHttpClientProvider,
      Provider<MutableSharedFlow<PlaybackSessionEvent>> eventsProvider) {
    return new EdgeMediaItemFactory_Factory(edgeServiceProvider, edgeSdkProvider, sessionApiProvider, pqoeEventHelperProvider, okHttpEventListenerFactoryProvider, capabilityProvider, drmSessionConfigParamsProvider, drmOkHttpClientProvider, eventsProvider);
  }

  /**
   * Even here the DRM parameters are taken as a Provider, so a caller holding one resolved value
   * must wrap it in a Provider first.
   */
  public static EdgeMediaItemFactory newInstance(EdgeService edgeService, EdgeSdk edgeSdk,
      SessionApi sessionApi, PqoeEventHelper pqoeEventHelper,
      OkHttpEventListenerFactory okHttpEventListenerFactory, CapabilityProvider capabilityProvider,
      Provider<DrmSessionConfigParams> drmSessionConfigParamsProvider,
      Function0<OkHttpClient> drmOkHttpClient,
      MutableSharedFlow<PlaybackSessionEvent> events) {
    return new EdgeMediaItemFactory(edgeService, edgeSdk, sessionApi, pqoeEventHelper, okHttpEventListenerFactory, capabilityProvider, drmSessionConfigParamsProvider, drmOkHttpClient, events);
  }

  @Override
  public EdgeMediaItemFactory get() {
    // The seventh argument is the field itself, not drmSessionConfigParamsProvider.get(), which
    // keeps the DRM parameter lookup deferred.
    return newInstance(edgeServiceProvider.get(), edgeSdkProvider.get(), sessionApiProvider.get(), pqoeEventHelperProvider.get(), okHttpEventListenerFactoryProvider.get(), capabilityProvider.get(), drmSessionConfigParamsProvider, drmOkHttpClientProvider.get(), eventsProvider.get());
  }
}
