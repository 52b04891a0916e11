/*
 * Exposes the Fragment held by a FragmentModule as an injectable Fragment. It has no other
 * dependencies, so get only asks the module. The result is typed as plain Fragment, not T, so
 * consumers bind to the base type.
 */
package com.evtetec.dependencyinjection;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_FragmentFactory<T extends Fragment> implements Factory<Fragment> {
  private final FragmentModule<T> module;

  private FragmentModule_FragmentFactory(FragmentModule<T> module) {
    // The module is the only state; the fragment is fetched from it on each call.
    this.module = module;
  }

  @Override
  public Fragment get() {
    return fragment(module);
  }

  public static <T extends Fragment> FragmentModule_FragmentFactory<T> create(
      FragmentModule<T> module) {
    return new FragmentModule_FragmentFactory<>(module);
  }

  /**
   * Asks the module on every call; the result goes through Preconditions.checkNotNullFromProvides
   * before it is returned.
   */
  public static <T extends Fragment> Fragment fragment(
      FragmentModule<T> instance) {
    Fragment fragment = instance.fragment();
    // A null fragment from the module throws here instead of being injected.
    Preconditions.checkNotNullFromProvides(fragment);
    return fragment;
  }
}
