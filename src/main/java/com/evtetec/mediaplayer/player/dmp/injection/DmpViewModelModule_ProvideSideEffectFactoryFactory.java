/*
 * Wraps the no-argument DmpViewModelModule.provideSideEffectFactory as a Dagger Factory, with no
 * Providers to resolve.
 */
package com.evtetec.mediaplayer.player.dmp.injection;

import com.evtetec.mediaplayer.player.dmp.viewmodel.DmpSideEffectFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DmpViewModelModule_ProvideSideEffectFactoryFactory implements Factory<DmpSideEffectFactory> {
  private final DmpViewModelModule module;

  private DmpViewModelModule_ProvideSideEffectFactoryFactory(DmpViewModelModule module) {
    this.module = module;
  }

  @Override
  public DmpSideEffectFactory get() {
    return provideSideEffectFactory(module);
  }

  public static DmpViewModelModule_ProvideSideEffectFactoryFactory create(
      DmpViewModelModule module) {
    return new DmpViewModelModule_ProvideSideEffectFactoryFactory(module);
  }

  /**
   * The module is called on each request with no caching in this class, and a null return makes
   * checkNotNullFromProvides throw NullPointerException.
   */
  public static DmpSideEffectFactory provideSideEffectFactory(DmpViewModelModule instance) {
    DmpSideEffectFactory factory = instance.provideSideEffectFactory();
    Preconditions.checkNotNullFromProvides(factory);
    return factory;
  }
}
