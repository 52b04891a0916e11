/*
 * Declares a nested raw AndroidInjector subcomponent with its own Factory, plus an abstract method
 * that exposes that Factory as an AndroidInjector.Factory<?>. The private constructor means the
 * class cannot be instantiated from outside.
 */
package com.evtetec.mediaplayer.gateway.mvpd;

import dagger.android.AndroidInjector;

public abstract class TveLoginActivityModule_ProvideTveLoginActivity {
   private TveLoginActivityModule_ProvideTveLoginActivity() {
   }

   public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TveLoginActivityModule_ProvideTveLoginActivity.TveLoginActivitySubcomponent.Factory factory);

   public interface TveLoginActivitySubcomponent extends AndroidInjector {
      @Override
      void inject(Object instance);

      interface Factory extends AndroidInjector.Factory {
         @Override
         AndroidInjector create(Object instance);
      }
   }
}
