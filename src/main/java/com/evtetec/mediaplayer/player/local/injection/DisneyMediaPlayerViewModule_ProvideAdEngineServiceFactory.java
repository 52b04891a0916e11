/*
 * Supplies the ad engine service by passing device info, the advertising id service, a b0 value,
 * the Application and the privacy object to the module's provideAdEngineService method. The
 * constructor or create only stores the five Providers. Each get() resolves all of them fresh and
 * calls the module, and this class keeps no earlier result.
 */
package com.evtetec.mediaplayer.player.local.injection;

import android.app.Application;

import com.evtetec.advertising.id.AdvertisingIdService;
import com.evtetec.common.DeviceInfo;
import com.evtetec.mediaplayer.player.local.AdEngineService;
import com.evtetec.mediaplayer.player.local.view.DisneyMediaPrivacy;
import com.solrotix.onboarding.b0;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DisneyMediaPlayerViewModule_ProvideAdEngineServiceFactory implements Factory<AdEngineService> {
  /**
   * Module that actually creates the service; this class only resolves its inputs.
   */
  private final DisneyMediaPlayerViewModule module;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<AdvertisingIdService> advertisingIdServiceProvider;

  /**
   * Holds the b0 dependency under this field name; resolved on every get() like the others.
   */
  private final Provider<b0> oneIdServiceProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<DisneyMediaPrivacy> disneyMediaPrivacyProvider;

  /**
   * Stores the Providers without resolving them, so a failing Provider only surfaces when get()
   * runs.
   */
  public DisneyMediaPlayerViewModule_ProvideAdEngineServiceFactory(
      DisneyMediaPlayerViewModule module,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<AdvertisingIdService> advertisingIdServiceProvider,
      Provider<b0> oneIdServiceProvider,
      Provider<Application> applicationProvider,
      Provider<DisneyMediaPrivacy> disneyMediaPrivacyProvider) {
    this.module = module;
    this.deviceInfoProvider = deviceInfoProvider;
    this.advertisingIdServiceProvider = advertisingIdServiceProvider;
    this.oneIdServiceProvider = oneIdServiceProvider;
    this.applicationProvider = applicationProvider;
    this.disneyMediaPrivacyProvider = disneyMediaPrivacyProvider;
  }

  /**
   * Only wraps the constructor, keeping the argument order.
   */
  public static DisneyMediaPlayerViewModule_ProvideAdEngineServiceFactory create(
      DisneyMediaPlayerViewModule module, Provider<DeviceInfo> deviceInfoProvider,
      Provider<AdvertisingIdService> advertisingIdServiceProvider,
      Provider<b0> oneIdServiceProvider, Provider<Application> applicationProvider,
      Provider<DisneyMediaPrivacy> disneyMediaPrivacyProvider) {
    return new DisneyMediaPlayerViewModule_ProvideAdEngineServiceFactory(module, deviceInfoProvider, advertisingIdServiceProvider, oneIdServiceProvider, applicationProvider, disneyMediaPrivacyProvider);
  }

  /**
   * Takes resolved values, so it can be called without Providers; a null from the module becomes a
   * NullPointerException from Preconditions.checkNotNullFromProvides.
   */
  public static AdEngineService provideAdEngineService(DisneyMediaPlayerViewModule instance,
      DeviceInfo deviceInfo, AdvertisingIdService advertisingIdService,
      b0 oneIdService, Application application,
      DisneyMediaPrivacy disneyMediaPrivacy) {
    // The module's return value goes through Preconditions.checkNotNullFromProvides before reaching
    // the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideAdEngineService(deviceInfo, advertisingIdService, oneIdService, application, disneyMediaPrivacy));
  }

  @Override
  public AdEngineService get() {
    // All five Providers are resolved left to right before the module is invoked; an exception
    // from any of them stops the call before provideAdEngineService runs.
    return provideAdEngineService(module, deviceInfoProvider.get(), advertisingIdServiceProvider.get(), oneIdServiceProvider.get(), applicationProvider.get(), disneyMediaPrivacyProvider.get());
  }
}
