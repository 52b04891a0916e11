/*
 * Dagger factory that supplies a DeviceProfile by passing an Application from its provider to the
 * module's provideDeviceProfile method.
 */
package com.evtetec.mediaplayer.player.local.injection;

import android.app.Application;

import com.fentatia.player.stream.config.DeviceProfile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DisneyMediaPlayerMviModule_ProvideDeviceProfileFactory implements Factory<DeviceProfile> {
  private final DisneyMediaPlayerMviModule module;

  /**
   * Resolved again on every get(); this factory keeps no instance of its own.
   */
  private final Provider<Application> applicationProvider;

  public DisneyMediaPlayerMviModule_ProvideDeviceProfileFactory(DisneyMediaPlayerMviModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DeviceProfile get() {
    // Each call asks the module for a profile, so any reuse of one instance depends on the module
    // or on scoping outside this class.
    return provideDeviceProfile(module, applicationProvider.get());
  }

  /**
   * Returns a new factory that only stores the two arguments.
   */
  public static DisneyMediaPlayerMviModule_ProvideDeviceProfileFactory create(
      DisneyMediaPlayerMviModule module, Provider<Application> applicationProvider) {
    return new DisneyMediaPlayerMviModule_ProvideDeviceProfileFactory(module, applicationProvider);
  }

  /**
   * The module result goes through Preconditions.checkNotNullFromProvides, so a module method that
   * returns null does not silently pass through as the provided value.
   */
  public static DeviceProfile provideDeviceProfile(DisneyMediaPlayerMviModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceProfile(application));
  }
}
