/*
 * Exposes the ViewModelStoreOwner of a FragmentModule for injection. The only dependency is the
 * module, and the owner is fetched from it on each get with no caching. A null owner is turned
 * into an exception before it reaches a consumer.
 */
package com.evtetec.dependencyinjection;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ViewModelStoreOwnerFactory<T extends Fragment> implements Factory<ViewModelStoreOwner> {
  private final FragmentModule<T> module;

  private FragmentModule_ViewModelStoreOwnerFactory(FragmentModule<T> module) {
    // The module reference is the only state; no owner is held between calls.
    this.module = module;
  }

  @Override
  public ViewModelStoreOwner get() {
    return viewModelStoreOwner(module);
  }

  public static <T extends Fragment> FragmentModule_ViewModelStoreOwnerFactory<T> create(
      FragmentModule<T> module) {
    return new FragmentModule_ViewModelStoreOwnerFactory<>(module);
  }

  /**
   * Asks the module each call; the result goes through Preconditions.checkNotNullFromProvides
   * before it is returned.
   */
  public static <T extends Fragment> ViewModelStoreOwner viewModelStoreOwner(FragmentModule<T> instance) {
    ViewModelStoreOwner owner = instance.viewModelStoreOwner();
    // Rejects a null owner with an exception.
    Preconditions.checkNotNullFromProvides(owner);
    return owner;
  }
}
