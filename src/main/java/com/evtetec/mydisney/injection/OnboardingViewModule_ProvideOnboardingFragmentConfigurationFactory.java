/*
 * Turns an argument Bundle into an OnboardingFragmentConfiguration by way of OnboardingViewModule.
 * Each get() pulls a Bundle from its provider and passes it to the module. Nothing is cached, so a
 * different Bundle from the provider is seen on the next call.
 */
package com.evtetec.mydisney.injection;

import android.os.Bundle;

import com.evtetec.mydisney.configuration.OnboardingFragmentConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OnboardingViewModule_ProvideOnboardingFragmentConfigurationFactory implements Factory<OnboardingFragmentConfiguration> {
  private final OnboardingViewModule module;

  private final Provider<Bundle> argumentsProvider;

  private OnboardingViewModule_ProvideOnboardingFragmentConfigurationFactory(
      OnboardingViewModule module, Provider<Bundle> argumentsProvider) {
    this.module = module;
    this.argumentsProvider = argumentsProvider;
  }

  @Override
  public OnboardingFragmentConfiguration get() {
    // The Bundle reaches the module as given. Any check for missing or null arguments belongs to
    // the module; this class only rejects a null configuration.
    return provideOnboardingFragmentConfiguration(module, argumentsProvider.get());
  }

  public static OnboardingViewModule_ProvideOnboardingFragmentConfigurationFactory create(
      OnboardingViewModule module, Provider<Bundle> argumentsProvider) {
    return new OnboardingViewModule_ProvideOnboardingFragmentConfigurationFactory(module, argumentsProvider);
  }

  /**
   * Static form of get(). The module's configuration goes through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static OnboardingFragmentConfiguration provideOnboardingFragmentConfiguration(
      OnboardingViewModule instance, Bundle bundle) {
    OnboardingFragmentConfiguration configuration = instance.provideOnboardingFragmentConfiguration(bundle);
    Preconditions.checkNotNullFromProvides(configuration);
    return configuration;
  }
}
