/*
 * Supplies the default onboarding view state by asking OnboardingMviModule for it on every get().
 * No provider inputs are needed and no result is kept, so whether callers share one state object
 * depends only on the module.
 */
package com.evtetec.mydisney.injection;

import com.evtetec.mydisney.viewmodel.OnboardingViewState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnboardingMviModule_ProvideDefaultViewStateFactory implements Factory<OnboardingViewState> {
  private final OnboardingMviModule module;

  private OnboardingMviModule_ProvideDefaultViewStateFactory(OnboardingMviModule module) {
    this.module = module;
  }

  @Override
  public OnboardingViewState get() {
    // Delegates to the static method so that get() and direct callers share the same null check.
    return provideDefaultViewState(module);
  }

  public static OnboardingMviModule_ProvideDefaultViewStateFactory create(
      OnboardingMviModule module) {
    return new OnboardingMviModule_ProvideDefaultViewStateFactory(module);
  }

  /**
   * Static form of get(). The module's state goes through Preconditions.checkNotNullFromProvides
   * before it is returned.
   */
  public static OnboardingViewState provideDefaultViewState(OnboardingMviModule instance) {
    OnboardingViewState state = instance.provideDefaultViewState();
    Preconditions.checkNotNullFromProvides(state);
    return state;
  }
}
