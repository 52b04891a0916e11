/*
 * Supplies the first onboarding intent by calling OnboardingMviModule anew on every get(), with no
 * inputs and nothing kept between calls.
 */
package com.evtetec.mydisney.injection;

import com.evtetec.mydisney.view.OnboardingIntent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnboardingMviModule_ProvideInitialIntentFactory implements Factory<OnboardingIntent> {
  private final OnboardingMviModule module;

  private OnboardingMviModule_ProvideInitialIntentFactory(OnboardingMviModule module) {
    this.module = module;
  }

  @Override
  public OnboardingIntent get() {
    // A null from the module raises a NullPointerException inside the static method, so get()
    // never returns null.
    return provideInitialIntent(module);
  }

  public static OnboardingMviModule_ProvideInitialIntentFactory create(OnboardingMviModule module) {
    return new OnboardingMviModule_ProvideInitialIntentFactory(module);
  }

  /**
   * Static form of get(). The module's intent goes through Preconditions.checkNotNullFromProvides
   * before it is returned.
   */
  public static OnboardingIntent provideInitialIntent(OnboardingMviModule instance) {
    OnboardingIntent intent = instance.provideInitialIntent();
    Preconditions.checkNotNullFromProvides(intent);
    return intent;
  }
}
