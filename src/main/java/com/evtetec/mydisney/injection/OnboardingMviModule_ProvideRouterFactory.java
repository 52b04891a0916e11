/*
 * Exposes the onboarding router as the general MviRouter type. Each get() takes an
 * OnboardingRouter from its provider and lets OnboardingMviModule turn it into the MviRouter it
 * returns; nothing is cached here.
 */
package com.evtetec.mydisney.injection;

import com.evtetec.mvi.MviRouter;
import com.evtetec.mydisney.viewmodel.OnboardingRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OnboardingMviModule_ProvideRouterFactory implements Factory<MviRouter> {
  private final OnboardingMviModule module;

  private final Provider<OnboardingRouter> routerProvider;

  private OnboardingMviModule_ProvideRouterFactory(OnboardingMviModule module,
      Provider<OnboardingRouter> routerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
  }

  @Override
  public MviRouter get() {
    // The router is resolved eagerly on every call. If its provider creates a new router each
    // time, so does this factory.
    return provideRouter(module, routerProvider.get());
  }

  public static OnboardingMviModule_ProvideRouterFactory create(OnboardingMviModule module,
      Provider<OnboardingRouter> routerProvider) {
    return new OnboardingMviModule_ProvideRouterFactory(module, routerProvider);
  }

  /**
   * Static form of get(). The module's router goes through Preconditions.checkNotNullFromProvides
   * before it is returned.
   */
  public static MviRouter provideRouter(OnboardingMviModule instance, OnboardingRouter router) {
    MviRouter mviRouter = instance.provideRouter(router);
    Preconditions.checkNotNullFromProvides(mviRouter);
    return mviRouter;
  }
}
