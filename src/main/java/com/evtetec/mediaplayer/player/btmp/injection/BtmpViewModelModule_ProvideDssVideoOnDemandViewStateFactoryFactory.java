/*
 * Supplies the BtmpViewStateFactory by calling
 * BtmpViewModelModule.provideDssVideoOnDemandViewStateFactory with no arguments, so the module
 * alone decides what is built. get() delegates to the static helper, which rejects a null result
 * before returning it.
 */
package com.evtetec.mediaplayer.player.btmp.injection;

import com.evtetec.mediaplayer.player.btmp.viewmodel.BtmpViewStateFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BtmpViewModelModule_ProvideDssVideoOnDemandViewStateFactoryFactory implements Factory<BtmpViewStateFactory> {
  private final BtmpViewModelModule module;

  public BtmpViewModelModule_ProvideDssVideoOnDemandViewStateFactoryFactory(
      BtmpViewModelModule module) {
    this.module = module;
  }

  public static BtmpViewModelModule_ProvideDssVideoOnDemandViewStateFactoryFactory create(
      BtmpViewModelModule module) {
    return new BtmpViewModelModule_ProvideDssVideoOnDemandViewStateFactoryFactory(module);
  }

  public static BtmpViewStateFactory provideDssVideoOnDemandViewStateFactory(
      BtmpViewModelModule instance) {
    BtmpViewStateFactory viewStateFactory = instance.provideDssVideoOnDemandViewStateFactory();
    Preconditions.checkNotNullFromProvides(viewStateFactory);
    return viewStateFactory;
  }

  @Override
  public BtmpViewStateFactory get() {
    // Nothing is cached, so each call invokes the module method again; any reuse across calls
    // depends on the module or on how the binding is scoped.
    return provideDssVideoOnDemandViewStateFactory(module);
  }
}
