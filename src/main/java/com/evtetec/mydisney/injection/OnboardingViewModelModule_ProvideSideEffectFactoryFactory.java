/*
 * Supplies the onboarding side-effect factory by calling OnboardingViewModelModule on every get().
 * It has no provider inputs and keeps no result, so whether the returned factory is shared is up
 * to the module.
 */
package com.evtetec.mydisney.injection;

import com.evtetec.mydisney.viewmodel.OnboardingSideEffectFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnboardingViewModelModule_ProvideSideEffectFactoryFactory implements Factory<OnboardingSideEffectFactory> {
  private final OnboardingViewModelModule module;

  private OnboardingViewModelModule_ProvideSideEffectFactoryFactory(
      OnboardingViewModelModule module) {
    this.module = module;
  }

  @Override
  public OnboardingSideEffectFactory get() {
    // Routing through the static method means a null from the module surfaces as a
    // NullPointerException instead of being returned.
    return provideSideEffectFactory(module);
  }

  public static OnboardingViewModelModule_ProvideSideEffectFactoryFactory create(
      OnboardingViewModelModule module) {
    return new OnboardingViewModelModule_ProvideSideEffectFactoryFactory(module);
  }

  /**
   * Static form of get(). The module's factory goes through Preconditions.checkNotNullFromProvides
   * before it is returned.
   */
  public static OnboardingSideEffectFactory provideSideEffectFactory(
      OnboardingViewModelModule instance) {
    OnboardingSideEffectFactory factory = instance.provideSideEffectFactory();
    Preconditions.checkNotNullFromProvides(factory);
    return factory;
  }
}
