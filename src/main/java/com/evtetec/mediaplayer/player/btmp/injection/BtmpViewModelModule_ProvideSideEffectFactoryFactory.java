package com.evtetec.mediaplayer.player.btmp.injection;

import com.evtetec.mediaplayer.player.btmp.viewmodel.BtmpSideEffectFactory;
import com.google.android.gms.internal.cast.L6;

import dagger.internal.Factory;

/**
 * Dagger factory for BtmpSideEffectFactory. Like the view state factory, it takes no graph
 * dependencies.
 */
public final class BtmpViewModelModule_ProvideSideEffectFactoryFactory implements Factory<BtmpSideEffectFactory> {
  private final BtmpViewModelModule module;

  public BtmpViewModelModule_ProvideSideEffectFactoryFactory(BtmpViewModelModule module) {
    this.module = module;
  }

  public static BtmpViewModelModule_ProvideSideEffectFactoryFactory create(
      BtmpViewModelModule module) {
    return new BtmpViewModelModule_ProvideSideEffectFactoryFactory(module);
  }

  /**
   * This is a static entry point so a component can call the module directly without allocating
   * this factory.
   */
  public static BtmpSideEffectFactory provideSideEffectFactory(BtmpViewModelModule instance) {
    BtmpSideEffectFactory sideEffectFactory = instance.provideSideEffectFactory();
    L6.d(sideEffectFactory);
    return sideEffectFactory;
  }

  @Override
  public BtmpSideEffectFactory get() {
    // The module is asked for a new side effect factory on every call unless an outer scope caches
    // it.
    return provideSideEffectFactory(module);
  }
}
