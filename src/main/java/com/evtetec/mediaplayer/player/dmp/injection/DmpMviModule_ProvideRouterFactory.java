/*
 * Exposes a DmpRouter as the general MviRouter type through DmpMviModule.provideRouter. get
 * fetches the DmpRouter from its provider, and the static provideRouter forwards it to the module
 * and rejects a null result.
 */
package com.evtetec.mediaplayer.player.dmp.injection;

import com.evtetec.mediaplayer.fullscreen.dmp.router.DmpRouter;
import com.evtetec.mvi.MviRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DmpMviModule_ProvideRouterFactory implements Factory<MviRouter> {
  private final DmpMviModule module;

  private final Provider<DmpRouter> routerProvider;

  private DmpMviModule_ProvideRouterFactory(DmpMviModule module,
      Provider<DmpRouter> routerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
  }

  @Override
  public MviRouter get() {
    return provideRouter(module, routerProvider.get());
  }

  public static DmpMviModule_ProvideRouterFactory create(DmpMviModule module,
      Provider<DmpRouter> routerProvider) {
    return new DmpMviModule_ProvideRouterFactory(module, routerProvider);
  }

  public static MviRouter provideRouter(DmpMviModule instance, DmpRouter router) {
    // The module decides whether the returned MviRouter is the given DmpRouter or some other
    // object. This factory only passes on what the module returns.
    MviRouter mviRouter = instance.provideRouter(router);
    Preconditions.checkNotNullFromProvides(mviRouter);
    return mviRouter;
  }
}
