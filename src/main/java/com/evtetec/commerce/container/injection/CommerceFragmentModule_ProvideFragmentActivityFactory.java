/*
 * Supplies a FragmentActivity through CommerceFragmentModule.provideFragmentActivity, given a
 * CommerceContainerFragment. create() stores the module and fragment provider. get() resolves the
 * fragment on each call and hands it to the static provideFragmentActivity, which returns the
 * module's result once it has passed a non-null check.
 */
package com.evtetec.commerce.container.injection;

import androidx.fragment.app.FragmentActivity;

import com.evtetec.commerce.container.CommerceContainerFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CommerceFragmentModule_ProvideFragmentActivityFactory implements Factory<FragmentActivity> {
  private final CommerceFragmentModule module;

  private final Provider<CommerceContainerFragment> fragmentProvider;

  private CommerceFragmentModule_ProvideFragmentActivityFactory(CommerceFragmentModule module,
      Provider<CommerceContainerFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public FragmentActivity get() {
    // Nothing is cached; each call reaches the module.
    return provideFragmentActivity(module, fragmentProvider.get());
  }

  public static CommerceFragmentModule_ProvideFragmentActivityFactory create(
      CommerceFragmentModule module, Provider<CommerceContainerFragment> fragmentProvider) {
    return new CommerceFragmentModule_ProvideFragmentActivityFactory(module, fragmentProvider);
  }

  /**
   * The module result passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static FragmentActivity provideFragmentActivity(CommerceFragmentModule module,
      CommerceContainerFragment fragment) {
    FragmentActivity activity = module.provideFragmentActivity(fragment);
    // A null FragmentActivity throws NullPointerException here instead of being returned.
    Preconditions.checkNotNullFromProvides(activity);
    return activity;
  }
}
