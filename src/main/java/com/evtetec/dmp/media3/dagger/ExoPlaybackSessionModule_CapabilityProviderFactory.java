/*
 * Exposes the module's capabilityProvider() method as an injectable CapabilityProvider. Each get()
 * calls the module again and rejects null, so one shared instance versus several depends on the
 * module method.
 */
package com.evtetec.dmp.media3.dagger;

import com.evtetec.dmp.media3.sdk.CapabilityProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExoPlaybackSessionModule_CapabilityProviderFactory implements Factory<CapabilityProvider> {
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_CapabilityProviderFactory(ExoPlaybackSessionModule module) {
    this.module = module;
  }

  @Override
  public CapabilityProvider get() {
    return capabilityProvider(module);
  }

  public static ExoPlaybackSessionModule_CapabilityProviderFactory create(
      ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_CapabilityProviderFactory(module);
  }

  public static CapabilityProvider capabilityProvider(ExoPlaybackSessionModule instance) {
    CapabilityProvider provider = instance.capabilityProvider();
    // A null from the module raises a NullPointerException here, before any consumer sees it.
    Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }
}
