/*
 * Hands out the screen's router as the general MviRouter type. get() resolves a
 * FullscreenDmpRouter from routerProvider and lets the module turn it into an MviRouter. create()
 * is the only path to an instance, and provideRouter serves callers that already hold a router.
 */
package com.evtetec.mediaplayer.fullscreen.dmp.injection;

import com.evtetec.mediaplayer.fullscreen.dmp.router.FullscreenDmpRouter;
import com.evtetec.mvi.MviRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FullscreenDmpMviModule_ProvideRouterFactory implements Factory<MviRouter> {
  private final FullscreenDmpMviModule module;

  private final Provider<FullscreenDmpRouter> routerProvider;

  private FullscreenDmpMviModule_ProvideRouterFactory(FullscreenDmpMviModule module,
      Provider<FullscreenDmpRouter> routerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
  }

  @Override
  public MviRouter get() {
    // Nothing is cached here, so whether callers share one router depends only on how
    // routerProvider is scoped.
    return provideRouter(module, routerProvider.get());
  }

  public static FullscreenDmpMviModule_ProvideRouterFactory create(FullscreenDmpMviModule module,
      Provider<FullscreenDmpRouter> routerProvider) {
    return new FullscreenDmpMviModule_ProvideRouterFactory(module, routerProvider);
  }

  public static MviRouter provideRouter(FullscreenDmpMviModule module,
      FullscreenDmpRouter router) {
    // The module is responsible for the conversion. The value it returns is always handed to
    // Preconditions.checkNotNullFromProvides before it is returned.
    MviRouter mviRouter = module.provideRouter(router);
    // A null from the module makes this call throw, so null never reaches the injection site.
    Preconditions.checkNotNullFromProvides(mviRouter);
    return mviRouter;
  }
}
