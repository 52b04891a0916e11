/*
 * Supplies a DeviceInfo for injection: get() resolves the Application from its provider and passes
 * it, through the static helper, to FantasyApplicationModule.provideDeviceInfo.
 */
package com.solrotix.fantasy.application.injection;

import android.app.Application;

import com.evtetec.common.DeviceInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FantasyApplicationModule_ProvideDeviceInfoFactory implements Factory<DeviceInfo> {
  private final FantasyApplicationModule module;

  private final Provider<Application> applicationProvider;

  private FantasyApplicationModule_ProvideDeviceInfoFactory(FantasyApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DeviceInfo get() {
    // Each call resolves the Application again and calls the module again, so nothing is cached in
    // this factory.
    return provideDeviceInfo(module, applicationProvider.get());
  }

  public static FantasyApplicationModule_ProvideDeviceInfoFactory create(
      FantasyApplicationModule module, Provider<Application> applicationProvider) {
    return new FantasyApplicationModule_ProvideDeviceInfoFactory(module, applicationProvider);
  }

  public static DeviceInfo provideDeviceInfo(FantasyApplicationModule instance,
      Application application) {
    DeviceInfo deviceInfo = instance.provideDeviceInfo(application);
    // Throws a NullPointerException when the module returned null, so callers never receive null.
    Preconditions.checkNotNullFromProvides(deviceInfo);
    return deviceInfo;
  }
}
