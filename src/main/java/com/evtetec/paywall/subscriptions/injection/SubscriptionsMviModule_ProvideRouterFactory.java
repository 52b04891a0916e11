/*
 * Passes an MviRouter from another provider through SubscriptionsMviModule.provideRouter and
 * returns whatever router the module gives back. get() resolves the input router first, then calls
 * the static provideRouter.
 */
package com.evtetec.paywall.subscriptions.injection;

import com.evtetec.mvi.MviRouter;

import javax.inject.Provider;

import unnamed.be6;
import unnamed.yd6;

public final class SubscriptionsMviModule_ProvideRouterFactory implements yd6<MviRouter> {
  public final SubscriptionsMviModule module;
  public final Provider<MviRouter> routerProvider;

  public SubscriptionsMviModule_ProvideRouterFactory(SubscriptionsMviModule module,
                                                     Provider<MviRouter> routerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
  }

  public static SubscriptionsMviModule_ProvideRouterFactory create(SubscriptionsMviModule module,
                                                                   Provider<MviRouter> routerProvider) {
    return new SubscriptionsMviModule_ProvideRouterFactory(module, routerProvider);
  }

  /**
   * Input and output share the MviRouter type, and the module decides whether to return the same
   * router or another one. Its result is passed to be6.c with the null-return message.
   */
  public static MviRouter provideRouter(SubscriptionsMviModule module, MviRouter mviRouter) {
    MviRouter router = module.provideRouter(mviRouter);
    be6.c(router, "Cannot return null from a non-@Nullable @Provides method");
    return router;
  }

  /**
   * routerProvider must not itself resolve back to this factory, or get() would recurse.
   */
  @Override
  public MviRouter get() {
    return provideRouter(module, routerProvider.get());
  }
}
