/*
 * Declares the Dagger Android wiring for the screen fragment. It holds a subcomponent scoped to
 * ScreenScope, that subcomponent's factory, and a binding that offers the factory as an
 * AndroidInjector.Factory.
 */
package com.evtetec.commerce.screen.injection;

import dagger.android.AndroidInjector;

public abstract class ScreenInjectorModule_ProvideFragment {
   /**
    * Private constructor on an abstract class, so no instance of it can be made.
    */
   private ScreenInjectorModule_ProvideFragment() {
   }

   public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ScreenFragmentSubcomponent.Factory factory);

   @ScreenScope
   public interface ScreenFragmentSubcomponent extends AndroidInjector {
      @Override
      void inject(Object instance);

      public interface Factory extends AndroidInjector.Factory {
         @Override
         AndroidInjector create(Object instance);
      }
   }
}
