/*
 * Exposes the module's activeSessionIndexProvider() method as an injectable
 * ActiveSessionIndexProvider. Each get() calls the module method again and rejects a null result,
 * so sharing one instance across requests depends entirely on what the module returns.
 */
package com.evtetec.dmp.media3.dagger;

import com.evtetec.dmp.sequential.ActiveSessionIndexProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExoPlaybackSessionModule_ActiveSessionIndexProviderFactory implements Factory<ActiveSessionIndexProvider> {
  /**
   * The module whose method supplies the value; this factory adds no caching around it.
   */
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_ActiveSessionIndexProviderFactory(
      ExoPlaybackSessionModule module) {
    this.module = module;
  }

  @Override
  public ActiveSessionIndexProvider get() {
    return activeSessionIndexProvider(module);
  }

  public static ExoPlaybackSessionModule_ActiveSessionIndexProviderFactory create(
      ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_ActiveSessionIndexProviderFactory(module);
  }

  public static ActiveSessionIndexProvider activeSessionIndexProvider(
      ExoPlaybackSessionModule instance) {
    ActiveSessionIndexProvider provider = instance.activeSessionIndexProvider();
    // Dagger's check throws a NullPointerException if the module returned null, so no consumer
    // ever receives a null provider.
    Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }
}
