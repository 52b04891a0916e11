/*
 * Supplies EdgeService instances for Dagger. The constructor or create stores five providers, and
 * get resolves every one of them. The order is edge SDK, media capabilities, advertising id, PCS
 * response, event flow. The resolved values go to newInstance, which calls the EdgeService
 * constructor. The event dependency is a MutableSharedFlow, so the service receives a flow it can
 * emit PlaybackSessionEvent values into.
 */
package com.evtetec.dmp.internal.pbo;

import com.evtetec.dmp.PlaybackSessionEvent;
import com.jalnovo.sdk.advertising.AdvertisingIdProvider;
import com.jalnovo.sdk.edge.EdgeSdk;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.flow.MutableSharedFlow;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EdgeService_Factory implements Factory<EdgeService> {
  private final Provider<EdgeSdk> edgeSdkProvider;

  // A javax.inject Provider that wraps a DmpMediaCapabilitiesProvider. get unwraps it once, so the
  // service receives the capabilities object itself.
  private final Provider<DmpMediaCapabilitiesProvider> mediaCapabilitiesProvider;

  // Same wrapping for AdvertisingIdProvider. The service gets the unwrapped AdvertisingIdProvider,
  // not this Provider.
  private final Provider<AdvertisingIdProvider> advertisingIdProvider;

  private final Provider<PcsResponseProvider> pcsResponseProvider;

  private final Provider<MutableSharedFlow<PlaybackSessionEvent>> eventsProvider;

  public EdgeService_Factory(Provider<EdgeSdk> edgeSdkProvider,
      Provider<DmpMediaCapabilitiesProvider> mediaCapabilitiesProvider,
      Provider<AdvertisingIdProvider> advertisingIdProvider,
      Provider<PcsResponseProvider> pcsResponseProvider,
      Provider<MutableSharedFlow<PlaybackSessionEvent>> eventsProvider) {
    this.edgeSdkProvider = edgeSdkProvider;
    this.mediaCapabilitiesProvider = mediaCapabilitiesProvider;
    this.advertisingIdProvider = advertisingIdProvider;
    this.pcsResponseProvider = pcsResponseProvider;
    this.eventsProvider = eventsProvider;
  }

  @Override
  public EdgeService get() {
    // Each call constructs a new EdgeService, and the factory retains no instance.
    return newInstance(edgeSdkProvider.get(), mediaCapabilitiesProvider.get(), advertisingIdProvider.get(), pcsResponseProvider.get(), eventsProvider.get());
  }

  public static EdgeService_Factory create(Provider<EdgeSdk> edgeSdkProvider,
      Provider<DmpMediaCapabilitiesProvider> mediaCapabilitiesProvider,
      Provider<AdvertisingIdProvider> advertisingIdProvider,
      Provider<PcsResponseProvider> pcsResponseProvider,
      Provider<MutableSharedFlow<PlaybackSessionEvent>> eventsProvider) {
    return new EdgeService_Factory(edgeSdkProvider, mediaCapabilitiesProvider, advertisingIdProvider, pcsResponseProvider, eventsProvider);
  }

  // The parameters whose names end in Provider are the package's and SDK's own types, not
  // javax.inject.Provider, so they arrive already resolved.
  public static EdgeService newInstance(EdgeSdk edgeSdk,
      DmpMediaCapabilitiesProvider mediaCapabilitiesProvider,
      AdvertisingIdProvider advertisingIdProvider, PcsResponseProvider pcsResponseProvider,
      MutableSharedFlow<PlaybackSessionEvent> events) {
    return new EdgeService(edgeSdk, mediaCapabilitiesProvider, advertisingIdProvider, pcsResponseProvider, events);
  }
}
