/*
 * Supplies the MviRouter binding by passing a BtmpRouter to BtmpMviModule.provideRouter. get()
 * pulls the router from routerProvider and delegates to the static provideRouter. Nothing is
 * cached here, so each get() asks routerProvider again and calls the module again.
 */
package com.evtetec.mediaplayer.player.btmp.injection;

import com.evtetec.mediaplayer.fullscreen.btmp.router.BtmpRouter;
import com.evtetec.mvi.MviRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BtmpMviModule_ProvideRouterFactory implements Factory<MviRouter> {
  private final BtmpMviModule module;

  private final Provider<BtmpRouter> routerProvider;

  public BtmpMviModule_ProvideRouterFactory(BtmpMviModule module,
      Provider<BtmpRouter> routerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
  }

  public static BtmpMviModule_ProvideRouterFactory create(BtmpMviModule module,
      Provider<BtmpRouter> routerProvider) {
    return new BtmpMviModule_ProvideRouterFactory(module, routerProvider);
  }

  /**
   * The module's return value goes through Preconditions.checkNotNullFromProvides before it is
   * handed back, so callers receive it only after that call completes.
   */
  public static MviRouter provideRouter(BtmpMviModule instance, BtmpRouter router) {
    MviRouter mviRouter = instance.provideRouter(router);
    Preconditions.checkNotNullFromProvides(mviRouter);
    return mviRouter;
  }

  @Override
  public MviRouter get() {
    // routerProvider.get() runs before the module call, so a failure while building the router
    // surfaces here and the module method is never reached.
    return provideRouter(module, routerProvider.get());
  }
}
