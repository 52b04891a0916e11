/*
 * Supplies an AuthorizingPlaybackService by resolving eight dependencies, including a
 * TvePlaybackHolder, and forwarding them to DmpModule.providePlaybackServiceManager. get reads
 * every provider once per call, in parameter order, and hands the values to the static
 * providePlaybackServiceManager, which calls the module and rejects null. No instance is kept, so
 * each get call asks the module for a service again.
 */
package com.evtetec.mediaplayer.player.dmp.injection;

import android.app.Application;

import com.evtetec.common.DeviceInfo;
import com.jalnovo.sdk.edge.EdgeSdk;
import com.jalnovo.sdk.error.ErrorApi;
import com.jalnovo.sdk.events.EventsSdk;
import com.jalnovo.sdk.media.MediaCapabilitiesProvider;
import com.solrotix.disney.media.player.analytics.AnalyticsConfig;
import com.solrotix.media.init.AuthorizingPlaybackService;
import com.solrotix.media.init.TvePlaybackHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DmpModule_ProvidePlaybackServiceManagerFactory
    implements Factory<AuthorizingPlaybackService> {
  private final DmpModule module;

  /**
   * Yields the TvePlaybackHolder that the module method takes as its first argument, named factory
   * there.
   */
  private final Provider<TvePlaybackHolder> factoryProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<EventsSdk> eventsSDkProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<EdgeSdk> edgeSdkProvider;

  private final Provider<MediaCapabilitiesProvider> mediaCapabilitiesProvider;

  private final Provider<ErrorApi> errorApiProvider;

  /**
   * Yields the AnalyticsConfig that is passed as the last argument to the module method.
   */
  private final Provider<AnalyticsConfig> analyticsDataProvider;

  /**
   * Only stores the providers and calls none of them, so the factory can be built even if a
   * dependency would later fail to resolve.
   */
  private DmpModule_ProvidePlaybackServiceManagerFactory(DmpModule module,
      Provider<TvePlaybackHolder> factoryProvider, Provider<Application> applicationProvider,
      Provider<EventsSdk> eventsSDkProvider, Provider<DeviceInfo> deviceInfoProvider,
      Provider<EdgeSdk> edgeSdkProvider,
      Provider<MediaCapabilitiesProvider> mediaCapabilitiesProvider,
      Provider<ErrorApi> errorApiProvider, Provider<AnalyticsConfig> analyticsDataProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.applicationProvider = applicationProvider;
    this.eventsSDkProvider = eventsSDkProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.edgeSdkProvider = edgeSdkProvider;
    this.mediaCapabilitiesProvider = mediaCapabilitiesProvider;
    this.errorApiProvider = errorApiProvider;
    this.analyticsDataProvider = analyticsDataProvider;
  }

  @Override
  public AuthorizingPlaybackService get() {
    // All eight providers are called left to right before the module method runs. An exception
    // from one of them stops the remaining providers, and the module is never reached.
    return providePlaybackServiceManager(
        module,
        factoryProvider.get(),
        applicationProvider.get(),
        eventsSDkProvider.get(),
        deviceInfoProvider.get(),
        edgeSdkProvider.get(),
        mediaCapabilitiesProvider.get(),
        errorApiProvider.get(),
        analyticsDataProvider.get());
  }

  public static DmpModule_ProvidePlaybackServiceManagerFactory create(DmpModule module,
      Provider<TvePlaybackHolder> factoryProvider, Provider<Application> applicationProvider,
      Provider<EventsSdk> eventsSDkProvider, Provider<DeviceInfo> deviceInfoProvider,
      Provider<EdgeSdk> edgeSdkProvider,
      Provider<MediaCapabilitiesProvider> mediaCapabilitiesProvider,
      Provider<ErrorApi> errorApiProvider, Provider<AnalyticsConfig> analyticsDataProvider) {
    return new DmpModule_ProvidePlaybackServiceManagerFactory(module, factoryProvider,
        applicationProvider, eventsSDkProvider, deviceInfoProvider, edgeSdkProvider,
        mediaCapabilitiesProvider, errorApiProvider, analyticsDataProvider);
  }

  /**
   * The parameters follow the module method's order, so each value is forwarded in place. Callers
   * that already hold the values can use this without providers.
   */
  public static AuthorizingPlaybackService providePlaybackServiceManager(DmpModule instance,
      TvePlaybackHolder factory, Application application, EventsSdk eventsSdk,
      DeviceInfo deviceInfo, EdgeSdk edgeSdk, MediaCapabilitiesProvider mediaCapabilitiesProvider,
      ErrorApi errorApi, AnalyticsConfig analyticsData) {
    AuthorizingPlaybackService service = instance.providePlaybackServiceManager(factory,
        application, eventsSdk, deviceInfo, edgeSdk, mediaCapabilitiesProvider, errorApi,
        analyticsData);
    // A null service from the module makes this throw a NullPointerException, so callers of get
    // never receive null.
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
