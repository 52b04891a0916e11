/*
 * Supplies the default BtmpViewState by asking BtmpMviModule for it. The module is the only input,
 * so get() draws on no other providers.
 */
package com.evtetec.mediaplayer.player.btmp.injection;

import com.evtetec.mediaplayer.player.btmp.viewmodel.BtmpViewState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BtmpMviModule_ProvideDefaultViewStateFactory implements Factory<BtmpViewState> {
   private final BtmpMviModule module;

   public BtmpMviModule_ProvideDefaultViewStateFactory(BtmpMviModule module) {
      this.module = module;
   }

   public static BtmpMviModule_ProvideDefaultViewStateFactory create(BtmpMviModule module) {
      return new BtmpMviModule_ProvideDefaultViewStateFactory(module);
   }

   /**
    * The state the module returns is passed through Preconditions.checkNotNullFromProvides on every
    * call.
    */
   public static BtmpViewState provideDefaultViewState(BtmpMviModule module) {
      BtmpViewState state = module.provideDefaultViewState();
      Preconditions.checkNotNullFromProvides(state);
      return state;
   }

   /**
    * Each call asks the module again. Nothing is cached here, so whether the same state object
    * comes back is up to the module.
    */
   @Override
   public BtmpViewState get() {
      return provideDefaultViewState(this.module);
   }
}
