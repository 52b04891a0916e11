package com.evtetec.dependencyinjection;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory exposing the fragment arguments Bundle from FragmentModule; it is generic over the
 * fragment type the module was built for.
 */
public final class FragmentModule_ArgumentsFactory<T extends Fragment> implements Factory<Bundle> {
  private final FragmentModule<T> module;

  private FragmentModule_ArgumentsFactory(FragmentModule<T> module) {
    this.module = module;
  }

  @Override
  public Bundle get() {
    return arguments(module);
  }

  public static <T extends Fragment> FragmentModule_ArgumentsFactory<T> create(FragmentModule<T> module) {
    return new FragmentModule_ArgumentsFactory<>(module);
  }

  /**
   * The Bundle is read from the module on each call; the result goes through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static <T extends Fragment> Bundle arguments(FragmentModule<T> instance) {
    Bundle bundle = instance.arguments();
    Preconditions.checkNotNullFromProvides(bundle);
    return bundle;
  }
}
