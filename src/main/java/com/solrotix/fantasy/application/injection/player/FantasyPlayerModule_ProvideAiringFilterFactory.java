/*
 * Wraps FantasyPlayerModule.provideAiringFilter for Dagger: the factory keeps the module instance
 * given to create(), calls it on each get() and rejects null.
 */
package com.solrotix.fantasy.application.injection.player;

import com.solrotix.api.watch.utils.AiringFilter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FantasyPlayerModule_ProvideAiringFilterFactory implements Factory<AiringFilter> {
  private final FantasyPlayerModule module;

  private FantasyPlayerModule_ProvideAiringFilterFactory(FantasyPlayerModule module) {
    this.module = module;
  }

  public static FantasyPlayerModule_ProvideAiringFilterFactory create(FantasyPlayerModule module) {
    return new FantasyPlayerModule_ProvideAiringFilterFactory(module);
  }

  /**
   * Static entry point usable without a factory object; get() uses the same path, so both pass
   * through the same null check.
   */
  public static AiringFilter provideAiringFilter(FantasyPlayerModule instance) {
    AiringFilter airingFilter = instance.provideAiringFilter();
    Preconditions.checkNotNullFromProvides(airingFilter);
    return airingFilter;
  }

  @Override
  public AiringFilter get() {
    return provideAiringFilter(module);
  }
}
