/*
 * Dagger factory that assembles a MediaDrmStatusLifecycleObserver from the Application and a
 * DeviceDrmStatus, each drawn from its own Provider. Both providers are only stored by the
 * constructor and create, and are read later in get().
 */
package com.fentatia.player.services.mediadrm;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaDrmStatusLifecycleObserver_Factory implements Factory<MediaDrmStatusLifecycleObserver> {
  private final Provider<Application> applicationContextProvider;

  private final Provider<DeviceDrmStatus> deviceDrmStatusProvider;

  public MediaDrmStatusLifecycleObserver_Factory(Provider<Application> applicationContextProvider,
      Provider<DeviceDrmStatus> deviceDrmStatusProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.deviceDrmStatusProvider = deviceDrmStatusProvider;
  }

  @Override
  public MediaDrmStatusLifecycleObserver get() {
    // Both providers are read on every call, the Application first, then DeviceDrmStatus. If
    // DeviceDrmStatus_Factory serves as that provider, each observer gets its own fresh
    // DeviceDrmStatus.
    return newInstance(applicationContextProvider.get(), deviceDrmStatusProvider.get());
  }

  public static MediaDrmStatusLifecycleObserver_Factory create(
      Provider<Application> applicationContextProvider,
      Provider<DeviceDrmStatus> deviceDrmStatusProvider) {
    return new MediaDrmStatusLifecycleObserver_Factory(applicationContextProvider, deviceDrmStatusProvider);
  }

  public static MediaDrmStatusLifecycleObserver newInstance(Application applicationContext,
      DeviceDrmStatus deviceDrmStatus) {
    return new MediaDrmStatusLifecycleObserver(applicationContext, deviceDrmStatus);
  }
}
