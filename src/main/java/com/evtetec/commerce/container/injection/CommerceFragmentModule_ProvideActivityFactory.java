/*
 * Supplies an Activity by resolving a CommerceContainerFragment from its provider and passing it
 * to CommerceFragmentModule.provideActivity. create() stores the module and provider without
 * calling either. Each get() repeats the resolution, so the Activity returned depends on the
 * fragment the provider yields at that moment.
 */
package com.evtetec.commerce.container.injection;

import android.app.Activity;

import com.evtetec.commerce.container.CommerceContainerFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CommerceFragmentModule_ProvideActivityFactory implements Factory<Activity> {
  private final CommerceFragmentModule module;

  private final Provider<CommerceContainerFragment> fragmentProvider;

  private CommerceFragmentModule_ProvideActivityFactory(CommerceFragmentModule module,
      Provider<CommerceContainerFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Activity get() {
    return provideActivity(module, fragmentProvider.get());
  }

  public static CommerceFragmentModule_ProvideActivityFactory create(
      CommerceFragmentModule module, Provider<CommerceContainerFragment> fragmentProvider) {
    return new CommerceFragmentModule_ProvideActivityFactory(module, fragmentProvider);
  }

  /**
   * The module result is passed to Preconditions.checkNotNullFromProvides before it is handed to
   * Dagger.
   */
  public static Activity provideActivity(CommerceFragmentModule module,
      CommerceContainerFragment fragment) {
    Activity activity = module.provideActivity(fragment);
    // A null Activity from the module throws NullPointerException here, at resolution time, rather
    // than later in whatever received it.
    Preconditions.checkNotNullFromProvides(activity);
    return activity;
  }
}
