/*
 * Supplies the BtmpSideEffectFactory by calling BtmpViewModelModule.provideSideEffectFactory with
 * no inputs. get() delegates to the static helper, which throws NullPointerException on a null
 * result.
 */
package com.evtetec.mediaplayer.player.btmp.injection;

import com.evtetec.mediaplayer.player.btmp.viewmodel.BtmpSideEffectFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BtmpViewModelModule_ProvideSideEffectFactoryFactory implements Factory<BtmpSideEffectFactory> {
  private final BtmpViewModelModule module;

  public BtmpViewModelModule_ProvideSideEffectFactoryFactory(BtmpViewModelModule module) {
    this.module = module;
  }

  public static BtmpViewModelModule_ProvideSideEffectFactoryFactory create(
      BtmpViewModelModule module) {
    return new BtmpViewModelModule_ProvideSideEffectFactoryFactory(module);
  }

  public static BtmpSideEffectFactory provideSideEffectFactory(BtmpViewModelModule instance) {
    BtmpSideEffectFactory sideEffectFactory = instance.provideSideEffectFactory();
    Preconditions.checkNotNullFromProvides(sideEffectFactory);
    return sideEffectFactory;
  }

  @Override
  public BtmpSideEffectFactory get() {
    // Every call reaches the module again; any reuse of one instance is decided outside this
    // class.
    return provideSideEffectFactory(module);
  }
}
