/*
 * Hands out NetworkTypeProvider from ExoPlaybackSessionModule. get() is routed through the static
 * networkTypeProvider, so callers that use the static method directly with a module instance get
 * the same null check.
 */
package com.evtetec.dmp.media3.dagger;

import com.evtetec.dmp.internal.network.NetworkTypeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExoPlaybackSessionModule_NetworkTypeProviderFactory implements Factory<NetworkTypeProvider> {
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_NetworkTypeProviderFactory(ExoPlaybackSessionModule module) {
    this.module = module;
  }

  @Override
  public NetworkTypeProvider get() {
    return networkTypeProvider(module);
  }

  public static ExoPlaybackSessionModule_NetworkTypeProviderFactory create(
      ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_NetworkTypeProviderFactory(module);
  }

  public static NetworkTypeProvider networkTypeProvider(ExoPlaybackSessionModule instance) {
    NetworkTypeProvider provider = instance.networkTypeProvider();
    // A NullPointerException is thrown here if the module's method returned null.
    Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }
}
