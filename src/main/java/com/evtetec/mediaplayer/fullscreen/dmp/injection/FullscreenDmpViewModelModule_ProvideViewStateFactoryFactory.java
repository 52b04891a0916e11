/*
 * Supplies the FullscreenDmpViewStateFactory from the module with no inputs. get() simply forwards
 * to the static provideViewStateFactory, which callers can also invoke directly. create() is the
 * only public way to build this factory.
 */
package com.evtetec.mediaplayer.fullscreen.dmp.injection;

import com.evtetec.mediaplayer.fullscreen.dmp.viewmodel.FullscreenDmpViewStateFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FullscreenDmpViewModelModule_ProvideViewStateFactoryFactory implements Factory<FullscreenDmpViewStateFactory> {
  private final FullscreenDmpViewModelModule module;

  private FullscreenDmpViewModelModule_ProvideViewStateFactoryFactory(
      FullscreenDmpViewModelModule module) {
    this.module = module;
  }

  @Override
  public FullscreenDmpViewStateFactory get() {
    // The module is asked again on every call, so sharing one view-state factory depends on
    // scoping outside this class.
    return provideViewStateFactory(module);
  }

  public static FullscreenDmpViewModelModule_ProvideViewStateFactoryFactory create(
      FullscreenDmpViewModelModule module) {
    return new FullscreenDmpViewModelModule_ProvideViewStateFactoryFactory(module);
  }

  public static FullscreenDmpViewStateFactory provideViewStateFactory(
      FullscreenDmpViewModelModule module) {
    // The result always passes through Preconditions.checkNotNullFromProvides before it is
    // returned.
    FullscreenDmpViewStateFactory viewStateFactory = module.provideViewStateFactory();
    Preconditions.checkNotNullFromProvides(viewStateFactory);
    return viewStateFactory;
  }
}
