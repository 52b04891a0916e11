/*
 * Dagger factory that supplies a StreamConfigStore built by the module from a DeviceProfile, which
 * it takes from its provider on each get().
 */
package com.evtetec.mediaplayer.player.local.injection;

import com.fentatia.player.stream.config.DeviceProfile;
import com.fentatia.player.stream.config.StreamConfigStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DisneyMediaPlayerMviModule_ProvideStreamConfigStoreFactory implements Factory<StreamConfigStore> {
  private final DisneyMediaPlayerMviModule module;

  /**
   * Resolved before the module is asked for a store, so a failure resolving the profile stops the
   * store from being built.
   */
  private final Provider<DeviceProfile> deviceProfileProvider;

  public DisneyMediaPlayerMviModule_ProvideStreamConfigStoreFactory(
      DisneyMediaPlayerMviModule module, Provider<DeviceProfile> deviceProfileProvider) {
    this.module = module;
    this.deviceProfileProvider = deviceProfileProvider;
  }

  @Override
  public StreamConfigStore get() {
    // Each call resolves a profile and asks the module for a result; nothing is kept between
    // calls.
    return provideStreamConfigStore(module, deviceProfileProvider.get());
  }

  /**
   * Returns a new factory that stores the module and provider only.
   */
  public static DisneyMediaPlayerMviModule_ProvideStreamConfigStoreFactory create(
      DisneyMediaPlayerMviModule module, Provider<DeviceProfile> deviceProfileProvider) {
    return new DisneyMediaPlayerMviModule_ProvideStreamConfigStoreFactory(module, deviceProfileProvider);
  }

  public static StreamConfigStore provideStreamConfigStore(DisneyMediaPlayerMviModule instance,
      DeviceProfile deviceProfile) {
    // The module's store is passed through Preconditions.checkNotNullFromProvides before it is
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.provideStreamConfigStore(deviceProfile));
  }
}
