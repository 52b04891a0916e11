/*
 * Builds the AdEngineService from device info, the advertising ID service, the OneIdService, the
 * Android Application and a privacy dependency. get() resolves all five providers in the listed
 * order and forwards the values to BtmpViewModule.provideAdEngineService. The static helper then
 * throws NullPointerException if the module returned null. No result is stored, so each get()
 * repeats the lookups and the module call.
 */
package com.evtetec.mediaplayer.player.btmp.injection;

import android.app.Application;

import com.evtetec.advertising.id.AdvertisingIdService;
import com.evtetec.common.DeviceInfo;
import com.evtetec.mediaplayer.player.DisneyMediaPrivacy;
import com.evtetec.mediaplayer.player.ad.AdEngineService;
import com.evtetec.mydisney.OneIdService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BtmpViewModule_ProvideAdEngineServiceFactory implements Factory<AdEngineService> {
  private final BtmpViewModule module;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<AdvertisingIdService> advertisingIdServiceProvider;

  private final Provider<OneIdService> oneIdServiceProvider;

  /**
   * The Application instance itself is passed to the module, fourth of five arguments, after the
   * OneIdService and before the privacy dependency.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<DisneyMediaPrivacy> disneyMediaPrivacyProvider;

  public BtmpViewModule_ProvideAdEngineServiceFactory(BtmpViewModule module,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<AdvertisingIdService> advertisingIdServiceProvider,
      Provider<OneIdService> oneIdServiceProvider, Provider<Application> applicationProvider,
      Provider<DisneyMediaPrivacy> disneyMediaPrivacyProvider) {
    this.module = module;
    this.deviceInfoProvider = deviceInfoProvider;
    this.advertisingIdServiceProvider = advertisingIdServiceProvider;
    this.oneIdServiceProvider = oneIdServiceProvider;
    this.applicationProvider = applicationProvider;
    this.disneyMediaPrivacyProvider = disneyMediaPrivacyProvider;
  }

  public static BtmpViewModule_ProvideAdEngineServiceFactory create(BtmpViewModule module,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<AdvertisingIdService> advertisingIdServiceProvider,
      Provider<OneIdService> oneIdServiceProvider, Provider<Application> applicationProvider,
      Provider<DisneyMediaPrivacy> disneyMediaPrivacyProvider) {
    return new BtmpViewModule_ProvideAdEngineServiceFactory(module, deviceInfoProvider, advertisingIdServiceProvider, oneIdServiceProvider, applicationProvider, disneyMediaPrivacyProvider);
  }

  /**
   * Takes the five values already resolved, so a caller that holds them can build the service
   * without this factory's providers.
   */
  public static AdEngineService provideAdEngineService(BtmpViewModule instance,
      DeviceInfo deviceInfo, AdvertisingIdService advertisingIdService, OneIdService oneIdService,
      Application application, DisneyMediaPrivacy disneyMediaPrivacy) {
    AdEngineService adEngineService = instance.provideAdEngineService(deviceInfo, advertisingIdService, oneIdService, application, disneyMediaPrivacy);
    Preconditions.checkNotNullFromProvides(adEngineService);
    return adEngineService;
  }

  @Override
  public AdEngineService get() {
    // Argument expressions run left to right, so a failure in an earlier provider stops the later
    // ones and the module call.
    return provideAdEngineService(module, deviceInfoProvider.get(), advertisingIdServiceProvider.get(), oneIdServiceProvider.get(), applicationProvider.get(), disneyMediaPrivacyProvider.get());
  }
}
