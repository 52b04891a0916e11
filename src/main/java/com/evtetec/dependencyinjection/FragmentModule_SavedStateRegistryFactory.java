/*
 * Makes the SavedStateRegistry exposed by a FragmentModule available for injection. The factory
 * depends only on the module, so each get is one module call followed by a null check. Because no
 * registry is stored, the factory can outlive a registry without holding on to it.
 */
package com.evtetec.dependencyinjection;

import androidx.fragment.app.Fragment;
import androidx.savedstate.SavedStateRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_SavedStateRegistryFactory<T extends Fragment> implements Factory<SavedStateRegistry> {
  private final FragmentModule<T> module;

  private FragmentModule_SavedStateRegistryFactory(FragmentModule<T> module) {
    // Only the module is kept; the registry is looked up on demand.
    this.module = module;
  }

  @Override
  public SavedStateRegistry get() {
    return savedStateRegistry(module);
  }

  public static <T extends Fragment> FragmentModule_SavedStateRegistryFactory<T> create(
      FragmentModule<T> module) {
    return new FragmentModule_SavedStateRegistryFactory<>(module);
  }

  /**
   * Reads the registry from the module on every call without caching; the result goes through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static <T extends Fragment> SavedStateRegistry savedStateRegistry(FragmentModule<T> instance) {
    SavedStateRegistry registry = instance.savedStateRegistry();
    // Throws if the module returns null, so injected code always gets a registry.
    Preconditions.checkNotNullFromProvides(registry);
    return registry;
  }
}
