/*
 * Supplies a TvePlaybackHolder straight from DmpModule.providePlaybackServiceManagerFactory. That
 * method needs no other dependency, so the factory holds only the module. Each get call invokes
 * the module method again and rejects a null holder.
 */
package com.evtetec.mediaplayer.player.dmp.injection;

import com.solrotix.media.init.TvePlaybackHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DmpModule_ProvidePlaybackServiceManagerFactoryFactory
    implements Factory<TvePlaybackHolder> {
  private final DmpModule module;

  private DmpModule_ProvidePlaybackServiceManagerFactoryFactory(DmpModule module) {
    this.module = module;
  }

  @Override
  public TvePlaybackHolder get() {
    return providePlaybackServiceManagerFactory(module);
  }

  public static DmpModule_ProvidePlaybackServiceManagerFactoryFactory create(DmpModule module) {
    return new DmpModule_ProvidePlaybackServiceManagerFactoryFactory(module);
  }

  public static TvePlaybackHolder providePlaybackServiceManagerFactory(DmpModule instance) {
    TvePlaybackHolder holder = instance.providePlaybackServiceManagerFactory();
    // Throws a NullPointerException if the module returns null instead of a holder.
    Preconditions.checkNotNullFromProvides(holder);
    return holder;
  }
}
