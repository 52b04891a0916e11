/*
 * Provides PcsResponseProvider by delegating to ExoPlaybackSessionModule.pcsResponseProvider(). A
 * caller that already holds a module can use the static method without building a factory and
 * still get the non-null check.
 */
package com.evtetec.dmp.media3.dagger;

import com.evtetec.dmp.internal.pbo.PcsResponseProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExoPlaybackSessionModule_PcsResponseProviderFactory implements Factory<PcsResponseProvider> {
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_PcsResponseProviderFactory(ExoPlaybackSessionModule module) {
    this.module = module;
  }

  @Override
  public PcsResponseProvider get() {
    return pcsResponseProvider(module);
  }

  public static ExoPlaybackSessionModule_PcsResponseProviderFactory create(
      ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_PcsResponseProviderFactory(module);
  }

  public static PcsResponseProvider pcsResponseProvider(ExoPlaybackSessionModule instance) {
    PcsResponseProvider provider = instance.pcsResponseProvider();
    // A null provider from the module fails here with a NullPointerException.
    Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }
}
