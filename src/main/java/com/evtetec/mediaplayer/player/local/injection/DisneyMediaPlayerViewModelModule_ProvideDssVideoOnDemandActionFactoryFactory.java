/*
 * Obtains a DisneyMediaPlayerActionFactory from DisneyMediaPlayerViewModelModule and rejects null
 * before handing it on. The instance get() only forwards the stored module to the static
 * provideDssVideoOnDemandActionFactory, so both entry points share one null check; create builds
 * the wrapper when a Factory object is needed.
 */
package com.evtetec.mediaplayer.player.local.injection;

import com.evtetec.mediaplayer.player.local.viewmodel.DisneyMediaPlayerActionFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DisneyMediaPlayerViewModelModule_ProvideDssVideoOnDemandActionFactoryFactory implements Factory<DisneyMediaPlayerActionFactory> {
  /**
   * Set once in the constructor and read on every get(); it is the only source of the returned
   * factory.
   */
  public final DisneyMediaPlayerViewModelModule module;

  public DisneyMediaPlayerViewModelModule_ProvideDssVideoOnDemandActionFactoryFactory(DisneyMediaPlayerViewModelModule module) {
    this.module = module;
  }

  @Override
  public DisneyMediaPlayerActionFactory get() {
    // Nothing is kept between calls, so repeated lookups reach the module each time.
    return provideDssVideoOnDemandActionFactory(module);
  }

  public static DisneyMediaPlayerViewModelModule_ProvideDssVideoOnDemandActionFactoryFactory create(
      DisneyMediaPlayerViewModelModule module) {
    return new DisneyMediaPlayerViewModelModule_ProvideDssVideoOnDemandActionFactoryFactory(module);
  }

  public static DisneyMediaPlayerActionFactory provideDssVideoOnDemandActionFactory(
      DisneyMediaPlayerViewModelModule module) {
    DisneyMediaPlayerActionFactory factory = module.provideDssVideoOnDemandActionFactory();
    // A null return from the module throws NullPointerException here, so consumers never see a
    // null action factory.
    Preconditions.checkNotNull(factory, "Cannot return null from a non-@Nullable @Provides method");
    return factory;
  }
}
