package com.evtetec.dependencyinjection;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory exposing the child FragmentManager held by FragmentModule, generic over the module's
 * fragment type.
 */
public final class FragmentModule_ChildFragmentManagerFactory<T extends Fragment> implements Factory<FragmentManager> {
  private final FragmentModule<T> module;

  private FragmentModule_ChildFragmentManagerFactory(FragmentModule<T> module) {
    this.module = module;
  }

  @Override
  public FragmentManager get() {
    return childFragmentManager(module);
  }

  public static <T extends Fragment> FragmentModule_ChildFragmentManagerFactory<T> create(
      FragmentModule<T> module) {
    return new FragmentModule_ChildFragmentManagerFactory<>(module);
  }

  /**
   * The manager is requested from the module each time; nothing is stored here. The result goes
   * through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static <T extends Fragment> FragmentManager childFragmentManager(FragmentModule<T> instance) {
    FragmentManager fragmentManager = instance.childFragmentManager();
    Preconditions.checkNotNullFromProvides(fragmentManager);
    return fragmentManager;
  }
}
