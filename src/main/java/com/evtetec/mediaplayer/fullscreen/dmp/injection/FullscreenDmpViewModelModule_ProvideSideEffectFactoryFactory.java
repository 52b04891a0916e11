/*
 * Supplies the FullscreenDmpSideEffectFactory straight from the module with no inputs, so get()
 * and the static provideSideEffectFactory do the same work. create() is the only way to obtain an
 * instance, and it holds just the module.
 */
package com.evtetec.mediaplayer.fullscreen.dmp.injection;

import com.evtetec.mediaplayer.fullscreen.dmp.viewmodel.FullscreenDmpSideEffectFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FullscreenDmpViewModelModule_ProvideSideEffectFactoryFactory implements Factory<FullscreenDmpSideEffectFactory> {
  private final FullscreenDmpViewModelModule module;

  private FullscreenDmpViewModelModule_ProvideSideEffectFactoryFactory(
      FullscreenDmpViewModelModule module) {
    this.module = module;
  }

  @Override
  public FullscreenDmpSideEffectFactory get() {
    // Each call invokes the module method again. Whether callers share one side-effect factory
    // depends on the module or on scoping applied around this factory.
    return provideSideEffectFactory(module);
  }

  public static FullscreenDmpViewModelModule_ProvideSideEffectFactoryFactory create(
      FullscreenDmpViewModelModule module) {
    return new FullscreenDmpViewModelModule_ProvideSideEffectFactoryFactory(module);
  }

  public static FullscreenDmpSideEffectFactory provideSideEffectFactory(
      FullscreenDmpViewModelModule module) {
    // The result always passes through Preconditions.checkNotNullFromProvides before it is
    // returned.
    FullscreenDmpSideEffectFactory sideEffectFactory = module.provideSideEffectFactory();
    Preconditions.checkNotNullFromProvides(sideEffectFactory);
    return sideEffectFactory;
  }
}
