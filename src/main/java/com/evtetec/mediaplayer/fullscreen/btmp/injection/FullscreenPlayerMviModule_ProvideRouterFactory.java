/*
 * Adapts the concrete FullscreenPlayerRouter into the general MviRouter type. get() resolves the
 * concrete router from its provider and asks the module to turn it into an MviRouter, which is
 * null-checked before it is returned. A FullscreenPlayerRouter is what the fullscreen activity
 * router factory in this package produces, from a child view-model provider and a Courier.
 */
package com.evtetec.mediaplayer.fullscreen.btmp.injection;

import com.evtetec.mediaplayer.fullscreen.btmp.router.FullscreenPlayerRouter;
import com.evtetec.mvi.MviRouter;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FullscreenPlayerMviModule_ProvideRouterFactory implements dagger.internal.Factory<MviRouter> {
  private final FullscreenPlayerMviModule module;

  private final Provider<FullscreenPlayerRouter> routerProvider;

  public FullscreenPlayerMviModule_ProvideRouterFactory(FullscreenPlayerMviModule module,
      Provider<FullscreenPlayerRouter> routerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
  }

  @Override
  public MviRouter get() {
    return provideRouter(module, routerProvider.get());
  }

  public static FullscreenPlayerMviModule_ProvideRouterFactory create(
      FullscreenPlayerMviModule module, Provider<FullscreenPlayerRouter> routerProvider) {
    return new FullscreenPlayerMviModule_ProvideRouterFactory(module, routerProvider);
  }

  /**
   * Whether the returned MviRouter is the same object as the router passed in is decided by the
   * module.
   */
  public static MviRouter provideRouter(FullscreenPlayerMviModule instance,
      FullscreenPlayerRouter router) {
    MviRouter mviRouter = instance.provideRouter(router);
    // Preconditions.checkNotNullFromProvides is applied to the adapted router before it is
    // returned.
    Preconditions.checkNotNullFromProvides(mviRouter);
    return mviRouter;
  }
}
