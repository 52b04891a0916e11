/*
 * Provides the DmpMediaCapabilitiesProvider that
 * ExoPlaybackSessionModule.mediaCapabilitiesProvider() builds. The factory keeps only the module
 * reference and takes no other inputs, so each get() result depends solely on that module method.
 */
package com.evtetec.dmp.media3.dagger;

import com.evtetec.dmp.internal.pbo.DmpMediaCapabilitiesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExoPlaybackSessionModule_MediaCapabilitiesProviderFactory implements Factory<DmpMediaCapabilitiesProvider> {
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_MediaCapabilitiesProviderFactory(
      ExoPlaybackSessionModule module) {
    this.module = module;
  }

  @Override
  public DmpMediaCapabilitiesProvider get() {
    return mediaCapabilitiesProvider(module);
  }

  public static ExoPlaybackSessionModule_MediaCapabilitiesProviderFactory create(
      ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_MediaCapabilitiesProviderFactory(module);
  }

  public static DmpMediaCapabilitiesProvider mediaCapabilitiesProvider(
      ExoPlaybackSessionModule instance) {
    DmpMediaCapabilitiesProvider provider = instance.mediaCapabilitiesProvider();
    // Throws a NullPointerException if the module yields null, which keeps every value handed out
    // by get() non-null for its consumers.
    Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }
}
