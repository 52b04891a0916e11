package com.evtetec.mydisney.injection;

import com.evtetec.mydisney.viewmodel.OnboardingViewState;
import com.google.android.gms.internal.ads.cz0;

import dagger.internal.Factory;

/**
 * Supplies the OnboardingViewState the module declares as the default. It takes no inputs other
 * than the module.
 */
public final class OnboardingMviModule_ProvideDefaultViewStateFactory implements Factory<OnboardingViewState> {
  private final OnboardingMviModule module;

  private OnboardingMviModule_ProvideDefaultViewStateFactory(OnboardingMviModule module) {
    this.module = module;
  }

  @Override
  public OnboardingViewState get() {
    return provideDefaultViewState(module);
  }

  public static OnboardingMviModule_ProvideDefaultViewStateFactory create(
      OnboardingMviModule module) {
    return new OnboardingMviModule_ProvideDefaultViewStateFactory(module);
  }

  /**
   * Static form of get(). The module's state goes through cz0.e before it is returned.
   */
  public static OnboardingViewState provideDefaultViewState(OnboardingMviModule instance) {
    OnboardingViewState state = instance.provideDefaultViewState();
    cz0.e(state);
    return state;
  }
}
