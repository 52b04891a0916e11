/*
 * Declares the Dagger Android wiring for the bottom sheet screen. It holds a subcomponent scoped
 * to ScreenBottomSheetScope, that subcomponent's factory, and a binding that exposes the factory
 * as an AndroidInjector.Factory.
 */
package com.evtetec.commerce.screen.injection;

import dagger.android.AndroidInjector;

public abstract class ScreenBottomSheetInjectorModule_ProvideFragment {
   /**
    * With a private constructor on an abstract class, the class only holds declarations and cannot
    * be instantiated.
    */
   private ScreenBottomSheetInjectorModule_ProvideFragment() {
   }

   public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ScreenBottomSheetFragmentSubcomponent.Factory factory);

   @ScreenBottomSheetScope
   public interface ScreenBottomSheetFragmentSubcomponent extends AndroidInjector {
      @Override
      void inject(Object instance);

      public interface Factory extends AndroidInjector.Factory {
         @Override
         AndroidInjector create(Object instance);
      }
   }
}
