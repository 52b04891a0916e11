/*
 * Supplies the onboarding dependencies object by handing a builder and the fragment to
 * OnboardingModule.subcomponent. On every call, get() pulls one builder and one fragment from the
 * providers and delegates to the static subcomponent method, so nothing is cached here. Whether
 * repeated calls share objects depends on the providers and the module. Instances come only from
 * create(), since the constructor is private.
 */
package com.evtetec.mydisney.injection;

import com.evtetec.mydisney.fragment.OnboardingFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OnboardingModule_SubcomponentFactory implements Factory<OnboardingDependencies> {
  private final OnboardingModule module;

  private final Provider<OnboardingDependencies.Builder> builderProvider;

  private final Provider<OnboardingFragment> fragmentProvider;

  private OnboardingModule_SubcomponentFactory(OnboardingModule module,
      Provider<OnboardingDependencies.Builder> builderProvider,
      Provider<OnboardingFragment> fragmentProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public OnboardingDependencies get() {
    // Both providers are resolved before the module runs. A null from the module surfaces as a
    // NullPointerException from the check rather than as a null result.
    return subcomponent(module, builderProvider.get(), fragmentProvider.get());
  }

  public static OnboardingModule_SubcomponentFactory create(OnboardingModule module,
      Provider<OnboardingDependencies.Builder> builderProvider,
      Provider<OnboardingFragment> fragmentProvider) {
    return new OnboardingModule_SubcomponentFactory(module, builderProvider, fragmentProvider);
  }

  /**
   * Static form of get(), so callers that already hold the builder and fragment can skip the
   * providers. The module's result goes through Preconditions.checkNotNullFromProvides before it is
   * returned.
   */
  public static OnboardingDependencies subcomponent(OnboardingModule instance,
      OnboardingDependencies.Builder builder, OnboardingFragment fragment) {
    OnboardingDependencies dependencies = instance.subcomponent(builder, fragment);
    Preconditions.checkNotNullFromProvides(dependencies);
    return dependencies;
  }
}
