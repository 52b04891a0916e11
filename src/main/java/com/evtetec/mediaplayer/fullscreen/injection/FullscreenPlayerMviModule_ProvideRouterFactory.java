/*
 * Exposes a FullscreenPlayerRouter as the general MviRouter binding. Each get() resolves the
 * router from its provider and passes it to FullscreenPlayerMviModule.provideRouter.
 */
package com.evtetec.mediaplayer.fullscreen.injection;

import com.evtetec.mediaplayer.fullscreen.router.FullscreenPlayerRouter;
import com.evtetec.mvi.MviRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FullscreenPlayerMviModule_ProvideRouterFactory implements Factory<MviRouter> {
  private final FullscreenPlayerMviModule module;

  private final Provider<FullscreenPlayerRouter> routerProvider;

  public FullscreenPlayerMviModule_ProvideRouterFactory(
      FullscreenPlayerMviModule module, Provider<FullscreenPlayerRouter> routerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
  }

  @Override
  public MviRouter get() {
    // Whether the MviRouter and the FullscreenPlayerRouter are the same instance depends on the
    // module method and on the router's binding.
    return provideRouter(module, routerProvider.get());
  }

  public static FullscreenPlayerMviModule_ProvideRouterFactory create(
      FullscreenPlayerMviModule module, Provider<FullscreenPlayerRouter> routerProvider) {
    return new FullscreenPlayerMviModule_ProvideRouterFactory(module, routerProvider);
  }

  /** Proxies {@link FullscreenPlayerMviModule#provideRouter(FullscreenPlayerRouter)}. */
  public static MviRouter provideRouter(
      FullscreenPlayerMviModule instance, FullscreenPlayerRouter router) {
    // A null router from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideRouter(router),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
