/*
 * Dagger factory that exposes a ScreenRouter as an MviRouter by passing it to
 * ScreenMviModule.provideRouter. get pulls the ScreenRouter from its provider and forwards it,
 * with the module, to the static method. That method calls the module and rejects a null result.
 */
package com.evtetec.commerce.screen.injection;

import com.evtetec.commerce.screen.router.ScreenRouter;
import com.evtetec.mvi.MviRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ScreenMviModule_ProvideRouterFactory implements Factory<MviRouter> {
   private final ScreenMviModule module;
   /**
    * Supplies the concrete router, and is resolved again on each get.
    */
   private final Provider<ScreenRouter> routerProvider;

   private ScreenMviModule_ProvideRouterFactory(ScreenMviModule module, Provider<ScreenRouter> routerProvider) {
      this.module = module;
      this.routerProvider = routerProvider;
   }

   public static ScreenMviModule_ProvideRouterFactory create(ScreenMviModule module, Provider<ScreenRouter> routerProvider) {
      return new ScreenMviModule_ProvideRouterFactory(module, routerProvider);
   }

   /**
    * The module decides how ScreenRouter becomes MviRouter. Its result is passed through
    * Preconditions.checkNotNullFromProvides.
    */
   public static MviRouter provideRouter(ScreenMviModule module, ScreenRouter router) {
      MviRouter mviRouter = module.provideRouter(router);
      // Throws NullPointerException if the module returned null.
      Preconditions.checkNotNullFromProvides(mviRouter);
      return mviRouter;
   }

   @Override
   public MviRouter get() {
      // The module decides whether the MviRouter returned is the same object as the ScreenRouter.
      return provideRouter(this.module, this.routerProvider.get());
   }
}
