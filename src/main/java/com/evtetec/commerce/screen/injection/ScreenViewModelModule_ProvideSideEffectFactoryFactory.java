/*
 * Dagger factory that supplies a ScreenSideEffectFactory from
 * ScreenViewModelModule.provideSideEffectFactory, which takes no arguments. get forwards to the
 * static method, which calls the module and rejects a null result.
 */
package com.evtetec.commerce.screen.injection;

import com.evtetec.commerce.screen.viewmodel.ScreenSideEffectFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenViewModelModule_ProvideSideEffectFactoryFactory implements Factory<ScreenSideEffectFactory> {
   /**
    * The factory's only input. No providers are involved.
    */
   private final ScreenViewModelModule module;

   private ScreenViewModelModule_ProvideSideEffectFactoryFactory(ScreenViewModelModule module) {
      this.module = module;
   }

   public static ScreenViewModelModule_ProvideSideEffectFactoryFactory create(ScreenViewModelModule module) {
      return new ScreenViewModelModule_ProvideSideEffectFactoryFactory(module);
   }

   /**
    * The static form lets generated code skip the factory instance. The result goes through
    * Preconditions.checkNotNullFromProvides before return.
    */
   public static ScreenSideEffectFactory provideSideEffectFactory(ScreenViewModelModule module) {
      ScreenSideEffectFactory factory = module.provideSideEffectFactory();
      // Throws NullPointerException when the module returns null.
      Preconditions.checkNotNullFromProvides(factory);
      return factory;
   }

   @Override
   public ScreenSideEffectFactory get() {
      // Not cached here, so each get asks the module again. Whether the same factory comes back
      // depends on the module.
      return provideSideEffectFactory(this.module);
   }
}
