/*
 * Builds BTMPMediaCapabilitiesProvider objects from five dependencies, two of them deferred. get()
 * resolves the Application, DeviceProfile and AtmosEvaluator immediately but wraps the
 * DeviceDrmStatus and StreamConfigStore providers in DoubleCheck.lazy, then passes all five to
 * newInstance, which calls the constructor. Each get() therefore builds a new capabilities
 * provider without touching DRM status or the config store until that instance first reads them.
 */
package com.fentatia.player.services.capabilitiesprovider;

import android.app.Application;

import com.fentatia.player.services.mediadrm.DeviceDrmStatus;
import com.fentatia.player.stream.config.DeviceProfile;
import com.fentatia.player.stream.config.StreamConfigStore;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BTMPMediaCapabilitiesProvider_Factory implements Factory<BTMPMediaCapabilitiesProvider> {
  private final Provider<Application> applicationProvider;

  private final Provider<DeviceDrmStatus> deviceDrmStatusProvider;

  private final Provider<StreamConfigStore> streamConfigStoreProvider;

  private final Provider<DeviceProfile> deviceProfileProvider;

  private final Provider<AtmosEvaluator> atmosEvaluatorProvider;

  public BTMPMediaCapabilitiesProvider_Factory(Provider<Application> applicationProvider,
      Provider<DeviceDrmStatus> deviceDrmStatusProvider,
      Provider<StreamConfigStore> streamConfigStoreProvider,
      Provider<DeviceProfile> deviceProfileProvider,
      Provider<AtmosEvaluator> atmosEvaluatorProvider) {
    this.applicationProvider = applicationProvider;
    this.deviceDrmStatusProvider = deviceDrmStatusProvider;
    this.streamConfigStoreProvider = streamConfigStoreProvider;
    this.deviceProfileProvider = deviceProfileProvider;
    this.atmosEvaluatorProvider = atmosEvaluatorProvider;
  }

  @Override
  public BTMPMediaCapabilitiesProvider get() {
    // Evaluation runs left to right, but the two DoubleCheck.lazy calls only wrap their providers;
    // the providers actually called here are Application, DeviceProfile and AtmosEvaluator, in
    // that order. Each wrapper caches its first result, so repeated reads inside one instance see
    // the same DRM status and store objects.
    return newInstance(applicationProvider.get(), DoubleCheck.lazy(deviceDrmStatusProvider), DoubleCheck.lazy(streamConfigStoreProvider), deviceProfileProvider.get(), atmosEvaluatorProvider.get());
  }

  public static BTMPMediaCapabilitiesProvider_Factory create(
      Provider<Application> applicationProvider,
      Provider<DeviceDrmStatus> deviceDrmStatusProvider,
      Provider<StreamConfigStore> streamConfigStoreProvider,
      Provider<DeviceProfile> deviceProfileProvider,
      Provider<AtmosEvaluator> atmosEvaluatorProvider) {
    return new BTMPMediaCapabilitiesProvider_Factory(applicationProvider, deviceDrmStatusProvider, streamConfigStoreProvider, deviceProfileProvider, atmosEvaluatorProvider);
  }

  /**
   * Direct callers must supply Lazy handles themselves for the DRM status and the store.
   */
  public static BTMPMediaCapabilitiesProvider newInstance(Application application,
      Lazy<DeviceDrmStatus> deviceDrmStatus, Lazy<StreamConfigStore> streamConfigStore,
      DeviceProfile deviceProfile, AtmosEvaluator atmosEvaluator) {
    return new BTMPMediaCapabilitiesProvider(application, deviceDrmStatus, streamConfigStore, deviceProfile, atmosEvaluator);
  }
}
