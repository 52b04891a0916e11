package com.evtetec.mediaplayer.player.btmp.injection;

import com.evtetec.mediaplayer.player.btmp.DssDrmInfoDelegate;
import com.google.android.gms.internal.cast.L6;

import dagger.internal.Factory;

/**
 * Supplies the DRM info delegate from the module without any inputs.
 */
public final class BtmpMviModule_ProvideDssDrmInfoDelegateFactory implements Factory<DssDrmInfoDelegate> {
   private final BtmpMviModule module;

   public BtmpMviModule_ProvideDssDrmInfoDelegateFactory(BtmpMviModule module) {
      this.module = module;
   }

   public static BtmpMviModule_ProvideDssDrmInfoDelegateFactory create(BtmpMviModule module) {
      return new BtmpMviModule_ProvideDssDrmInfoDelegateFactory(module);
   }

   /**
    * The delegate the module returns is passed through L6.d before it is handed out.
    */
   public static DssDrmInfoDelegate provideDssDrmInfoDelegate(BtmpMviModule module) {
      DssDrmInfoDelegate delegate = module.provideDssDrmInfoDelegate();
      L6.d(delegate);
      return delegate;
   }

   @Override
   public DssDrmInfoDelegate get() {
      return provideDssDrmInfoDelegate(this.module);
   }
}
