/*
 * Builds UniversalMediaItemFactory objects from a PCS response provider, the offline media API and
 * four media item factories: standalone, edge, shield and SDK offline. Each dependency is held as
 * a Provider, and all six are resolved on every get(). StandaloneMediaItemFactory and
 * ShieldMediaItemFactory have their own factories in this package, so requesting one
 * UniversalMediaItemFactory can cascade into building those too, along with their PqoeEventHelper,
 * ShieldService and OkHttp dependencies.
 */
package com.evtetec.dmp.media3;

import com.evtetec.dmp.internal.pbo.PcsResponseProvider;
import com.evtetec.dmp.media3.sdk.EdgeMediaItemFactory;
import com.evtetec.dmp.media3.sdk.SdkOfflineMediaItemFactory;
import com.jalnovo.sdk.media.offline.OfflineMediaApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UniversalMediaItemFactory_Factory implements Factory<UniversalMediaItemFactory> {
  private final Provider<PcsResponseProvider> pcsResponseProvider;

  private final Provider<OfflineMediaApi> offlineMediaApiProvider;

  private final Provider<StandaloneMediaItemFactory> standaloneMediaItemFactoryProvider;

  private final Provider<EdgeMediaItemFactory> edgeMediaItemFactoryProvider;

  private final Provider<ShieldMediaItemFactory> shieldMediaItemFactoryProvider;

  /**
   * Named offlineMediaItemFactoryProvider although its type is SdkOfflineMediaItemFactory, and the
   * matching constructor parameter keeps the same short name.
   */
  private final Provider<SdkOfflineMediaItemFactory> offlineMediaItemFactoryProvider;

  /**
   * Only stores the six providers and calls none of them, so failures in building a dependency
   * surface at get() rather than at construction.
   */
  public UniversalMediaItemFactory_Factory(Provider<PcsResponseProvider> pcsResponseProvider,
      Provider<OfflineMediaApi> offlineMediaApiProvider,
      Provider<StandaloneMediaItemFactory> standaloneMediaItemFactoryProvider,
      Provider<EdgeMediaItemFactory> edgeMediaItemFactoryProvider,
      Provider<ShieldMediaItemFactory> shieldMediaItemFactoryProvider,
      Provider<SdkOfflineMediaItemFactory> offlineMediaItemFactoryProvider) {
    this.pcsResponseProvider = pcsResponseProvider;
    this.offlineMediaApiProvider = offlineMediaApiProvider;
    this.standaloneMediaItemFactoryProvider = standaloneMediaItemFactoryProvider;
    this.edgeMediaItemFactoryProvider = edgeMediaItemFactoryProvider;
    this.shieldMediaItemFactoryProvider = shieldMediaItemFactoryProvider;
    this.offlineMediaItemFactoryProvider = offlineMediaItemFactoryProvider;
  }

  public static UniversalMediaItemFactory_Factory create(
      Provider<PcsResponseProvider> pcsResponseProvider,
      Provider<OfflineMediaApi> offlineMediaApiProvider,
      Provider<StandaloneMediaItemFactory> standaloneMediaItemFactoryProvider,
      Provider<EdgeMediaItemFactory> edgeMediaItemFactoryProvider,
      Provider<ShieldMediaItemFactory> shieldMediaItemFactoryProvider,
      Provider<SdkOfflineMediaItemFactory> offlineMediaItemFactoryProvider) {
    return new UniversalMediaItemFactory_Factory(pcsResponseProvider, offlineMediaApiProvider, standaloneMediaItemFactoryProvider, edgeMediaItemFactoryProvider, shieldMediaItemFactoryProvider, offlineMediaItemFactoryProvider);
  }

  /**
   * Takes already resolved values only, so a caller using it directly controls every instance
   * handed to the new factory.
   */
  public static UniversalMediaItemFactory newInstance(PcsResponseProvider pcsResponseProvider,
      OfflineMediaApi offlineMediaApi, StandaloneMediaItemFactory standaloneMediaItemFactory,
      EdgeMediaItemFactory edgeMediaItemFactory, ShieldMediaItemFactory shieldMediaItemFactory,
      SdkOfflineMediaItemFactory offlineMediaItemFactory) {
    return new UniversalMediaItemFactory(pcsResponseProvider, offlineMediaApi, standaloneMediaItemFactory, edgeMediaItemFactory, shieldMediaItemFactory, offlineMediaItemFactory);
  }

  @Override
  public UniversalMediaItemFactory get() {
    // Resolution follows constructor order, so a dependency that fails to build stops the call
    // before later providers are asked.
    return newInstance(pcsResponseProvider.get(), offlineMediaApiProvider.get(), standaloneMediaItemFactoryProvider.get(), edgeMediaItemFactoryProvider.get(), shieldMediaItemFactoryProvider.get(), offlineMediaItemFactoryProvider.get());
  }
}
