/*
 * Exposes the module's advertisingIdProvider() method as an injectable AdvertisingIdProvider.
 * Every get() goes back to the module and verifies the result is not null, so whether all
 * consumers share one provider is decided by the module method, not here.
 */
package com.evtetec.dmp.media3.dagger;

import com.jalnovo.sdk.advertising.AdvertisingIdProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExoPlaybackSessionModule_AdvertisingIdProviderFactory implements Factory<AdvertisingIdProvider> {
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_AdvertisingIdProviderFactory(ExoPlaybackSessionModule module) {
    this.module = module;
  }

  @Override
  public AdvertisingIdProvider get() {
    return advertisingIdProvider(module);
  }

  public static ExoPlaybackSessionModule_AdvertisingIdProviderFactory create(
      ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_AdvertisingIdProviderFactory(module);
  }

  public static AdvertisingIdProvider advertisingIdProvider(ExoPlaybackSessionModule instance) {
    AdvertisingIdProvider provider = instance.advertisingIdProvider();
    // A null from the module ends in a NullPointerException here, so consumers can treat the
    // injected value as non-null.
    Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }
}
