package com.evtetec.mydisney.injection;

import com.evtetec.mydisney.viewmodel.OnboardingSideEffectFactory;
import com.google.android.gms.internal.ads.cz0;

import dagger.internal.Factory;

/**
 * Supplies the OnboardingSideEffectFactory from the module. It has no other dependencies.
 */
public final class OnboardingViewModelModule_ProvideSideEffectFactoryFactory implements Factory<OnboardingSideEffectFactory> {
  private final OnboardingViewModelModule module;

  private OnboardingViewModelModule_ProvideSideEffectFactoryFactory(
      OnboardingViewModelModule module) {
    this.module = module;
  }

  @Override
  public OnboardingSideEffectFactory get() {
    return provideSideEffectFactory(module);
  }

  public static OnboardingViewModelModule_ProvideSideEffectFactoryFactory create(
      OnboardingViewModelModule module) {
    return new OnboardingViewModelModule_ProvideSideEffectFactoryFactory(module);
  }

  /**
   * Static form of get(). The module's factory goes through cz0.e before it is returned.
   */
  public static OnboardingSideEffectFactory provideSideEffectFactory(
      OnboardingViewModelModule instance) {
    OnboardingSideEffectFactory factory = instance.provideSideEffectFactory();
    cz0.e(factory);
    return factory;
  }
}
