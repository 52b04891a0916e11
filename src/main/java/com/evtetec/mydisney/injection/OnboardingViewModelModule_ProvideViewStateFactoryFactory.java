package com.evtetec.mydisney.injection;

import com.evtetec.mydisney.viewmodel.OnboardingViewStateFactory;
import com.google.android.gms.internal.ads.cz0;

import dagger.internal.Factory;

/**
 * Supplies the OnboardingViewStateFactory from the module. It has no other dependencies.
 */
public final class OnboardingViewModelModule_ProvideViewStateFactoryFactory implements Factory<OnboardingViewStateFactory> {
  private final OnboardingViewModelModule module;

  private OnboardingViewModelModule_ProvideViewStateFactoryFactory(
      OnboardingViewModelModule module) {
    this.module = module;
  }

  @Override
  public OnboardingViewStateFactory get() {
    return provideViewStateFactory(module);
  }

  public static OnboardingViewModelModule_ProvideViewStateFactoryFactory create(
      OnboardingViewModelModule module) {
    return new OnboardingViewModelModule_ProvideViewStateFactoryFactory(module);
  }

  /**
   * Static form of get(). The module's factory goes through cz0.e before it is returned.
   */
  public static OnboardingViewStateFactory provideViewStateFactory(
      OnboardingViewModelModule instance) {
    OnboardingViewStateFactory factory = instance.provideViewStateFactory();
    cz0.e(factory);
    return factory;
  }
}
