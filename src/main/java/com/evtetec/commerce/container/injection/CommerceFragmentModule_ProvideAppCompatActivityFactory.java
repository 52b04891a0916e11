/*
 * Supplies an AppCompatActivity derived from a CommerceContainerFragment through
 * CommerceFragmentModule.provideAppCompatActivity. The factory keeps only the module and a
 * fragment provider, and create() calls neither. Each get() resolves the fragment again before
 * delegating to the static provideAppCompatActivity, which code already holding a fragment can
 * also call directly.
 */
package com.evtetec.commerce.container.injection;

import androidx.appcompat.app.AppCompatActivity;

import com.evtetec.commerce.container.CommerceContainerFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CommerceFragmentModule_ProvideAppCompatActivityFactory implements Factory<AppCompatActivity> {
  private final CommerceFragmentModule module;

  private final Provider<CommerceContainerFragment> fragmentProvider;

  private CommerceFragmentModule_ProvideAppCompatActivityFactory(CommerceFragmentModule module,
      Provider<CommerceContainerFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public AppCompatActivity get() {
    // No caching here: repeated calls ask the fragment provider and the module each time.
    return provideAppCompatActivity(module, fragmentProvider.get());
  }

  public static CommerceFragmentModule_ProvideAppCompatActivityFactory create(
      CommerceFragmentModule module, Provider<CommerceContainerFragment> fragmentProvider) {
    return new CommerceFragmentModule_ProvideAppCompatActivityFactory(module, fragmentProvider);
  }

  /**
   * The module result passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static AppCompatActivity provideAppCompatActivity(CommerceFragmentModule module,
      CommerceContainerFragment fragment) {
    AppCompatActivity activity = module.provideAppCompatActivity(fragment);
    // NullPointerException is thrown here when the module returns null.
    Preconditions.checkNotNullFromProvides(activity);
    return activity;
  }
}
