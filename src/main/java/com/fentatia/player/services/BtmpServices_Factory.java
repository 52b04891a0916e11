/*
 * Builds BtmpServices from a MediaDrmStatusLifecycleObserver, a ConfigLoader and
 * DeviceProfileData. get() pulls one value from each of the three providers and passes them to
 * newInstance, which invokes the constructor, so each get() returns a new BtmpServices;
 * newInstance alone serves callers that already hold the three objects.
 */
package com.fentatia.player.services;

import com.fentatia.player.services.loader.ConfigLoader;
import com.fentatia.player.services.mediadrm.MediaDrmStatusLifecycleObserver;
import com.fentatia.player.stream.config.DeviceProfileData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BtmpServices_Factory implements Factory<BtmpServices> {
  private final Provider<MediaDrmStatusLifecycleObserver> mediaDrmStatusLifecycleObserverProvider;

  private final Provider<ConfigLoader> configLoaderProvider;

  private final Provider<DeviceProfileData> deviceProfileDataProvider;

  public BtmpServices_Factory(
      Provider<MediaDrmStatusLifecycleObserver> mediaDrmStatusLifecycleObserverProvider,
      Provider<ConfigLoader> configLoaderProvider,
      Provider<DeviceProfileData> deviceProfileDataProvider) {
    // None of the providers is called here; resolution waits for get().
    this.mediaDrmStatusLifecycleObserverProvider = mediaDrmStatusLifecycleObserverProvider;
    this.configLoaderProvider = configLoaderProvider;
    this.deviceProfileDataProvider = deviceProfileDataProvider;
  }

  @Override
  public BtmpServices get() {
    // All three values are fetched before the constructor runs, observer first; if the
    // ConfigLoader provider throws, the observer already obtained is dropped and DeviceProfileData
    // is never requested.
    return newInstance(mediaDrmStatusLifecycleObserverProvider.get(), configLoaderProvider.get(), deviceProfileDataProvider.get());
  }

  public static BtmpServices_Factory create(
      Provider<MediaDrmStatusLifecycleObserver> mediaDrmStatusLifecycleObserverProvider,
      Provider<ConfigLoader> configLoaderProvider,
      Provider<DeviceProfileData> deviceProfileDataProvider) {
    return new BtmpServices_Factory(mediaDrmStatusLifecycleObserverProvider, configLoaderProvider, deviceProfileDataProvider);
  }

  public static BtmpServices newInstance(
      MediaDrmStatusLifecycleObserver mediaDrmStatusLifecycleObserver, ConfigLoader configLoader,
      DeviceProfileData deviceProfileData) {
    return new BtmpServices(mediaDrmStatusLifecycleObserver, configLoader, deviceProfileData);
  }
}
