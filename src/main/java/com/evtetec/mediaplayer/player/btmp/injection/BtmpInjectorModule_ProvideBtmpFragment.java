/*
 * Declares a nested raw AndroidInjector subcomponent marked with BtmpScope, with its own Factory,
 * plus an abstract method that exposes that Factory as an AndroidInjector.Factory<?>. The private
 * constructor means the class cannot be instantiated from outside.
 */
package com.evtetec.mediaplayer.player.btmp.injection;

import dagger.android.AndroidInjector;

public abstract class BtmpInjectorModule_ProvideBtmpFragment {
   private BtmpInjectorModule_ProvideBtmpFragment() {
   }

   public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BtmpInjectorModule_ProvideBtmpFragment.BtmpFragmentSubcomponent.Factory factory);

   @BtmpScope
   public interface BtmpFragmentSubcomponent extends AndroidInjector {
      @Override
      void inject(Object instance);

      interface Factory extends AndroidInjector.Factory {
         @Override
         AndroidInjector create(Object instance);
      }
   }
}
