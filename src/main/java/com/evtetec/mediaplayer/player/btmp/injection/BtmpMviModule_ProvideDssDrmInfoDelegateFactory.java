/*
 * Supplies a DssDrmInfoDelegate straight from BtmpMviModule, with no other inputs. get() delegates
 * to the static method, which other code can call with a module it already holds.
 */
package com.evtetec.mediaplayer.player.btmp.injection;

import com.evtetec.mediaplayer.player.btmp.DssDrmInfoDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BtmpMviModule_ProvideDssDrmInfoDelegateFactory implements Factory<DssDrmInfoDelegate> {
   private final BtmpMviModule module;

   public BtmpMviModule_ProvideDssDrmInfoDelegateFactory(BtmpMviModule module) {
      this.module = module;
   }

   public static BtmpMviModule_ProvideDssDrmInfoDelegateFactory create(BtmpMviModule module) {
      return new BtmpMviModule_ProvideDssDrmInfoDelegateFactory(module);
   }

   /**
    * The delegate the module returns is passed through Preconditions.checkNotNullFromProvides
    * before it is handed out.
    */
   public static DssDrmInfoDelegate provideDssDrmInfoDelegate(BtmpMviModule module) {
      DssDrmInfoDelegate delegate = module.provideDssDrmInfoDelegate();
      Preconditions.checkNotNullFromProvides(delegate);
      return delegate;
   }

   /**
    * Nothing is cached, so every call reaches the module and may produce a new delegate.
    */
   @Override
   public DssDrmInfoDelegate get() {
      return provideDssDrmInfoDelegate(this.module);
   }
}
