/*
 * Supplies the onboarding view-state factory by calling OnboardingViewModelModule on every get().
 * There are no provider inputs and no stored result, so the module decides whether repeated calls
 * share one factory.
 */
package com.evtetec.mydisney.injection;

import com.evtetec.mydisney.viewmodel.OnboardingViewStateFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnboardingViewModelModule_ProvideViewStateFactoryFactory implements Factory<OnboardingViewStateFactory> {
  private final OnboardingViewModelModule module;

  private OnboardingViewModelModule_ProvideViewStateFactoryFactory(
      OnboardingViewModelModule module) {
    this.module = module;
  }

  @Override
  public OnboardingViewStateFactory get() {
    // Keeping the null check in the static method gives get() and direct callers the same
    // NullPointerException when the module returns null.
    return provideViewStateFactory(module);
  }

  public static OnboardingViewModelModule_ProvideViewStateFactoryFactory create(
      OnboardingViewModelModule module) {
    return new OnboardingViewModelModule_ProvideViewStateFactoryFactory(module);
  }

  /**
   * Static form of get(). The module's factory goes through Preconditions.checkNotNullFromProvides
   * before it is returned.
   */
  public static OnboardingViewStateFactory provideViewStateFactory(
      OnboardingViewModelModule instance) {
    OnboardingViewStateFactory factory = instance.provideViewStateFactory();
    Preconditions.checkNotNullFromProvides(factory);
    return factory;
  }
}
