/*
 * Supplies a FullscreenPlayerActionFactory to the dependency graph by asking
 * FullscreenPlayerViewModelModule for one and rejecting a null answer. The instance get() and the
 * static provideActionFactory take the same path, so code holding only the module can call the
 * static form without building this wrapper.
 */
package com.evtetec.mediaplayer.fullscreen.injection;

import com.evtetec.mediaplayer.fullscreen.viewmodel.FullscreenPlayerActionFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FullscreenPlayerViewModelModule_ProvideActionFactoryFactory implements Factory<FullscreenPlayerActionFactory> {
  /**
   * The only state this class keeps, fixed at construction; every get() asks this same module
   * object.
   */
  public final FullscreenPlayerViewModelModule module;

  public FullscreenPlayerViewModelModule_ProvideActionFactoryFactory(FullscreenPlayerViewModelModule module) {
    this.module = module;
  }

  @Override
  public FullscreenPlayerActionFactory get() {
    // No result is stored here, so whether repeated calls share one factory depends on the module
    // or on any scoping around this provider.
    return provideActionFactory(module);
  }

  public static FullscreenPlayerViewModelModule_ProvideActionFactoryFactory create(FullscreenPlayerViewModelModule module) {
    return new FullscreenPlayerViewModelModule_ProvideActionFactoryFactory(module);
  }

  public static FullscreenPlayerActionFactory provideActionFactory(FullscreenPlayerViewModelModule module) {
    FullscreenPlayerActionFactory factory = module.provideActionFactory();
    // A null from the module throws NullPointerException at lookup, before any consumer can
    // receive it.
    Preconditions.checkNotNull(factory, "Cannot return null from a non-@Nullable @Provides method");
    return factory;
  }
}
