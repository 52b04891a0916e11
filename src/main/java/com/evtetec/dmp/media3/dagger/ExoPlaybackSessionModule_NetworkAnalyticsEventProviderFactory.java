/*
 * Supplies NetworkAnalyticsEventProvider by calling
 * ExoPlaybackSessionModule.networkAnalyticsEventProvider(). The constructor and create() store
 * only the module, and both get() and the static method end in that same module call.
 */
package com.evtetec.dmp.media3.dagger;

import com.evtetec.dmp.internal.network.NetworkAnalyticsEventProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExoPlaybackSessionModule_NetworkAnalyticsEventProviderFactory implements Factory<NetworkAnalyticsEventProvider> {
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_NetworkAnalyticsEventProviderFactory(
      ExoPlaybackSessionModule module) {
    this.module = module;
  }

  @Override
  public NetworkAnalyticsEventProvider get() {
    // No provider value is kept between calls; each get() reaches the module again.
    return networkAnalyticsEventProvider(module);
  }

  public static ExoPlaybackSessionModule_NetworkAnalyticsEventProviderFactory create(
      ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_NetworkAnalyticsEventProviderFactory(module);
  }

  public static NetworkAnalyticsEventProvider networkAnalyticsEventProvider(
      ExoPlaybackSessionModule instance) {
    NetworkAnalyticsEventProvider provider = instance.networkAnalyticsEventProvider();
    // Null results become a NullPointerException here.
    Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }
}
